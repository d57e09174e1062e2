/*
 * Observer that puts each non-null fee string into the transaction-fee TextView under the root
 * view; a null leaves the fee as it was.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class TransactionFeeObserver(private val rootView: View) : Observer<String?> {
    override fun onChanged(data: String?) {
        if (data != null) {
            rootView.findViewById<TextView>(ViewIds.transactionFeeTV).text = data
        }
    }
}
