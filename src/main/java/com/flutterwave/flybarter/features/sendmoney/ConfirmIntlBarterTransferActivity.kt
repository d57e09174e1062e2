/*
 * Shows a summary of an international transfer from a ConfirmTransferDetails extra and returns the
 * user's decision to the calling activity. The details fill the text views and prefill the
 * notification email. Confirming checks the optional email and, if it is acceptable, finishes with
 * RESULT_OK carrying the email and the recipient currency. If the extra is missing, the views keep
 * their layout contents and the result carries a null currency.
 */
package com.flutterwave.flybarter.features.sendmoney

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.ConfirmTransferDetails
import com.flutterwave.flybarter.utilities.Utils

class ConfirmIntlBarterTransferActivity : AppCompatActivity() {


    /**
     * This is assigned only from the intent extra in onCreate and is read back when the result
     * intent is built.
     */
    var recipientCurrency: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_intl_barter_transfer)

        findViewById<ImageView>(ViewIds.backBtn).setOnClickListener {
            onBackPressed()
        }

        val confirmIntlDetails =
            intent.getParcelableExtra<ConfirmTransferDetails>("confirm_intl_details")
        confirmIntlDetails?.let {
            // The bold part joins the currency symbol with the formatted amount, with no space
            // between them.
            findViewById<TextView>(ViewIds.sendingInfoTV).text =
                Html.fromHtml("You are sending <b>${
                    Utils.getCurrencySymbol(it.reciepientCurrency)
                }${Utils.formatMoney(it.reciepientAmount)}</b> to <b>${it.reciepientName}</b>.")
            findViewById<TextView>(ViewIds.recievingInfoTV).text =
                Html.fromHtml(
                    "You will be debited <b>${it.senderCurrency}${Utils.formatMoney(it.senderAmount)}.</b>"
                )
            findViewById<TextView>(ViewIds.unitRateTV).text = it.rate
            findViewById<TextView>(ViewIds.nameDetailsTV).text =
                Html.fromHtml("<b>${it.reciepientName}'s</b> details")
            findViewById<TextView>(ViewIds.phoneNumberTV).text = it.reciepientMobileNumber

            // When the details carry no email, the field stays empty and the user can leave it
            // blank.
            it.receipientEmail?.let {
                findViewById<EditText>(ViewIds.emailET).setText(it)
            }

            this.recipientCurrency = it.reciepientCurrency
        }
        findViewById<Button>(ViewIds.confirmBtn).setOnClickListener {
            // Any earlier error is cleared before the field is checked again.
            findViewById<EditText>(ViewIds.emailET).error = null
            val email = findViewById<EditText>(ViewIds.emailET).text?.toString()?.trim()
            // A blank entry is accepted as "no notification". For example, "  " trims to "" and
            // passes even though it is not a valid email.
            if (Utils.isValidEmail(email) || email.isNullOrBlank()) {
                val resultIntent = Intent()
                // A blank entry is sent back as a null extra rather than an empty string.
                resultIntent.putExtra("notify_email", if (email.isNullOrBlank()) null else email)
                resultIntent.putExtra("recipientCurrency", recipientCurrency)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                findViewById<EditText>(ViewIds.emailET).error =
                    "Hey, this email seems to be invalid. Please check it out."
            }
        }
    }

}
