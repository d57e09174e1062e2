/*
 * Pages through the updates in the UpdateInfo extra one card at a time, with a PagerSnapHelper and
 * a page indicator. The title, description and next button sit below the list and are filled by
 * bindUpdate. It first runs for index 0 and then runs again from WhatsNewScrollListener each time
 * scrolling settles. The next button scrolls one page forward, and on the last page it closes the
 * screen.
 */
package com.flutterwave.flybarter.features.updates

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.AppUpdate
import com.flutterwave.flybarter.data.model.UpdateInfo
import com.flutterwave.flybarter.uihelpers.adapters.WhatIsNewAdapter
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType

class WhatsNewActivity : AppCompatActivity() {

    /**
     * Rebinds only when the scroll reaches idle, so the text doesn't change mid-fling. A position
     * of -1, meaning nothing is visible, is clamped to 0.
     */
    class WhatsNewScrollListener(
        private val updates: List<AppUpdate>,
        private val activity: WhatsNewActivity
    ): RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManger: LinearLayoutManager = activity.findViewById<RecyclerView>(ViewIds.demoRv).layoutManager as LinearLayoutManager
                val position = layoutManger.findFirstVisibleItemPosition()

                val index = if (position < 0) 0
                else position

                activity.findViewById<PageIndicatorView>(ViewIds.pageIndicatorView).setSelection(index)
                activity.bindUpdate(updates[index], index, updates.size - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whats_new)

        val snapHelper: SnapHelper = PagerSnapHelper()

        findViewById<RecyclerView>(ViewIds.demoRv).apply {
            // attachToRecyclerView throws if an OnFlingListener is already set, so the listener is
            // cleared first.
            onFlingListener = null
            snapHelper.attachToRecyclerView(findViewById(ViewIds.demoRv))
        }

        findViewById<PageIndicatorView>(ViewIds.pageIndicatorView).apply {
            setCount(4)
            setAnimationType(AnimationType.WORM)
        }

        findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            onBackPressed()
        }

        intent?.run {
            getParcelableExtra<UpdateInfo>("app update available key")?.run {
                updates?.let { appUpdates ->

                    findViewById<RecyclerView>(ViewIds.demoRv).adapter = WhatIsNewAdapter(appUpdates)
                    findViewById<PageIndicatorView>(ViewIds.pageIndicatorView).setCount(appUpdates.size)

                    // Reading index 0 requires a non-empty list.
                    bindUpdate(appUpdates[0], 0, appUpdates.size - 1)
                    findViewById<RecyclerView>(ViewIds.demoRv).addOnScrollListener(
                        WhatsNewScrollListener(appUpdates, this@WhatsNewActivity)
                    )
                }
            }
        }
    }

    /**
     * Replaces the next button's click listener on every bind. For example, with three updates,
     * lastUpdatePosition is 2: indices 0 and 1 show "Next" and scroll to position + 1, and index 2
     * shows "Ok, Thanks" and goes back.
     */
    fun bindUpdate(
        update: AppUpdate,
        position: Int,
        lastUpdatePosition: Int
    ) {
        findViewById<TextView>(ViewIds.updateTitleTV).text = update.title
        findViewById<TextView>(ViewIds.updateSubtitleTV).text = update.description

        findViewById<Button>(ViewIds.nextBtn).text = if (position == lastUpdatePosition) {

            findViewById<Button>(ViewIds.nextBtn).setOnClickListener {
                this.onBackPressed()
            }

            "Ok, Thanks"
        } else {
            findViewById<Button>(ViewIds.nextBtn).setOnClickListener {
                findViewById<RecyclerView>(ViewIds.demoRv).smoothScrollToPosition(position + 1)
            }

            "Next"
        }
    }
}
