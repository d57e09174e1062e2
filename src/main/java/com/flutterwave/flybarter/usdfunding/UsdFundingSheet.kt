/*
 * Bottom sheet showing USD balance funding instructions, with actions to continue to the
 * request-money screen or to close. onCreateView inflates the layout and wires both buttons.
 * onCreateDialog adds a show listener, so the sheet opens fully expanded instead of at its default
 * height.
 */
package com.flutterwave.flybarter.usdfunding

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.requestmoney.DEFAULT_TYPE
import com.flutterwave.flybarter.features.requestmoney.TYPE_KEY
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UsdFundingSheet: BottomSheetDialogFragment() {
    lateinit var rootView: View


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            R.layout.usd_balance_funding_instructions_layout,
            container,
            false
        )
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            // The sheet is dismissed first; the request screen then opens with DEFAULT_TYPE under
            // TYPE_KEY.
            dismiss()
            val requestMoneyActivityIntent =
                Intent(activity, RequestMoneyActivity::class.java)
            requestMoneyActivityIntent.putExtra(
                TYPE_KEY,
                DEFAULT_TYPE
            )
            startActivity(requestMoneyActivityIntent)
        }

        rootView.findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            dismiss()
        }

        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // One stateless listener object is reused for every dialog this fragment creates.
        dialog.setOnShowListener(SheetExpandListener)
        return dialog
    }

    private object SheetExpandListener: DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            // The cast holds because BottomSheetDialogFragment.onCreateDialog returns a
            // BottomSheetDialog.
            Utils.helpers.expandBottomSheet(di as BottomSheetDialog)
        }

    }
}
