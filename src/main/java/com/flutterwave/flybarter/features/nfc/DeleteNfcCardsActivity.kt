/*
 * Shows one NFC card id, taken from the "nfc ID KEY" extra, in a read-only field and returns the
 * user's choice to the caller. Back returns RESULT_CANCELED and delete returns RESULT_OK, and both
 * finish the screen.
 */
package com.flutterwave.flybarter.features.nfc

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.google.android.material.textfield.TextInputEditText

class DeleteNfcCardsActivity : AppCompatActivity() {

    /**
     * Makes the field display-only by turning off focus and clicks and greying the text, while the
     * text itself is kept.
     */
    fun EditText.disableEditText() {
        /**
        set focusable to false and setting color to grey
         */
        this.isFocusable = false
        this.isFocusableInTouchMode = false
        this.isClickable = false
        this.setTextColor(Color.parseColor("#CECECE"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delete_nfc_cards)

        findViewById<ImageButton>(ViewIds.backBtn).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).disableEditText()
        findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).setText((intent.getStringExtra("nfc ID KEY")))

        findViewById<Button>(ViewIds.deleteNFCBtn).setOnClickListener {
            // Nothing is deleted here. The caller acts on RESULT_OK, and the list screen rechecks
            // the PIN status for request 993.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
