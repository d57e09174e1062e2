/*
 * Adds a sticky section header to a RecyclerView. On each draw pass it takes the adapter position
 * of the first child and asks the callbacks for that row's header position and layout. It then
 * inflates, binds, measures and lays out a new header view and draws it at the top of the list.
 * When a header row sits just under the header's bottom edge, the header is shifted up so the two
 * do not overlap.
 */
package com.flutterwave.flybarter.uihelpers

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible row over the top of the list. The next header pushes it
 * up as it scrolls in.
 */
class StickyHeaderDecoration(private val callbacks: StickyHeaderCallbacks) : RecyclerView.ItemDecoration() {

    interface StickyHeaderCallbacks {
        fun getHeaderPosition(itemPosition: Int): Int
        fun getHeaderLayout(headerPosition: Int): Int
        fun bindHeaderData(header: View?, headerPosition: Int)
        fun isHeader(position: Int): Boolean
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // An empty list draws nothing, and a child without an adapter position, such as one being
        // removed, also skips drawing.
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        val headerPosition = callbacks.getHeaderPosition(topPosition)
        val header = LayoutInflater.from(parent.context)
            .inflate(callbacks.getHeaderLayout(headerPosition), parent, false)
        callbacks.bindHeaderData(header, headerPosition)
        // The width is fitted exactly to the parent minus its horizontal padding, and the height
        // is unspecified, so a wrap_content header takes its natural height.
        header.measure(
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                parent.paddingLeft + parent.paddingRight, header.layoutParams.width
            ),
            ViewGroup.getChildMeasureSpec(
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED),
                parent.paddingTop + parent.paddingBottom, header.layoutParams.height
            )
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        // The first row below the header's bottom edge that is itself a header pushes this one up.
        var offset = 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only the first child that straddles the header's bottom edge is checked, because the
            // loop breaks there whether or not that child is a header.
            if (child.bottom > header.height && child.top <= header.height) {
                val position = parent.getChildAdapterPosition(child)
                if (position != topPosition && position != RecyclerView.NO_POSITION && callbacks.isHeader(position)) {
                    // The offset is zero or negative: with a 60 px header and the next header
                    // row's top at 40, the offset is -20 and the header is drawn 20 px higher.
                    offset = child.top - header.height
                }
                break
            }
        }
        // Saving and restoring the canvas confines the translation to the header drawing.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }
}
