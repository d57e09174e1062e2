/*
 * Runs a phone-and-email sign-up flow. onSignUpClicked builds a SignUpBody, and performSignUp
 * sends it through NetworkRepository, attaching the returned LiveData as a source of the
 * otpValidation mediator. Each result is passed to separate LiveData the screen observes: loading,
 * errorMessage, and one-shot events for the OTP prompt and sign-up navigation. A registration
 * error whose message contains "exist" hands off to loginCheck, which calls the user check on the
 * same number and chooses an outcome from the error code. validateIdentifier routes an incoming
 * identifier into the email or phone prefill field.
 */
package com.flutterwave.flybarter.phoneverification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.OtpValidationMessage
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class RegistrationViewModel(
    val app: Application
) : AndroidViewModel(app) {

    /**
     * Its own value is never set in this class; it only carries repository sources, and
     * MediatorLiveData runs those source callbacks only while otpValidation itself has an active
     * observer.
     */
    val otpValidation = MediatorLiveData<OtpValidationMessage>()
    /**
     * Emitted after a successful registration; otpEvent carries the OTP prompt produced by the
     * user-check path instead.
     */
    val otpMessage = SingleLiveEvent<OtpValidationMessage>()
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val prefillPhone = MutableLiveData<String>()
    val prefillEmail = MutableLiveData<String>()
    val signUpEvent = SingleLiveEvent<SignUpBody>()
    val otpEvent = SingleLiveEvent<OtpValidationMessage>()

    private val eventTracker: EventTracker by lazy {
        val mixpanel =
            MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, getApplication<FlyBarterApp>())
    }

    val sharedPrefs by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    /**
     * Built from sharedPrefs, so the first access here also creates the prefs repository.
     */
    val networkRepository by lazy {
        NetworkRepository(sharedPrefs)
    }

    private fun performSignUp(body: SignUpBody) {
        loading.value = true
        viewModelScope.launch {
            val data = networkRepository.register(body)
            // Every call attaches a further source to the mediator; earlier sources are not
            // removed here.
            otpValidation.addSource(data) {
                it?.let { result ->
                    loading.value = false
                    when (result.status) {
                        Status.SUCCESS -> {
                            // The number and the whole body are stored before otpMessage fires.
                            // The message text comes from the server and may be null.
                            sharedPrefs.saveIdentifier(body.mobileNumber)
                            sharedPrefs.saveSignUpBodyTemp(body)
                            otpMessage.value = OtpValidationMessage(
                                result.data?.message,
                                body.mobileNumber
                            )
                        }
                        Status.ERROR -> {
                            // The raw error text is parsed into a structured body whose message
                            // decides between the existence check and a plain error.
                            val parseError = Utils.helpers.parseErrorBody(result.message)
                            // An already existing account is checked through the user check instead
                            parseError.message?.let { message ->
                                if (message.contains("exist", true)) {
                                    loginCheck(body, message)
                                    // Leaving the lambda here skips the errorMessage assignment
                                    // below, so the user-check outcome decides what the screen
                                    // shows. The "exist" match ignores case, so "Account EXISTS"
                                    // also lands here.
                                    return@addSource
                                }
                            }

                            errorMessage.value = parseError.message
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets loading again and sends a LoginBody holding only device info and the number; the
     * remaining fields are null or false.
     */
    fun loginCheck(body: SignUpBody, errorMsg: String) {
        loading.value = true
        viewModelScope.launch {
            val outbound = LoginBody(
                Utils.helpers.getDeviceInfo(sharedPrefs),
                body.mobileNumber,
                null,
                null,
                false
            )
            val data = networkRepository.userCheck(outbound)
            otpValidation.addSource(data) {
                it?.let { result ->
                    loading.value = false
                    when (result.status) {
                        Status.SUCCESS -> {
                            // A found user means the account really exists, so the original
                            // registration error passed in is shown.
                            errorMessage.value = errorMsg
                        }
                        Status.FAILURE -> {
                            errorMessage.value = result.message
                            loading.value = false
                        }
                        Status.ERROR -> {
                            val error = Utils.helpers.parseErrorBody(result.message)
                            // Code "1101" re-emits the unchanged body as signUpEvent. Code "1100"
                            // stores the number and emits an OTP prompt. Any other code shows the
                            // parsed error message.
                            when (error.code) {
                                "1101" -> {
                                    signUpEvent.value = body
                                }

                                "1100" -> {
                                    sharedPrefs.saveIdentifier(body.mobileNumber)
                                    // The prompt embeds <b> tags around the number and email, so
                                    // it needs HTML-aware rendering to show bold rather than
                                    // literal tags.
                                    val msg =
                                        "Please enter the 6 - digit code we just sent to <b>${body.mobileNumber}</b> and <b>${body.emailAddress}</b>"
                                    otpEvent.value =
                                        OtpValidationMessage(msg, body.mobileNumber)
                                }

                                else -> {
                                    errorMessage.value =
                                        Utils.helpers.parseErrorBody(result.message).message
                                }
                            }
                        }
                        else -> {
                        }
                    }

                }
            }
        }
    }

    fun onSignUpClicked(
        mobileNumber: String,
        email: String,
        country: String,
        referral: String
    ) {
        val phoneNumber = Utils.helpers.removeLeadingZero(mobileNumber)
        val deviceInfo = Utils.helpers.getDeviceInfo(sharedPrefs)
        // Only an exactly empty string becomes null; a referral of spaces is sent as typed.
        val referralCode = if (referral.isEmpty()) null else referral
        val body = SignUpBody(
            "test",
            "test",
            email,
            "test",
            country,
            phoneNumber,
            false,
            deviceInfo,
            null,
            referralCode
        )
        // The body goes straight to the network call without its own validation of email or
        // number.
        performSignUp(body)
    }

    fun validateIdentifier(identifier: String?) {
        identifier?.let {
            when {
                // The email check runs first. A null identifier, or one matching neither check,
                // leaves both prefill fields unchanged.
                Utils.helpers.isValidEmail(it) -> prefillEmail.value = it
                Utils.helpers.isValidPhone(it) -> prefillPhone.value = it
            }
        }
    }
}
