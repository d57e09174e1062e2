/*
 * Ends a successful NFC funding with two choices. Okay restarts MainActivity with the clear-top
 * and clear-task flags and carries the SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG flag over from the
 * launching intent. Fund-another opens FundNFCActivity and closes this screen.
 */
package com.flutterwave.flybarter.features.nfc

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.nfc.fund.FundNFCActivity

class NfcFundSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nfc_fund_success)

        findViewById<Button>(ViewIds.okayBtn).setOnClickListener {
            //Return to home screen
            val intent = Intent(this, MainActivity::class.java)
            // The local val named intent shadows the activity's intent, so this.intent is needed
            // to read the launching intent. A missing flag becomes false.
            this.intent?.let {
                val showNFCauthDialog =
                    it.getBooleanExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        false)
                intent.putExtra(
                Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                showNFCauthDialog)
            }

            intent.apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            startActivity(intent)
        }

        findViewById<TextView>(ViewIds.fundAnotherCardTV).setOnClickListener {
            startActivity(Intent(this, FundNFCActivity::class.java))
            // This success screen is closed so that back from the new funding flow does not return
            // to it.
            finish()
        }
    }
}
