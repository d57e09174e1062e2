/*
 * Observer that puts each non-null remark it receives into the additional-note EditText under the
 * root view, so the user can still edit it; a null is ignored.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.view.View
import android.widget.EditText
import androidx.lifecycle.Observer
import com.flutterwave.flybarter.ViewIds

class AdditionalNoteObserver(private val rootView: View) : Observer<String?> {
    override fun onChanged(data: String?) {
        if (data != null) {
            rootView.findViewById<EditText>(ViewIds.additionalNoteET).setText(data)
        }
    }
}
