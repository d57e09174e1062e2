/*
 * Click handler for the continue button that stores the additional note as the remark and then
 * marks the review completed. The remark is saved first because completing makes the host activity
 * finish.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.ViewIds

class ContinueClickListener(private val rootView: View, private val fragment: ReviewTransactionFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel.updateRemark(rootView.findViewById<EditText>(ViewIds.additionalNoteET).text.toString())
        fragment.viewModel.markCompleted()
    }
}
