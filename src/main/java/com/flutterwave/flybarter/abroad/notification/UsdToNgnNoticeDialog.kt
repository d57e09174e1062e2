/*
 * Shows a notice layout in a bottom sheet that opens fully expanded. The continue button dismisses
 * the sheet and starts AbroadEnterAmountActivity, and the close button only dismisses it.
 * Expansion happens once the dialog is shown, through a listener attached in onCreateDialog.
 */
package com.flutterwave.flybarter.abroad.notification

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
import com.flutterwave.flybarter.features.sendmoney.abroad.AbroadEnterAmountActivity
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UsdToNgnNoticeDialog : BottomSheetDialogFragment() {

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         rootView = inflater.inflate(R.layout.usd_to_ngn_notification, container, false)

        // Dismissing first means the sheet is gone when the user comes back from the launched
        // activity.
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            dismiss()
            startActivity(Intent(requireContext(), AbroadEnterAmountActivity::class.java))
        }

        rootView.findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            dismiss()
        }

        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // super returns the dialog built by BottomSheetDialogFragment, which is what lets the
        // listener cast it to BottomSheetDialog.
        dialog.setOnShowListener(DialogShowListener)
        return dialog
    }

    /**
     * A stateless singleton, so one instance can serve every dialog this fragment creates.
     */
    private object DialogShowListener : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface?) {
            Utils.helpers.expandBottomSheet(di as BottomSheetDialog)
        }
    }
}
