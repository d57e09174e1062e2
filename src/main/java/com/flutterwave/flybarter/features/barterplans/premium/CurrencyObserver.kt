/*
 * Writes each non-null currency string into the funding sheet's currency label, and ignores null
 * values.
 */
package com.flutterwave.flybarter.features.barterplans.premium

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.flutterwave.flybarter.ViewIds

class CurrencyObserver(private val fundAmountView: View) : Observer<String> {
    override fun onChanged(currency: String?) {
        currency?.let {
            fundAmountView.findViewById<TextView>(ViewIds.currencyTV).text = it
        }
    }
}
