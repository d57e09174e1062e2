/*
 * Runs a password-change screen. As the user types a new password, a TextWatcher updates five
 * requirement indicators. The enter button runs validateAndSubmit, which checks both fields and
 * reads those indicators' tags before asking ChangePasswordViewModel to change the password.
 * observeViewModel links the view model's loading, message and response LiveData to a loading
 * dialog, toasts and closing the screen. onCreate calls it right after setContentView, so the
 * observers exist before any submit can happen.
 */
package com.flutterwave.flybarter.features.security.changepassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.markInvalid
import com.flutterwave.flybarter.utilities.markValid
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : AppCompatActivity() {

    // Created on first access, which happens in observeViewModel during onCreate;
    // ViewModelProviders returns the same instance to this activity across configuration changes.
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ChangePasswordViewModel::class.java)
    }
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }


    private fun observeViewModel() {
        viewModel.loadingState.observe(this, Observer {
            // A null loading value is ignored, so the dialog keeps whatever state it had.
            if (it != null) if (it) loadingDialog.show() else loadingDialog.dismiss()
        })
        viewModel.messageData.observe(this, Observer { message ->
            message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        })
        // A non-null response is only posted on success, so its message is shown and the screen is
        // then left through onBackPressed.
        viewModel.responseData.observe(this, Observer { response ->
            response?.let {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                onBackPressed()
            }

        })
    }

    // Clears earlier field errors and then collects failures: errorPresent blocks submission,
    // while error holds a single message for the new-password field.
    private fun validateAndSubmit() {

        oldPasswordTil.error = null
        newPasswordTil.error = null
        val oldPassword = oldPasswordEt.text.toString()
        val newPassword = newPasswordEt.text.toString()

        var errorPresent = false;
        var error = ""
        if (oldPassword.isEmpty()) {
            oldPasswordTil.error = "Enter a valid password here"
            errorPresent = true
        }
        // The messages set on newPasswordTil here are replaced further down whenever a later check
        // also fills error.
        if (newPassword.isEmpty()) {
            newPasswordTil.error = "Enter a valid password here"
            errorPresent = true
        } else if (newPassword.length < 6) {
            newPasswordTil.error = "Password characters must be at least six"
            errorPresent = true
        }

        // Two empty fields are also equal, so this check fires together with the empty-field
        // checks.
        if(oldPassword == newPassword) {
            errorPresent = true
            error = "New password can't be the same as the old one"
        }

        // Each tag is read as a nullable Boolean, and only an explicit false fails, so a null tag
        // lets the check pass. Every failing check overwrites error, so the last one wins. For
        // example, with old and new both "Secret1" and false tags on the special-character and
        // number indicators, only the number message is shown.
        if((specialCharacterCheckTV.tag as Boolean?) == false) {
            error = "Please include at least 1 special character"
            errorPresent = true
        }
        if((numberCheckTV.tag as Boolean?) == false) {
            error = "Please include at least 1 number"
            errorPresent = true
        }
        if((upperCaseCheckTV.tag as Boolean?) == false) {
            error = "Please include at least 1 upper case letter"
            errorPresent = true
        }
        if((lowerCaseCheckTV.tag as Boolean?) == false) {
            error = "Please include at least 1 lower case letter"
            errorPresent = true
        }
        if((leastcharacterCheckTV.tag as Boolean?) == false) {
            error = "Your password should be at least ${Constants.REQUIRED_PASSWORD_LENGTH} characters long"
            errorPresent = true
        }

        // Checked last, so an empty new password always shows this message instead of any earlier
        // one.
        if(newPasswordEt.text.toString().isEmpty()) {
            error = "Please enter a valid password"
            errorPresent = true
        }
        // Both fields are sent untrimmed, while the TextWatcher judges the trimmed text.
        if (!errorPresent) viewModel.changePassword(oldPassword, newPassword)
        else {
            // error can stay empty when only the old-password check failed; then that field's own
            // error is kept and focus does not move.
            if(error.isNotEmpty()) {
                newPasswordTil.error = error
                newPasswordTil.requestFocus()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        observeViewModel()
        enterBtn.setOnClickListener {
            validateAndSubmit()
        }
        backBtn.setOnClickListener { onBackPressed() }
        // Re-evaluates all five indicators after every edit, so they always reflect the latest
        // text.
        newPasswordEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so leading or trailing spaces neither add to the length nor count as
                // special characters.
                val password: String = s.toString().trim()
                if(password.length < Constants.REQUIRED_PASSWORD_LENGTH) leastcharacterCheckTV.markInvalid() else leastcharacterCheckTV.markValid()
                if(password.contains(Regex("[0-9]"))) {
                    numberCheckTV.markValid()
                } else{
                    numberCheckTV.markInvalid()
                }
                if(password.contains(Regex("[A-Z]"))) {
                    upperCaseCheckTV.markValid()
                } else{
                    upperCaseCheckTV.markInvalid()
                }
                if(password.contains(Regex("[a-z]"))) {
                    lowerCaseCheckTV.markValid()
                } else{
                    lowerCaseCheckTV.markInvalid()
                }
                // Any character that is not an ASCII letter or digit passes this check, including
                // inner spaces and non-ASCII letters, so "ab c" is marked valid.
                if(password.contains(Regex("[^A-Za-z0-9]"))) {
                    specialCharacterCheckTV.markValid()
                } else{
                    specialCharacterCheckTV.markInvalid()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }
}
