/*
 * Observer that puts each non-null payment-type string into the bank TextView under the root view;
 * a null keeps the current text.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class BankNameObserver(private val rootView: View) : Observer<String?> {
    override fun onChanged(data: String?) {
        if (data != null) {
            rootView.findViewById<TextView>(ViewIds.bankTV).text = data
        }
    }
}
