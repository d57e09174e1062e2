/*
 * Shows a bottom sheet naming a partner whose rates are offered, with a button that opens the
 * partner's website through an ACTION_VIEW intent. newInstance stores the name and link in the
 * arguments. onCreateView formats three texts with the name and wires both buttons, and
 * onCreateDialog attaches the shared show listener.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BdcInfoBottomSheet constructor() : BottomSheetDialogFragment() {
    companion object {
        val bdcLinkArg = "ARGS_BDC_LINK"
        val bdcNameArg = "ARGS_BDC_NAME"

        /**
         * Build the sheet through this factory so both argument keys are filled, because
         * onCreateView reads them back by these same keys.
         */
        fun newInstance(bdcName: String, websiteLink: String) = BdcInfoBottomSheet().apply {
            arguments = Bundle().apply {
                putString(bdcLinkArg, websiteLink)
                putString(bdcNameArg, bdcName)
            }
        }
    }

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.bdc_info_layout, container, false)
        rootView.findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            dismiss()
            val intent = Intent(Intent.ACTION_VIEW)
            // A missing link argument passes null to Uri.parse, which does not accept null, so the
            // link must be set.
            intent.data = Uri.parse(arguments?.getString(bdcLinkArg))
            startActivity(intent)
        }

        // If the name argument is absent, each formatted string receives null and displays the
        // word null in its place.
        rootView.findViewById<TextView>(ViewIds.titleTv).text = getString(R.string.rates_offered_by_bdc, arguments?.getString(bdcNameArg))
        rootView.findViewById<TextView>(ViewIds.partnerInfoTv).text = getString(R.string.partner_info_text, arguments?.getString(bdcNameArg))
        rootView.findViewById<Button>(ViewIds.continueBtn).text = rootView.context.getString(R.string.visit_bdc_partner, arguments?.getString(bdcNameArg))

        rootView.findViewById<ImageView>(ViewIds.closeBtn).setOnClickListener {
            dismiss()
        }

        return rootView
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener)
        }
    }
}
