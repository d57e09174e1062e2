/*
 * Click listener that dismisses the bottom sheet it was built with, whichever view was clicked.
 */
package com.flutterwave.flybarter.features.main

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class FundSheetDismissListener(private val sheet: BottomSheetDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
    }
}
