/*
 * Collects an NFC card ID that the user types twice, checks both entries and passes the ID to
 * EnterNfcCardViewModel, then reports the outcome. onCreate sets the toolbar and button text from
 * the "type" extra, wires the add and back buttons, and starts observing. A click runs
 * validateInputs before onNfcCardNumberEntered, and the view model's LiveData then drive the
 * loading dialog, toasts, snackbars and both fields. Any cardResponse emission closes the screen
 * with RESULT_OK, while the back button closes it with RESULT_CANCELED.
 */
package com.flutterwave.flybarter.features.nfc.addnfccard

import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText

class EnterNfcCardActivity : AppCompatActivity() {

    /**
     * lazy delays the lookup until first use, which comes in observeViewModel after
     * setContentView.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(EnterNfcCardViewModel::class.java) }

    private val uiHelper by lazy { LoadingDialog(this) }

    private fun observeViewModel() {

        // Writes the same text into both fields, so the pair then passes the equality check in
        // validateInputs.
        viewModel.statusText.observe(this) {
            it?.let {
                findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).setText(it)
                findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).setText(it)
            }
        }

        viewModel.isLoading.observe(this) {
            it?.let {
                if (it) {
                    Utils.helpers.hideKeyboard(this)
                    uiHelper.show()
                } else {
                    uiHelper.dismiss()
                }
            }
        }

        viewModel.successMessage.observe(this) {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Reacts to any emission, null included, and returns RESULT_OK without passing data back.
        viewModel.cardResponse.observe(this) {
            setResult(RESULT_OK, null)
            finish()
        }

        viewModel.errorMessage.observe(this) {
            it?.let {
                val rootView = findViewById<ScrollView>(ViewIds.container)
                Utils.helpers.showSnackbar(rootView, it)
            }
        }
    }

    private fun validateInputs(): Boolean {

        val nfcNo = findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).text.toString().trim()
        val confirmNFC = findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).text.toString().trim()

        // Clears errors from a previous click so they do not stay after the input has been
        // corrected.
        findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).error = null
        findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).error = null

        var isValid = true

        if (nfcNo.isEmpty()) {
            findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).error = "Field cannot be empty"
            findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).requestFocus()
            isValid = false
        }

        // When both fields are empty, both show errors, and focus ends on the second because it is
        // requested last.
        if (confirmNFC.isEmpty()) {
            findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).error = "Field cannot be empty"
            findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).requestFocus()
            isValid = false
        }

        // The match is checked only when neither field is empty, and only after trimming, so "A1 "
        // and "A1" count as equal.
        if (isValid && nfcNo != confirmNFC) {
            findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).error = "Both IDs have to be the same"
            findViewById<TextInputEditText>(ViewIds.secondNfcNoEt).error = "Both IDs have to be the same"
            isValid = false
        }

        return isValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_nfc_card)

        intent?.let {
            // A missing extra gives null, which leaves the title and the button text blank.
            val btnText = it.getStringExtra("type")
            findViewById<TextView>(ViewIds.toolbarTitleTV).text = btnText
            findViewById<Button>(ViewIds.addNFCBtn).text = btnText
        }


        findViewById<Button>(ViewIds.addNFCBtn).setOnClickListener {

            if (validateInputs()) {
                // Re-reads the first field with the same trim, so the value sent is the one that
                // was just validated.
                val nfcCardNo = findViewById<TextInputEditText>(ViewIds.firstNfcNoEt).text.toString().trim()
                viewModel.onNfcCardNumberEntered(nfcCardNo)
            }
        }

        findViewById<ImageButton>(ViewIds.backBtn).setOnClickListener {
            setResult(RESULT_CANCELED, null)
            finish()
        }

        // Observers are registered after the views and listeners are set up, because their
        // callbacks look those views up by ID.
        observeViewModel()
    }
}
