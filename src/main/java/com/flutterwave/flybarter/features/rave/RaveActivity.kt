/*
 * Runs a payment (funding) flow on the Rave UI library and reports the outcome to its caller
 * through the activity result. onCreate registers LiveData observers, then asks RaveViewModel to
 * build a CustomerKey from the intent extras; the customerKey observer turns that key into a
 * RaveUiManager configuration and launches the payment screen. The result comes back in
 * onActivityResult, where success and error responses are parsed with Gson and passed to
 * TransactionalViewModel.verifyPayment. Verified success or failure then sets the result through
 * the observers, while the error and cancel paths set RESULT_CANCELED directly. A saved-card info
 * screen may be shown first, and cancelling it backs out of the whole flow.
 */
package com.flutterwave.flybarter.features.rave

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.data.model.rave.responses.ChargeResponse
import com.flutterwave.flybarter.features.rave.data.RaveBank
import com.flutterwave.flybarter.features.savedcards.SavedCardDisabledInfoActivity
import com.flutterwave.flybarter.features.transactions.TransactionalViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.toNullIfEmpty
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RaveUiManager
import com.flutterwave.raveandroid.rave_java_commons.RaveConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RaveActivity : AppCompatActivity() {
    val raveViewModel: RaveViewModel by lazy { ViewModelProviders.of(this).get(RaveViewModel::class.java) }
    private val transactionViewModel: TransactionalViewModel by lazy { ViewModelProviders.of(this).get(TransactionalViewModel::class.java) }
    private val dialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Request code for SavedCardDisabledInfoActivity; onActivityResult checks it first, so that
     * screen's result is never read as a payment outcome.
     */
    private val requestCode = 100
    private val selectedBank = RaveBank("", "")

    private fun observeViewModels() {
        raveViewModel.customerKeyEvent.observe(
            this,
            Observer {
                it?.let { customerKey ->
                    val fullRelease = listOf("GH", "UG", "KE", "RW").contains(customerKey.user.country)
                    val ravePayInitializer = RaveUiManager(this)
                        .setCurrency(Utils.helpers.getCurrencyForCountry(customerKey.user.country))
                        .setEmail(customerKey.user.emailAddress)
                        .setfName(customerKey.user.firstName)
                        .setlName(customerKey.user.lastName)
                        .setPhoneNumber(customerKey.user.mobileNumber, !fullRelease)
                        .setPublicKey(customerKey.publicKey)
                        .setEncryptionKey(customerKey.encryptionKey)
                        .shouldDisplayFee(true)
                        .allowSaveCardFeature(true)
                        .setAmount(customerKey.amount.toDouble())
                        .setTxRef(customerKey.txRef)
                        .onStagingEnv(false)

                    // Barter country and narration are set only when toNullIfEmpty returns a
                    // country for the user.
                    customerKey.user.country.toNullIfEmpty()?.let { country ->
                        ravePayInitializer.setBarterCountry(country)
                        ravePayInitializer.setNarration("barterRavePay")
                    }

                    // Sets the static RavePayActivity.BASE_URL from the initializer's environment
                    // flag before initialize() is called.
                    if (ravePayInitializer.isStaging) {
                        RavePayActivity.BASE_URL = RaveConstants.STAGING_URL
                    } else {
                        RavePayActivity.BASE_URL = RaveConstants.LIVE_URL
                    }

                    // Payment options follow the currency derived from the user's country: every
                    // currency but RWF accepts cards, so NGN ends up with card, account and USSD,
                    // while RWF gets only the Rwandan mobile money option below.
                    if (ravePayInitializer.currency != "RWF") {
                        ravePayInitializer.acceptCardPayments(true)
                    }
                    if (ravePayInitializer.currency == "NGN") {
                        ravePayInitializer.acceptAccountPayments(true)
                        ravePayInitializer.acceptUssdPayments(true)
                    }
                    if (ravePayInitializer.currency == "GBP") {
                        ravePayInitializer.acceptUkPayments(true)
                    }
                    if (ravePayInitializer.currency == "ZAR") {
                        ravePayInitializer.acceptSaBankPayments(true)
                    }
                    if (ravePayInitializer.currency == "GHS") {
                        ravePayInitializer.acceptGHMobileMoneyPayments(true)
                    }
                    if (ravePayInitializer.currency == "KES") {
                        ravePayInitializer.acceptMpesaPayments(true)
                    }
                    // ACH needs both USD and country US, compared case-insensitively; USD with any
                    // other country matches no branch but the card one.
                    if ((ravePayInitializer.currency.equals("USD", ignoreCase = true)) && (ravePayInitializer.country.equals("US", ignoreCase = true))) {
                        ravePayInitializer.acceptAchPayments(true)
                    }
                    if (ravePayInitializer.currency == "UGX") {
                        ravePayInitializer.acceptUgMobileMoneyPayments(true)
                    }
                    if (ravePayInitializer.currency == "GBP") {
                        ravePayInitializer.acceptUkPayments(true)
                    }

                    if (ravePayInitializer.currency == "ZMW") {
                        ravePayInitializer.acceptZmMobileMoneyPayments(true)
                    }

                    if (ravePayInitializer.currency == "RWF") {
                        ravePayInitializer.acceptRwfMobileMoneyPayments(true)
                    }

                    // Last call on the initializer, made only after every accept flag has been
                    // set.
                    ravePayInitializer.initialize()
                }
            }
        )
        // Errors from both view models show as short toasts; null values are ignored.
        raveViewModel.errorMessage.observe(
            this,
            Observer {
                it?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
        )
        transactionViewModel.errorMessage.observe(
            this,
            Observer {
                it?.let {
                    Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                }
            }
        )
        // The loading flag from verification drives the blocking dialog.
        transactionViewModel.loading.observe(
            this,
            Observer {
                it?.let {
                    if (it) dialog.show() else dialog.dismiss()
                }
            }
        )
        // Successful verification ends with RESULT_OK; a false value does nothing and leaves the
        // outcome to the failure observer.
        transactionViewModel.success.observe(
            this,
            Observer {
                it?.let {
                    if (it) {
                        setResult(Activity.RESULT_OK, null)
                        finish()
                    }
                }
            }
        )
        transactionViewModel.failure.observe(
            this,
            Observer {
                it?.let {
                    if (it) {
                        setResult(Activity.RESULT_CANCELED, null)
                        finish()
                    }
                }
            }
        )

        // Launches the info screen for a result under requestCode; its answer is handled in
        // onActivityResult.
        raveViewModel.savedCardInfoRequired.observe(
            this,
            Observer { show ->
                if (show) {
                    startActivityForResult(Intent(this, SavedCardDisabledInfoActivity::class.java), requestCode)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled info screen backs out through onBackPressed; any other result from it leaves
        // the payment flow running.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_CANCELED) {
                onBackPressed()
            }
        } else {
            // Only results with RAVE_REQUEST_CODE are read as payment outcomes, carrying a "response" JSON
            // extra and a RavePayActivity result code.
            if (requestCode == RaveConstants.RAVE_REQUEST_CODE) {
                // With no result Intent nothing happens and the activity stays open.
                data?.let {
                    val message = data.getStringExtra("response")
                    when (resultCode) {
                        RavePayActivity.RESULT_SUCCESS -> {
                            // Verification needs the txRef of the last customer key; if no key was
                            // ever posted, a success result is ignored.
                            raveViewModel.customerKey?.let {
                                val response = message?.let {
                                    Utils.helpers.run {
                                        try {
                                            // A malformed "response" extra yields null, and so
                                            // does a missing one; verifyPayment is still called
                                            // with that null.
                                            Gson().fromJson<ChargeResponse>(it, SuccessResponseType().type)
                                        } catch (exception: Exception) {
                                            exception.printStackTrace()
                                            null
                                        }
                                    }
                                }
                                transactionViewModel.verifyPayment(it.txRef, response)
                            }
                        }
                        RavePayActivity.RESULT_ERROR -> {
                            val response = message?.let {
                                Utils.helpers.run {
                                    try {
                                        Gson().fromJson<ChargeResponse>(it, FailureResponseType().type)
                                    } catch (exception: Exception) {
                                        exception.printStackTrace()
                                        null
                                    }
                                }
                            }
                            // Failed charges are also reported, with false as the third argument
                            // and a txRef that may be null.
                            transactionViewModel.verifyPayment(raveViewModel.customerKey?.txRef, response, false)
                            // The gateway message is shown as-is only if it is non-blank and
                            // status is not "failed"; e.g. vbvrespmessage "N/A", acctvalrespmsg
                            // null, chargeResponseMessage "Declined" gives "Funding attempt failed
                            // \nDeclined". If acctvalrespmsg is "", the fallback chain stops there
                            // and there is no suffix.
                            val errorMessage = when {
                                !response?.data?.vbvrespmessage.isNullOrBlank() && !response?.data?.status.equals("failed", ignoreCase = true) ->
                                    response?.data?.vbvrespmessage
                                else ->
                                    "Funding attempt failed" + (response?.data?.run { vbvrespmessage?.takeIf { it.isNotBlank() && it != "N/A" } ?: acctvalrespmsg ?: chargeResponseMessage }
                                        ?.takeIf { it.isNotEmpty() }?.run { " \n$this" } ?: "")
                            }
                            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                            // The error path finishes at once with RESULT_CANCELED instead of
                            // waiting for the verification observers.
                            setResult(RESULT_CANCELED, null)
                            finish()
                        }
                        RavePayActivity.RESULT_CANCELLED -> {
                            Toast.makeText(this, "Funding cancelled ", Toast.LENGTH_SHORT).show()
                            setResult(RESULT_CANCELED, null)
                            finish()
                        }
                        else -> {
                            // Any other result code counts as cancelled, with no toast.
                            setResult(RESULT_CANCELED, null)
                            finish()
                        }
                    }
                }
            } else {
                // Results for other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before startCharge, so the customer key it posts reaches the
        // observer that builds the payment screen.
        observeViewModels()
        intent?.run {
            val amount = getStringExtra("amount")
            val txref = getStringExtra("ref")
            val seckey = getStringExtra("secKey")
            val selectedPaymentOption = getStringExtra("paymentMethod")
            // No charge starts unless amount, ref and secKey are all present; paymentMethod may be
            // null.
            if (amount != null && txref != null && seckey != null) {
                raveViewModel.startCharge(amount, txref, seckey, selectedPaymentOption)
            }
        }
        // Runs whether or not a charge was started.
        raveViewModel.checkSavedCardInfoNeeded()
    }

    /**
     * Gson needs a TypeToken subclass to capture ChargeResponse; both tokens give the same type,
     * so success and error bodies parse alike.
     */
    private class SuccessResponseType : TypeToken<ChargeResponse>()
    private class FailureResponseType : TypeToken<ChargeResponse>()
}
