/*
 * Copies a Boolean LiveData onto the swipe layout's refreshing spinner, ignoring null values.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flutterwave.flybarter.ViewIds

class RefreshObserver(private val rootView: View) : Observer<Boolean> {
    override fun onChanged(isRefreshing: Boolean?) {
        isRefreshing?.let { refreshing ->
            rootView.findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).isRefreshing = refreshing
        }
    }
}
