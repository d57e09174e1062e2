/*
 * Passes each shown dialog to Utils.helpers.expandBottomSheet, and that dialog must be a
 * BottomSheetDialog or the cast throws.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import android.content.DialogInterface
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        Utils.helpers.expandBottomSheet(dialog as BottomSheetDialog)
    }
}
