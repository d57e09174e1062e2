/*
 * Hosts the BVN verification flow in the container layout: a data entry screen, then either an OTP
 * screen or a failure screen, all driven by LiveData from BvnVerificationViewModel. Fragments call
 * back into the activity through their listener interfaces, and the activity forwards each call to
 * the view model. The observers in observeViewModel react to its results by showing errors,
 * switching fragments, toggling a loading dialog or finishing. The activity finishes in two cases:
 * a completed verification, with RESULT_OK, or a hand-off to IxrerexActivity carrying a reference.
 */
package com.flutterwave.flybarter.features.bvnverification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar

class BvnVerificationActivity : AppCompatActivity(), BvnSuccessFragment.BvnSuccessListener,
    BvnFailedFragment.BvnFailedListener, BvnVerificationFragment.BvnInteractionListener {


    /**
     * Obtained through ViewModelProviders, so the same instance survives recreation on rotation,
     * and its LiveData hand their latest values to the new observers.
     */
    val viewModel by lazy { ViewModelProviders.of(this).get(BvnVerificationViewModel::class.java) }
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Each fragment is created once per activity instance and then reused, so the success
     * fragment's arguments are replaced on every successful check.
     */
    val inputFragment by lazy { BvnVerificationFragment() }
    val successFragment by lazy { BvnSuccessFragment() }
    val failedFragment by lazy { BvnFailedFragment() }
    private var calendar = Calendar.getInstance()

    private fun observeViewModel() {
        // Null clears the BVN error, as it does the date error below. A restored later screen
        // has neither field, so nothing is set then.
        viewModel.bvnError.observe(this, Observer {
            findViewById<TextInputLayout?>(ViewIds.bvnTil)?.error = it
        })
        viewModel.dobError.observe(this, Observer {
            findViewById<TextInputLayout?>(ViewIds.dobTil)?.error = it
        })
        viewModel.otpError.observe(this, Observer {
            findViewById<TextInputEditText>(ViewIds.otpEt).error = it
            findViewById<TextInputEditText>(ViewIds.otpEt).requestFocus()
        })
        viewModel.validateBvnResult.observe(this, Observer {
            // The BVN is read from the input screen's field before the replace below removes that
            // screen, and it is passed to the OTP screen as an argument. Adding to the back stack
            // lets Back, or a rejected OTP, return to the input screen.
            if (it != null) {

                val bundle = Bundle()
                bundle.putString("last4digits", it.mobileNumber)
                bundle.putString("bvn", findViewById<TextInputEditText>(ViewIds.bvnEt).text.toString().trim())
                successFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, successFragment)
                    .addToBackStack("")
                    .commit()
            }

        })
        // Only true switches to the failure screen; false or null leaves the current screen.
        viewModel.validationFailed.observe(this, Observer {
            if (it == true) {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, failedFragment)
                    .addToBackStack("")
                    .commit()
            }
        })
        viewModel.completeResult.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                // Tells the caller verification finished; the Ixrerex hand-off below finishes
                // without setting a result.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        viewModel.loading.observe(this, Observer {
            // A null value leaves the dialog as it is.
            if (it != null) {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        })
        viewModel.errorMessage.observe(this, Observer {
            if (it != null) {
                Utils.helpers.showSnackbar(findViewById<FrameLayout>(ViewIds.container), it)
            }
        })
        // Starts IxrerexActivity with the reference under "REF" and closes this screen, so Back
        // from there does not come back to this flow.
        viewModel.netverifyReference.observe(this, Observer {
            if (it != null) {
                val intent = Intent(this, IxrerexActivity::class.java)
                intent.putExtra("REF", it)
                startActivity(intent)
                finish()
            }
        })
        viewModel.otpRejected.observe(this, Observer {
            // onBackPressed pops the OTP screen off the back stack, which returns the user to the
            // input screen.
            if (it == true) onBackPressed()
        })

    }

    private fun submitBvnDetails(dob: String, bvn: String) {
        viewModel.validateInputs(dob, bvn)
    }

    override fun onOtherMethodSelected() {
        viewModel.resendOtp()
    }

    override fun onVerifyOtp(bvn: String, otpCode: String) {
        viewModel.submitOtp(otpCode, bvn)
    }

    override fun onBvnSubmit(dob: String, bvn: String) {
        submitBvnDetails(dob, bvn)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bvn_verification)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // On recreation the fragment manager restores the current fragment itself, and adding the
        // input fragment again would replace it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, inputFragment)
                .commit()
        }
        // The observers look up views, so they are registered after setContentView.
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, rotation included, while the view model itself is kept.
        viewModel.flushAnalytics()
    }

    override fun onTryAnotherMethod() {
        viewModel.startNetverify()
    }

    override fun onDobClicked() {
        val dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                findViewById<TextInputLayout>(ViewIds.dobTil).error = null
                // Pads day and month to two digits: picking day 5 in the first month gives "05"
                // and month 0 + 1 = 1, shown as "01", so the field reads "2017-01-05".
                val dayStr = if (dayOfMonth.toString().length == 2) "" + dayOfMonth else "0$dayOfMonth"
                val monthOneBased = month + 1
                val monthStr = if (monthOneBased.toString().length == 2) "" + monthOneBased else "0$monthOneBased"

                findViewById<TextInputEditText>(ViewIds.dobEt).setText("$year-$monthStr-$dayStr")
            }
        }
        val builder = SpinnerDatePickerDialogBuilder()
        // Months here are zero-based like the callback's month, so the picker opens on 1 January
        // 2017 and allows dates from 1 January 1900 to 1 January 2020.
        builder.context(this).callback(dateSetListener).showTitle(true).showDaySpinner(true).defaultDate(2017, 0, 1).maxDate(2020, 0, 1)
            .minDate(1900, 0, 1).build().show()
    }


}
