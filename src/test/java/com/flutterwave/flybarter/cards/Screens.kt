package com.flutterwave.flybarter.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Steps the card and programme tests share. */

/** The item view at [position], laid out. */
fun RecyclerView.item(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}
