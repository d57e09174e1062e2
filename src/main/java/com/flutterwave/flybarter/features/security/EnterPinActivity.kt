/*
 * Collects a four-digit PIN from an on-screen keypad, filling one indicator per digit, and returns
 * it to the caller as the "pin" result extra. When the launching intent sets the login-check flag,
 * the finished PIN is hashed and compared with the stored login response's virtualKey before
 * returning. On a mismatch a toast is shown and the digits stay in place until backspaced.
 * onResume marks authentication as required, and only a matching PIN clears that mark.
 */
package com.flutterwave.flybarter.features.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.HashUtils
import kotlinx.android.synthetic.main.activity_enter_pin.*

class EnterPinActivity : AppCompatActivity(), View.OnClickListener {

    // Digits in entry order, never more than four because addDigit refuses a fifth.
    private val pinDigits = mutableListOf<String>()

    private val loadingDialog by lazy { LoadingDialog(this) }

    private var pinImageViews: List<ImageView> = mutableListOf()

    private fun removeLastDigit() {
        if (pinDigits.isNotEmpty()) {
            pinDigits.removeAt(pinDigits.size - 1)
        }

        updatePinIndicators()
    }

    private fun addDigit(digit: String) {
        // At four digits a press adds nothing but still reruns updatePinIndicators, so the check
        // repeats with the same PIN.
        if (pinDigits.size < 4)
            pinDigits.add(digit)

        updatePinIndicators()
    }

    private fun updatePinIndicators() {
        for (index in 0..3) {

            // An indicator is filled when its index is below the digit count: with two digits,
            // indexes 0 and 1 get the accent drawable and 2 and 3 stay white.
            if (pinDigits.size - 1 >= index) {
                pinImageViews[index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin_accent_item))
            } else {
                pinImageViews[index].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pin_white_item))
            }
        }

        // Once all four pin fields are filled, verify if required and return the pin
        if (pinDigits.size == 4) {
            val pin = pinDigits.joinToString("")

            if(intent.getBooleanExtra("require pin loggin in", false)) {

                // Hash the given pin
                val hashedPin = getString(R.string.two_five_six_alg).let { hashAlgorithm ->
                    HashUtils.hash(pin, hashAlgorithm)
                }.substring(0, 40).toLowerCase()
                // The comparison uses the first 40 lowercase characters of the hash. If no login
                // response is stored this value is null, the equals test fails and the
                // incorrect-PIN toast is shown.
                val correctHashedPin = with(SharedPrefsRepository(this)) {
                    fetchLoginResponse()?.virtualKey
                }?.toLowerCase()

                if(!correctHashedPin.equals(hashedPin)) {
                    Toast.makeText(this, getString(R.string.incorrect_pin), Toast.LENGTH_LONG).show()
                    return
                }

                // Reached only after a match, undoing the flag that onResume sets.
                SharedPrefsRepository(this).setMustRequireAuthentication(false)
            }

            // This local intent shadows the activity's intent property for the rest of the block.
            val intent = Intent().apply {
                putExtra("pin", pin)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and ids outside the keypad fall through the when with no action.
        v?.let { view ->
            when {
                view.id == btn0.id -> addDigit("0")
                view.id == btn1.id -> addDigit("1")
                view.id == btn2.id -> addDigit("2")
                view.id == btn3.id -> addDigit("3")
                view.id == btn4.id -> addDigit("4")
                view.id == btn5.id -> addDigit("5")
                view.id == btn6.id -> addDigit("6")
                view.id == btn7.id -> addDigit("7")
                view.id == btn8.id -> addDigit("8")
                view.id == btn9.id -> addDigit("9")
                view.id == btn_back.id -> removeLastDigit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_pin)

        // Display passed message
        intent?.let { intent ->
            intent.getStringExtra("msg")?.let { message ->
                msgTv.text = message
            }
        }

        // Initialize pin image views
        pinImageViews = listOf(pin1Tv, pin2Tv, pin3Tv, pin4Tv)

        // Register click listeners
        btn0.setOnClickListener(this)
        btn1.setOnClickListener(this)
        btn2.setOnClickListener(this)
        btn3.setOnClickListener(this)
        btn4.setOnClickListener(this)
        btn5.setOnClickListener(this)
        btn6.setOnClickListener(this)
        btn7.setOnClickListener(this)
        btn8.setOnClickListener(this)
        btn9.setOnClickListener(this)
        btn_back.setOnClickListener(this)

        // No result is set on this path, so the caller gets the default cancelled result.
        closeBtn.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so authentication is required again until a correct PIN clears it.
        SharedPrefsRepository(this).setMustRequireAuthentication(true)
    }

}
