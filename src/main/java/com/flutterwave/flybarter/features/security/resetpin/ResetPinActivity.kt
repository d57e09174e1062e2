/*
 * Runs the reset-PIN screen: the user gets an OTP through WhatsApp, enters it with a new PIN typed
 * twice, and submits to the view model. The PIN fields stay hidden until the OTP field has text,
 * and the form is only submitted after the local checks pass. The view model answers through
 * LiveData: errors show in a snackbar, loading toggles a dialog, messages show as toasts, and any
 * reset result closes the screen.
 */
package com.flutterwave.flybarter.features.security.resetpin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputLayout

import kotlinx.android.synthetic.main.activity_reset_pin2.*

class ResetPinActivity : AppCompatActivity() {
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ResetPinViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pin2)
        backBtn.setOnClickListener {
            onBackPressed()
        }

        getOTPViaWhatsAppBtn.setOnClickListener {
            // The package check decides between opening a chat link with a prefilled message and
            // sending the user to install the app.
            if (Utils.isPackageInstalled(this, "com.whatsapp")) {
                Intent().apply {
                    action = Intent.ACTION_VIEW
                    data =
                        Uri.parse("https://api.whatsapp.com/send?phone=+15550100000&text=getotp")
                }.let {
                    startActivity(it)
                }
            } else {
                // The market scheme needs a store app to handle it; when none does, startActivity
                // throws and the web store page opens in a browser instead.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + "com.whatsapp")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")
                        )
                    )
                }
            }
        }

        enterBtn.setOnClickListener {
            if (validateInputs()) {
                // The values are read again after validation and trimmed the same way, so leading
                // and trailing spaces never reach the view model.
                val otp = otpEt.text.toString().trim()
                val pin = pinEt.text.toString().trim()
                val confirmPin = confirmPinEt.text.toString().trim()
                viewModel.submitResetPin(otp, pin, confirmPin)
            }
        }

        otpEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val otp = otpEt.text.toString().trim()
                // Because of the trim, input made only of whitespace counts as empty and hides
                // both PIN fields again.
                if (otp.isEmpty()) {
                    pinTil.visibility = View.GONE
                    confirmPinTil.visibility = View.GONE
                } else {
                    pinTil.visibility = View.VISIBLE
                    confirmPinTil.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorMessageLiveData.observe(this) {
            it?.let {
                Utils.showSnackbar(rootLay, it)
            }
        }

        viewModel.loading.observe(this) {
            it?.let {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }

        viewModel.resetResultLiveData.observe(this) {
            // Any non-null result closes the screen; its content is not inspected.
            it?.let {
                finish()
            }
        }

        viewModel.message.observe(this) {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            }
        }
    }

    // Marks every failing field; the result is false if any check fails
    private fun validateInputs(): Boolean {
        var valid = true
        // Old errors are cleared first, so a field only shows an error if it fails on this
        // attempt.
        otpTil.error = null
        pinTil.error = null
        confirmPinTil.error = null

        val otp = otpEt.text.toString().trim()
        val pin = pinEt.text.toString().trim()
        val confirmPin = confirmPinEt.text.toString().trim()

        if (otp.isEmpty()) {
            otpTil.displayErrorAndFocus("OTP can't be empty")
            valid = false
        }
        if (pin.isEmpty()) {
            pinTil.displayErrorAndFocus("Pin can't be empty")
            valid = false
        }
        if (confirmPin.isEmpty()) {
            confirmPinTil.displayErrorAndFocus("Confirmed pin can't be empty")
            valid = false
        }
        // The checks run in order without stopping, so a later error replaces an earlier one on
        // the same field. With pin 1234 and an empty confirmation, the confirm field first shows
        // the empty error, then this mismatch error, and keeps the mismatch error.
        if (pin != confirmPin) {
            confirmPinTil.displayErrorAndFocus("Confirmed pin must be the same")
            valid = false
        }

        return valid
    }

    // Sets the error on this layout and gives it focus; it is called once per failed check, so
    // focus ends on the last field that failed.
    fun TextInputLayout.displayErrorAndFocus(error: String) {
        this.error = error
        this.requestFocus()
    }
}
