/*
 * Observer that puts each non-null recipient name it receives into the full-name TextView under
 * the root view; a null is ignored.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class FullNameObserver(private val rootView: View) : Observer<String?> {
    override fun onChanged(data: String?) {
        if (data != null) {
            rootView.findViewById<TextView>(ViewIds.fullNameTV).text = data
        }
    }
}
