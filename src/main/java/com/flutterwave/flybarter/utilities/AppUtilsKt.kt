package com.flutterwave.flybarter.utilities

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R

val firstCode = "97"

val firstCodeValue = 97

val secondCode = "99"

val thirdCode = "1005"

val fourthCode = "1002"

/**
 * Each space-separated word is lowercased, then its first letter is upper-cased, so "jOHN doE"
 * becomes "John Doe". Runs of inner spaces survive as empty words; trim only strips the ends.
 */
fun String.capitalizeFirstLetters(): String = split(" ").
        joinToString(" ") { name -> name.toLowerCase().capitalize() }.trim()

/**
 * Keeps the first 19 characters (the "yyyy-MM-ddTHH:mm:ss" part) and appends zero millis and a
 * +0000 offset. Input shorter than 19 characters throws StringIndexOutOfBoundsException.
 */
fun String.cleanDate(): String = "${substring(0, 19)}.000+0000"

/**
 * Whitespace is stripped, then the characters are grouped in fours with two spaces between groups.
 * For example, "1234567890" becomes "1234  5678  90". A length that is a multiple of four ends
 * with two trailing spaces.
 */
fun String.formatCardNumber(): String {
    var output = ""
    val numberString = replace("\\s".toRegex(), "")
    val numberOfFourDigits = numberString.length / 4
    val numberOfRemainders = numberString.length % 4

    for (i in 0 until numberOfFourDigits) {
        val start = i * 4
        output += numberString.substring(start, start + 4) + "  "
    }

    output += numberString.substring(
        numberOfFourDigits * 4,
        numberOfFourDigits * 4 + numberOfRemainders
    )
    return output
}

fun TextView.invalidCheck() {
    tag = false
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.transparent_grey_stroke_bg, 0, 0, 0)
}

fun TextView.validCheck() {
    tag = true
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.green_round_checked, 0, 0, 0)
}

/**
 * Null emissions are dropped, so block never receives null.
 */
fun <T> LiveData<T>.nonNullObserver(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner, Observer<T> { data ->
        data?.let { block(it) }
    })
}

/**
 * 11 to 13 (mod 100) always take "th", so 112 gives "112th" while 22 gives "22nd".
 */
fun Int.toOrdinal(): String {
    val num = this
    val n1 = num % 100
    val n2 = num % 10
    return if (n1 in 11..13) "${num}th"
    else when (n2) {
        1 -> "${num}st"
        2 -> "${num}nd"
        3 -> "${num}rd"
        else -> "${num}th"
    }
}

/**
 * startPad is a dimension resource ID, not pixels. The divider is inset from the start by its
 * pixel size.
 */
fun createDividerDecoration(context: Context, startPad: Int = R.dimen._20dp): RecyclerView.ItemDecoration {
    val attrs = intArrayOf(android.R.attr.listDivider)
    val a = context.obtainStyledAttributes(attrs)

    val drawable = ContextCompat.getDrawable(context, R.drawable.divider)
    val startMargin = context.resources.getDimensionPixelSize(startPad)
    val inset = InsetDrawable(drawable, startMargin, 0, 0, 0)

    a.recycle()
    val divider2 = DividerItemDecoration(context, RecyclerView.VERTICAL)
    divider2.setDrawable(inset)

    return divider2
}

fun <A : Any, B : Any> LiveData<A>.zip(b: LiveData<B>): LiveData<Pair<A, B>> {
    return zipLiveData(this, b)
}

/**
 * Emits nothing until both sources have delivered a non-null value. After that, every change on
 * either side emits a pair with the other side's latest value.
 */
fun <A : Any, B : Any> zipLiveData(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var source1value: A? = null
        var source2value: B? = null

        fun update() {
            // Local copies of the captured vars let the null check smart-cast them.
            val source1value = source1value
            val source2value = source2value
            if (source1value != null && source2value != null) {
                this.setValue(source1value to source2value)
            }
        }

        addSource(a, Observer<A> { source1value = it; update() })
        addSource(b, Observer<B> { source2value = it; update() })
    }
}
