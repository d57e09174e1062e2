/*
 * Dialog button listener holding the prompt pair. A click sends only the pair's bill, not its
 * message, to the pay-again call of the fragment's view model, reached through the observer.
 */
package com.flutterwave.flybarter.features.home

import android.content.DialogInterface

import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData

internal class RecentBillYesListener(
    private val pair: Pair<String, RecentBillsResponseData>,
    private val observer: RecentBillDialogObserver
) :
    DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        observer.fragment.vm.onPayAgainClicked(pair.second)
    }

}
