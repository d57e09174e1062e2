/*
 * Mirrors a loading flag onto the progress bar found under the root view: true shows it, false
 * sets it GONE, and null leaves it untouched.
 */
package com.flutterwave.flybarter.spending

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class ProgressObserver(private val rootView: View) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // The bar is looked up again on every emission, so the observer holds only the root view.
        loading?.let { progress ->
            if (progress) {
                rootView.findViewById<ProgressBar>(ViewIds.progress_bar).run {
                    visibility = View.VISIBLE
                }
            } else {
                rootView.findViewById<ProgressBar>(ViewIds.progress_bar).run {
                    visibility = View.GONE
                }
            }
        }
    }
}
