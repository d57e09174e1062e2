/*
 * Shows a how-to screen whose start-funding button closes it with RESULT_OK and no data; leaving
 * any other way, such as pressing back, gives the caller the default canceled result.
 */
package com.flutterwave.flybarter.features.sendmoney

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class SendMoneyHowToActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_money_how_to)

        findViewById<Button>(ViewIds.startFundingBtn).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
