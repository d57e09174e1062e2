/*
 * Collects a login OTP and hands it back to the activity that started this one. The "msg" extra is
 * shown as instructions, and the terms link opens the terms screen. On verify, a six-character
 * entry is returned through setResult with the "otp" extra and this activity finishes. Leaving
 * with the back button returns the default RESULT_CANCELED.
 */
package com.flutterwave.flybarter.features.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.chaos.view.PinView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity

class ValidateLoginOtpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_validate_login_otp)
        val msg = intent.getStringExtra("msg")
        val mMsg: TextView = findViewById(ViewIds.instructionsTv)
        mMsg.text = msg
        val backButton: ImageButton = findViewById(ViewIds.backButton)
        backButton.setOnClickListener { onBackPressed() }
        val termsAndConTV = findViewById<TextView>(ViewIds.termsAndConTV)
        termsAndConTV.setOnClickListener {
            startActivity(
                Intent(
                    this@ValidateLoginOtpActivity,
                    TermsAndConditionsActivity::class.java
                )
            )
        }
        val verifyBtn: Button = findViewById(ViewIds.verifyBtn)
        verifyBtn.setOnClickListener(View.OnClickListener {
            val pinView = findViewById<PinView>(ViewIds.pinView)
            val otp = pinView.text.toString()
            // Only the length is checked, so any six characters pass to the caller.
            if (otp.length != 6) {
                //Invalid, show error
                Toast.makeText(this, "Please enter a valid otp", Toast.LENGTH_SHORT).show()
                // Returning from the listener keeps the activity open so the user can correct the
                // entry.
                return@OnClickListener
            }
            val res = Intent()
            res.putExtra("otp", otp)
            // The caller reads the code from the "otp" extra of the result intent when the result
            // is RESULT_OK.
            setResult(RESULT_OK, res)
            finish()
        })
    }
}
