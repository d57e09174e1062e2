/*
 * Starts paging and reports whether the end of a RecyclerView is fully in view, checked each time
 * the list's scroll state changes. The constructor registers the listener and stores the layout
 * manager once, so the list needs its layout manager set first, and it is cast to
 * LinearLayoutManager. onLoadMore runs whether or not the listener is paused; pausing only stops
 * onBottomVisibilityChanged.
 */
package com.flutterwave.flybarter.uihelpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

    abstract fun onBottomVisibilityChanged(bottomVisible: Boolean)
    abstract fun onLoadMore()

    private val layoutManager: RecyclerView.LayoutManager?
    private var paused: Boolean = false

    private val visibleThreshold = 2

    init {
        // registers this listener on the given list
        recyclerView.addOnScrollListener(this)
        layoutManager = recyclerView.layoutManager
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int): Unit {
        super.onScrollStateChanged(recyclerView, newState)
        if (layoutManager != null) {
            val totalItemCount = layoutManager.itemCount
            val lastVisibleItemPosition =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // With 20 items and last visible position 18, 20 - 18 = 2 starts a load; position 17
            // gives 3 and does not. This can fire again on later state changes.
            if (totalItemCount - lastVisibleItemPosition <= visibleThreshold) {
                onLoadMore()
            }
            if (!paused) {
                val lastCompletelyVisibleItemPosition =
                    (layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // The +1 turns the zero-based position into a count, so position 19 of 20 items
                // reports the bottom as visible.
                onBottomVisibilityChanged(lastCompletelyVisibleItemPosition + 1 == totalItemCount)
            }
        }
    }
}
