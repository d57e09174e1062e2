/*
 * Click handler for an AlertDialog button that dismisses the dialog it fires on, and does nothing
 * when that dialog is null.
 */
package com.flutterwave.flybarter.features.main

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class AlertDialogDismissListener(private val builder: AlertDialog.Builder) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

}
