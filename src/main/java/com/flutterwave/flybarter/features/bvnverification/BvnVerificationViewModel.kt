/*
 * Runs the bvn check for the identity screen: it checks input lengths, asks the server to validate
 * the bvn, then completes it with an OTP, with a netverify reference as a second route. Each
 * network call returns a LiveData that is added as a source of a MediatorLiveData. Its callback
 * clears loading, publishes SUCCESS data on a result LiveData and puts the parsed ERROR body on
 * errorMessage. Every request shares loading and errorMessage, so one observer of each serves the
 * whole screen. The expected order is validateInputs, then submitOtp with the same bvn.
 */
package com.flutterwave.flybarter.features.bvnverification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.BvnValidateBody
import com.flutterwave.flybarter.data.model.requests.BvnValidateCompleteBody
import com.flutterwave.flybarter.data.model.requests.OtpResendBody
import com.flutterwave.flybarter.data.model.responses.Bvn
import com.flutterwave.flybarter.data.model.responses.BvnValidateResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class BvnVerificationViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Built on first use, which a call to flushAnalytics also triggers.
     */
    val analyticsTracker: EventTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, getApplication<FlyBarterApp>())
    }

    /**
     * Reads sharedPrefs, whose lazy delegate initializes on demand even though it is declared
     * below.
     */
    val networkRepo: NetworkRepository by lazy {
        NetworkRepository(sharedPrefs)
    }

    val sharedPrefs: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    /**
     * Set true when a request starts and false once a non-null result arrives.
     */
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Per-field messages; validateInputs resets the bvn and dob ones to null before each check.
     */
    val bvnError = MutableLiveData<String>()
    val dobError = MutableLiveData<String>()
    val otpError = MutableLiveData<String>()

    /**
     * As MediatorLiveData, these only pass source results through while they have an active
     * observer.
     */
    val validateBvnResult = MediatorLiveData<BvnValidateResponse>()
    val validationFailed = MediatorLiveData<Boolean>()
    val completeResult = MediatorLiveData<GenericResponse>()
    val netverifyReference = MediatorLiveData<String>()
    val otpRejected = MutableLiveData<Boolean?>()

    fun flushAnalytics() {
        analyticsTracker.flush()
    }

    /**
     * Reached only from validateInputs, after both length checks pass.
     */
    private fun initiateBvnValidate(dob: String, bvn: String) {
        analyticsTracker.trackAccountVerificationInitiated(bvn)
        val body = BvnValidateBody(bvn, dob)
        loading.value = true
        viewModelScope.launch {
            // The source stays attached after it answers, so each retry adds another.
            validateBvnResult.addSource(
                networkRepo.validateBvn(body)
            ) { result ->
                result ?: return@addSource
                loading.value = false
                when(result.status) {
                    Status.SUCCESS ->
                        result.data?.let { validateBvnResult.value = it }
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                        // The failed screen offers another way to verify.
                        validationFailed.value = true
                    }
                    // FAILURE only turns loading off; no message is shown.
                    Status.FAILURE -> {}
                    else -> {}
                }
            }
        }
    }

    fun submitOtp(code: String, bvn: String) {
        // Only emptiness is checked; an empty code sets otpError and sends no request.
        if (code.isEmpty()) {
            otpError.value = "Otp field can't be empty"
        } else {
            val body = BvnValidateCompleteBody(code, bvn)
            loading.value = true
            viewModelScope.launch {
                completeResult.addSource(
                    networkRepo.completeValidateBvn(body)
                ) { result ->
                    result ?: return@addSource
                    loading.value = false
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let {
                                // The bvn is stored and tracked before completeResult is set, so
                                // observers of completeResult find it already saved.
                                sharedPrefs.saveUserBvns(listOf(Bvn(bvn)))
                                analyticsTracker.trackBvnVerified(bvn)
                                completeResult.value = it
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                            // Back to the BVN form to try again.
                            otpRejected.value = true
                        }
                        Status.FAILURE -> {
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun validateInputs(dob: String, bvn: String) {
        bvnError.value = null
        dobError.value = null

        // Length is the only rule, so an 11-character string containing letters passes.
        val validBvn = bvn.length == 11
        if (!validBvn) {
            bvnError.value = "Enter a valid 11 digit bvn"
        }

        when {
            // Only length is checked, so any 10-character string such as 1990-01-31 passes.
            dob.length != 10 -> dobError.value = "Enter a valid dob"
            validBvn -> initiateBvnValidate(dob, bvn)
        }
    }

    /**
     * netverifyReference changes only when SUCCESS brings data with a non-null reference;
     * otherwise only loading is cleared.
     */
    fun startNetverify() {
        loading.value = true
        viewModelScope.launch {
            netverifyReference.addSource(
                networkRepo.fetchNetverifyRef()
            ) {
                it ?: return@addSource
                loading.value = false
                when(it.status) {
                    Status.SUCCESS -> {
                        it?.data?.let { resp ->
                            resp.reference?.let {ref ->
                                netverifyReference.value = ref
                            }
                        }
                    }
                    Status.FAILURE -> {}
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                    }
                    else -> {}
                }
            }
        }
    }

    fun resendOtp() {
        // Read from preferences on the calling thread before the coroutine starts.
        val identifier = sharedPrefs.fetchIdentifier()
        viewModelScope.launch {
            val source = networkRepo.resendOtp(OtpResendBody(identifier))
            loading.value = true
            // Results go through completeResult's mediator, but completeResult.value is never set
            // here, so a resend shows only as errorMessage.
            completeResult.addSource(source) { result ->
                result ?: return@addSource
                loading.value = false
                when (result.status) {
                    Status.SUCCESS -> {
                        // The server's success text also goes on errorMessage, so the same
                        // observer displays it.
                        errorMessage.value = result.message
                    }
                    Status.FAILURE -> {
                        // FAILURE messages are shown raw, while ERROR bodies go through
                        // parseErrorBody.
                        errorMessage.value = result.message
                        loading.value = false
                    }
                    Status.ERROR -> {
                        val error = Utils.helpers.parseErrorBody(result.message)
                        errorMessage.value = error.message
                    }
                    else -> {}
                }
            }
        }
    }

}
