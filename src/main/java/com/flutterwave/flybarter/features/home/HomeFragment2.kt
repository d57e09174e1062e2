/*
 * Runs a four-page onboarding carousel with account entry buttons. A horizontal RecyclerView with
 * a PagerSnapHelper acts as a pager, and a Timer advances it every five seconds. Each timer tick
 * is posted back to the view thread, moves to the next page, and plays that page's Lottie
 * animation. When a scroll comes to rest, the page indicator is synced and the timer is restarted,
 * so only one timer runs at a time. The sign-up and log-in buttons each replace the activity's
 * container fragment and push onto the back stack, and a LOGIN deeplink argument triggers the
 * log-in button directly.
 */
package com.flutterwave.flybarter.features.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.phoneverification.RegisterEntryPointFragment
import com.flutterwave.flybarter.uihelpers.adapters.recyclerview.OnBoardingAdapter
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rd.animation.type.AnimationType
import kotlinx.android.synthetic.main.new_home_fragment.view.*
import java.util.Timer
import java.util.TimerTask

class HomeFragment2 : Fragment() {

    lateinit var rootView: View
    /**
     * Created on first access because requireContext() and requireActivity() throw until the
     * fragment is attached; here it is first touched inside the sign-up click handler.
     */
    val analytics: EventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(requireContext(), Constant.MIXPANEL_TOKEN),
            requireActivity().application as FlyBarterApp
        )
    }
    /**
     * Holds the current auto-scroll timer; startAutoScroll replaces it, and cancelTimer must run
     * first, or the old timer keeps firing alongside the new one.
     */
    lateinit var timer: Timer

    private fun cancelTimer() {
        // The isInitialized guard lets this run before any timer has been started, which the first
        // call in setUpRecyclerView relies on.
        if (this::timer.isInitialized) timer.cancel()
    }

    // Advances the onboarding pager every five seconds, wrapping back to the first page
    private fun startAutoScroll(startDelay:Long) {
        // The second argument is false, so the timer thread is not a daemon and keeps running
        // until cancel() is called, as onDestroyView does.
        val newTimer = Timer("hello-timer", false)
        newTimer.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the timer's background thread, so all RecyclerView
                    // access is posted to the view's thread.
                    rootView.demoRv.post {
                        val llm = rootView.demoRv.layoutManager as LinearLayoutManager
                        // The wrap bound 3 is the last index of the four adapter items: if page 3
                        // is showing, position becomes 4, then 0, so the pager jumps back to the
                        // first page.
                        var position = llm.findFirstVisibleItemPosition() + 1
                        if (position > 3) position = 0
                        rootView.demoRv.smoothScrollToPosition(position)

                        try {
                            // smoothScrollToPosition has only just started, so the target holder
                            // may not be laid out yet; the lookup then returns null and the cast
                            // throws, and the catch stops that exception from escaping the posted
                            // runnable.
                            val holder = rootView.demoRv.findViewHolderForAdapterPosition(position) as OnBoardingAdapter.ViewHolder
                            val animationView = holder.itemView.findViewById<LottieAnimationView>(R.id.animation_view)
                            (rootView.demoRv.adapter as OnBoardingAdapter).playAnimation(animationView)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            },
            startDelay,
            5000L
        )
        timer = newTimer
    }

    private fun setUpRecyclerView() {
        // The count must match the four items passed to the adapter below and the wrap bound in
        // startAutoScroll.
        rootView.pageIndicatorView.count = 4
        rootView.pageIndicatorView.setAnimationType(AnimationType.WORM)

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rootView.demoRv.layoutManager = layoutManager

        val item1 = Triple(R.raw.chart, getString(R.string.better_financial_half), getString(R.string.easiest_task))
        val item2 = Triple(R.raw.card, getString(R.string.borderless_experience), getString(R.string.custom_virtual_usd_cards))
        val item3 = Triple(R.raw.notification, getString(R.string.control_money), getString(R.string.instant_notification_going_on))
        val item4 = Triple(R.raw.shield, getString(R.string.account_protection), getString(R.string.barter_secured_by_flw))
        val snapHelper: SnapHelper = PagerSnapHelper()
        // attachToRecyclerView throws if the RecyclerView already has a fling listener, so any
        // existing one is cleared first.
        rootView.demoRv.onFlingListener = null
        snapHelper.attachToRecyclerView(rootView.demoRv)
        rootView.demoRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snappedPosition = layoutManager.findFirstVisibleItemPosition()
                    rootView.pageIndicatorView.selection = snappedPosition
                    // This also fires when an auto-scroll settles, so every idle state, whether
                    // from a swipe or the timer, restarts a full five-second countdown.
                    cancelTimer()
                    startAutoScroll(5000L)
                }
            }
        })
        val demoAdapter = OnBoardingAdapter(listOf(item1, item2, item3, item4))
        rootView.demoRv.adapter = demoAdapter

        // Cancelling first keeps a single timer if onCreateView runs again for a new view.
        cancelTimer()
        startAutoScroll(5000L)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.new_home_fragment, container, false)
        // The activity check skips the transaction when the fragment is detached; the tag
        // "current" and back stack entry let Back return here.
        rootView.createAccountBtn.setOnClickListener {
            if (activity != null) {
                analytics.trackEvent("onboarding-signup-initiated")
                val fragment = RegisterEntryPointFragment()
                val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
                fragmentTransaction?.replace(R.id.container, fragment, "current")
                fragmentTransaction?.addToBackStack("")
                //commit the changes
                fragmentTransaction?.commit()
            }
        }
        rootView.loginBtn.setOnClickListener {
            activity?.let {
                val fragment = UserTypeFragment()
                val fragmentTransaction = it.supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.container, fragment, "current")
                fragmentTransaction.addToBackStack("")
                //commit the changes
                fragmentTransaction.commit()
            }
        }
        // The argument must be a DeeplinkPath or the cast throws; only LOGIN acts, by running the
        // log-in click handler synchronously during view creation.
        arguments?.getSerializable("home deeplink navigate")?.let {
            when (it as DeeplinkPath) {
                DeeplinkPath.LOGIN -> rootView.findViewById<Button>(R.id.loginBtn).performClick()
                else -> {

                }
            }
        }
        setUpRecyclerView()
        return rootView
    }

    override fun onDestroyView() {
        // Stops the ticks before the view goes away, since the task reads rootView on every tick.
        cancelTimer()
        super.onDestroyView()
    }
}
