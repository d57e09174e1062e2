/*
 * Dialog button listener that, on any click, calls cancel on the view model of the observer's
 * fragment.
 */
package com.flutterwave.flybarter.features.home

import android.content.DialogInterface

internal class RecentBillNoListener(private val observer: RecentBillDialogObserver) :
    DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        observer.fragment.vm.onCancelClicked()
    }

}
