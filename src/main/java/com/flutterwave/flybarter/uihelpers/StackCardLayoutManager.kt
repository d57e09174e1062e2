/*
 * Lays out every adapter item as overlapping cards in one vertical stack and moves the cards when
 * the list scrolls. onLayoutChildren places all items at once and stores each card's laid-out top
 * in a view tag. scrollVerticallyBy reads that tag as the lowest top a card may reach, and slides
 * each card between its stacked position and that top.
 */
package com.flutterwave.flybarter.uihelpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import kotlin.math.max
import kotlin.math.min

internal class StackCardLayoutManager(orientation: Int) : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        // Cards default to wrapping their width and filling the parent's height.
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            return
        }
        // Attached views are scrapped first, so each position's view is taken again from the
        // recycler instead of being added twice.
        detachAndScrapAttachedViews(recycler)
        val numItems = state.itemCount
        for (i in 0 until numItems) {
            val childView = recycler.getViewForPosition(i)
            measureChildWithMargins(childView, 0, 0)
            addView(childView)
            val params = childView.layoutParams as RecyclerView.LayoutParams
            val left: Int = params.marginStart
            // Each card starts a quarter of its height below the previous one
            val top = (childView.measuredHeight * i * 0.25).toInt()
            layoutDecorated(
                childView,
                left,
                top,
                childView.measuredWidth + params.marginEnd,
                top + childView.measuredHeight
            )
            // setTag with a key requires a resource id as the key. The enum supplies one so the
            // laid-out top can be stored on the view.
            childView.setTag(CardPosition.TOP.resourceId, top)
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // With no children, the full dy is reported as scrolled.
        if (childCount == 0) {
            return dy
        }
        val childViews = childViews
        for (i in childViews.indices) {
            val topView = childViews[i] ?: continue
            val maxY = topView.getTag(CardPosition.TOP.resourceId) as Int
            val params = topView.layoutParams as RecyclerView.LayoutParams
            val left: Int = params.marginStart
            // Cards collapse onto each other, 30px apart, but never below their laid-out position
            val top = min(max(topView.top - dy, i * 30), maxY)
            layoutDecorated(
                topView,
                left,
                top,
                topView.measuredWidth + params.marginEnd,
                top + topView.measuredHeight
            )
        }
        // The full dy is always reported as consumed.
        return dy
    }

    private enum class CardPosition(val resourceId: Int) {
        TOP(R.integer.top);
    }

    /**
     * Attached children in index order. Every item is added in adapter order, so index i in
     * scrollVerticallyBy matches adapter position i.
     */
    private val childViews: List<View?>
        private get() {
            val childViews = ArrayList<View?>()
            for (i in 0 until childCount) {
                childViews.add(getChildAt(i))
            }
            return childViews
        }

}
