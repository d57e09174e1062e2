/*
 * Shows a full-screen dialog with a transparent background built from the limited_use_card layout;
 * tapping outside closes it, and its OK button closes it and also saves false through
 * SharedPrefsRepository.saveHasSeenLimitedCardLabel.
 */
package com.flutterwave.flybarter.uihelpers

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class LimitedUseCardDialog(context: Context) :
    AlertDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the dim flag cleared and the window background transparent, only the layout's own
        // views cover the screen behind.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.limited_use_card)
        setCanceledOnTouchOutside(true)
        val dismissButton = findViewById<Button>(ViewIds.OKbutton)
        dismissButton.setOnClickListener {
            dismiss()
            val sharedPrefsRepository = SharedPrefsRepository(context)
            sharedPrefsRepository.saveHasSeenLimitedCardLabel(false)
        }
    }
}
