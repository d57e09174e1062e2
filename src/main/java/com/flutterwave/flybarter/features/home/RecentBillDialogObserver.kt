/*
 * Shows a Yes/No dialog for each non-null prompt pair, using the pair's first value as the
 * message. Yes passes the pair on and No calls cancel, and both reach the view model through the
 * held fragment.
 */
package com.flutterwave.flybarter.features.home

import android.app.AlertDialog

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData

internal class RecentBillDialogObserver(val fragment: HomeFragment) :
    Observer<Pair<String, RecentBillsResponseData>> {

    override fun onChanged(t: Pair<String, RecentBillsResponseData>?) {
        t?.let { it ->
            val builder = AlertDialog.Builder(fragment.activity)
            // Both lazy listeners are evaluated when handed to the builder below.
            val yesListener by lazy {
                RecentBillYesListener(
                    it,
                    this
                )
            }
            val noListener by lazy { RecentBillNoListener(this) }
            builder.setMessage(it.first)
            builder.setPositiveButton("Yes", yesListener)
            builder.setNegativeButton("No", noListener)
            builder.create()
                .show()
        }
    }

}
