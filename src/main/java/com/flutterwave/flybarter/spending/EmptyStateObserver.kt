/*
 * Shows or hides the lifetime empty-state layout under the given root view as a Boolean LiveData
 * changes; true makes it visible, false sets it GONE so it takes no space, and null is ignored.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class EmptyStateObserver(private val rootView: View) : Observer<Boolean> {
    override fun onChanged(isEmpty: Boolean?) {
        isEmpty?.let { empty ->
            // Show or hide the lifetime empty state
            if (empty) {
                rootView.run {
                    findViewById<View>(ViewIds.emptyStateForLifetimeLay).visibility = View.VISIBLE
                }
            } else {
                rootView.run {
                    findViewById<View>(ViewIds.emptyStateForLifetimeLay).visibility = View.GONE
                }
            }
        }
    }
}
