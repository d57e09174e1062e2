/*
 * An Observer bound to one funding sheet view that copies each non-null fee string into its fees
 * label and skips nulls.
 */
package com.flutterwave.flybarter.features.barterplans.premium

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.ViewIds

/**
 * updates the fee message
 * */
class FeesObserver(private val fundAmountView: View) : Observer<String> {
    override fun onChanged(fees: String?) {
        fees?.let {
            fundAmountView.findViewById<TextView>(ViewIds.feesTV).text = it
        }
    }
}
