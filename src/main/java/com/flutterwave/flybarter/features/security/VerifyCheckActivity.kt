/*
 * Shows a prompt with two buttons. Verify finishes with RESULT_OK so the launching activity can go
 * on. Later just finishes, leaving the default RESULT_CANCELED for the launching activity to see.
 */
package com.flutterwave.flybarter.features.security

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds

class VerifyCheckActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_verify_check)

        findViewById<Button>(ViewIds.verifyBtn).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        findViewById<Button>(ViewIds.laterBtn).setOnClickListener {
            finish()
        }
    }
}
