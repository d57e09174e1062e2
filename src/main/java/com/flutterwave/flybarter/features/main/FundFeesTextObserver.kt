/*
 * LiveData observer that writes each non-null string into the fees TextView inside the given view.
 */
package com.flutterwave.flybarter.features.main

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

internal class FundFeesTextObserver(private val view: View) : Observer<String?> {
    override fun onChanged(t: String?) {
        // Null updates are skipped, so the TextView keeps its previous text.
        t?.let {
            view.findViewById<TextView>(ViewIds.feesTV).text = it
        }
    }
}
