/*
 * A ViewPager that ignores all touch input, so pages change only when code selects them.
 * Page-change animations always last 350 ms with deceleration. The pager's private scroller is
 * replaced through reflection; if that fails, the stack trace is printed and default scrolling
 * remains.
 */
package com.flutterwave.flybarter.uihelpers

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {
    init {
        replaceScroller()
    }

    // Swaps the pager's private scroller for one with a fixed scroll duration
    private fun replaceScroller() {
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedDurationScroller(context))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false here and in onTouchEvent means the pager never takes touches from its
     * children and never consumes its own touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    internal inner class FixedDurationScroller(context: Context) :
        Scroller(context, DecelerateInterpolator()) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is ignored and replaced by 350 ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }
}
