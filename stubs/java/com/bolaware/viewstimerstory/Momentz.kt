// Stand-in for the momentz story library (com.bolaware.viewstimerstory): a story player added to the container.
// It shows one page at a time under a row of progress bars; each page stays for its duration, a tap on the
// left third goes back and elsewhere goes on; after the last page the callback's done() is called.
package com.bolaware.viewstimerstory

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.DrawableRes

/**
 * In this stub each page's timer starts as soon as the page is shown. The library also has pause
 * and resume, so that a page can hold its timer while its content loads, but this stub has
 * neither.
 */
@SuppressLint("ViewConstructor")
class Momentz(
    context: Context,
    private val componentsList: List<MomentzView>,
    private val container: ViewGroup,
    private val momentzCallback: MomentzCallback,
    @DrawableRes private val progressBackground: Int? = null
) : LinearLayout(context) {
    private val bars = LinearLayout(context)
    private val page = FrameLayout(context)
    private var index = -1
    private var timer: ObjectAnimator? = null
    private var finished = false

    init {
        orientation = VERTICAL
        val gap = (2 * resources.displayMetrics.density).toInt()
        componentsList.forEach { _ ->
            val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 1000 }
            progressBackground?.let { bar.setBackgroundResource(it) }
            bars.addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(gap, gap, gap, gap) })
        }
        addView(bars, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun start() {
        container.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        show(0)
    }

    private fun show(newIndex: Int) {
        if (newIndex !in componentsList.indices) return
        index = newIndex
        timer?.removeAllListeners()
        timer?.cancel()
        for (i in componentsList.indices) (bars.getChildAt(i) as ProgressBar).progress = if (i < index) 1000 else 0
        val moment = componentsList[index]
        (moment.view.parent as? ViewGroup)?.removeView(moment.view)
        page.removeAllViews()
        page.addView(moment.view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        momentzCallback.onNextCalled(moment.view, this, index)
        timer = ObjectAnimator.ofInt(bars.getChildAt(index), "progress", 0, 1000).apply {
            duration = moment.durationInSeconds * 1000L
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = next()
            })
            start()
        }
    }

    private fun next() {
        if (index + 1 < componentsList.size) {
            show(index + 1)
        } else if (!finished) {
            finished = true
            (bars.getChildAt(index) as ProgressBar).progress = 1000
            momentzCallback.done()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (event.x < width / 3f) show(maxOf(0, index - 1)) else next()
        }
        return true
    }
}
