/*
 * An AlertDialog on the app's no-action-bar theme. It shows a progress layout in a transparent,
 * undimmed window and closes when the user taps outside it.
 */
package com.flutterwave.flybarter.uihelpers

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import com.flutterwave.flybarter.R

class LoadingDialog(activity: Context) :
    AlertDialog(activity,
        R.style.AppTheme_NoActionBar) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.barter_progress_bbar)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }
}
