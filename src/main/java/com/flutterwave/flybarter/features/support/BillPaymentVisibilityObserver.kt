/*
 * Hides the bill-payment and pay-with-QR rows and their divider lines within the given view
 * whenever the observed value is true.
 */
package com.flutterwave.flybarter.features.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

internal class BillPaymentVisibilityObserver(private val view: View) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        // False leaves visibility untouched, so once hidden these rows stay gone for this view.
        if (value!!) {
            view.findViewById<ConstraintLayout>(ViewIds.billPaymentLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.billPaymentLine).visibility = View.GONE
            view.findViewById<ConstraintLayout>(ViewIds.payWithQRLay).visibility = View.GONE
            view.findViewById<View>(ViewIds.payWithQRLine).visibility = View.GONE
        }
    }

}
