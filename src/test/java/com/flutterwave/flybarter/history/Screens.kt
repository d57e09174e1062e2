package com.flutterwave.flybarter.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Lays the window out as a 1080x1920 screen would, so lists bind their rows. */
fun View.layOut(): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return this
}

/** Every text the user can see under this view. */
fun View.texts(): List<String> {
    if (visibility != View.VISIBLE) return emptyList()
    val mine = if (this is TextView) listOf(text.toString()) else emptyList()
    return if (this is ViewGroup) mine + (0 until childCount).flatMap { getChildAt(it).texts() } else mine
}

fun Activity.texts(): List<String> = window.decorView.layOut().texts()

/** The visible view showing exactly [text]. */
fun View.withText(text: String): View? {
    if (visibility != View.VISIBLE) return null
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** The list row (a RecyclerView's child) holding [view]. */
fun rowOf(view: View): View {
    var row = view
    while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
    return row
}

/** The texts of the dialog shown last, if it is showing. */
fun dialogTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    ?.takeIf { it.isShowing }?.window?.decorView?.layOut()?.texts().orEmpty()
