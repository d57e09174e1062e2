/*
 * Runs the one-time-code screen: it checks entered codes for sign-up and password reset, requests
 * a voice call, and reports outcomes to the UI through LiveData fields. Each network action sets
 * loading, launches in viewModelScope and attaches the repository's LiveData to a
 * MediatorLiveData, whose callback clears loading and passes the result to message, event and
 * analytics fields. The network repository, preferences store and event tracker are built lazily
 * on first use and shared by every method. The preferences store also feeds the network
 * repository.
 */
package com.flutterwave.flybarter.phoneverification

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.VoiceRequestBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class ValidateAccountViewModel(
    val app: Application
) : AndroidViewModel(app) {

    /**
     * Cleared at the start of each verify call and set only when the entered code is empty, so an
     * old message never survives a new attempt.
     */
    val otpError: MutableLiveData<String?> = MutableLiveData()

    val errorMessage: MutableLiveData<String?> = MutableLiveData()

    val loading = MutableLiveData<Boolean>()

    /**
     * Its own value is never set here; the UI must observe it, because a MediatorLiveData only
     * watches its added sources while it has an active observer.
     */
    val resultMediator = MediatorLiveData<Boolean>()

    val notGbEvent = SingleLiveEvent<Boolean>()

    val statusMessage = MutableLiveData<String?>()

    /**
     * First access also builds sharedPrefsRepository, since the network repository is constructed
     * with it.
     */
    private val repositoryLazy by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    val networkRepository: NetworkRepository
        get() = repositoryLazy

    private val prefsLazy by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val sharedPrefsRepository: SharedPrefsRepository
        get() = prefsLazy

    val forgotPassEvent = MutableLiveData<Boolean>()

    val callRequestMediator = MediatorLiveData<Boolean>()

    val messageToShow = MutableLiveData<String>()

    val emailIntent = MutableLiveData<Intent>()
    val phoneEvent = SingleLiveEvent<String>()

    /**
     * Created on the first analytics call, pairing the Mixpanel instance with the application
     * object cast to FlyBarterApp.
     */
    private val analyticsLazy by lazy {
        EventTracker(
            MixpanelAPI.getInstance(
                app.applicationContext,
                Constant.MIXPANEL_TOKEN
            ), getApplication() as FlyBarterApp
        )
    }

    val analytics: EventTracker
        get() = analyticsLazy

    fun logOtpInitiated() {
        analytics.trackEvent("onboarding-signup-otp-initiated")
    }

    /**
     * The result arrives through callRequestMediator, which must be observed for the callback
     * below to run.
     */
    fun requestVoiceCall() {
        analytics.trackRegistrationCallRequested()
        loading.value = true
        viewModelScope.launch {
            // The call is requested for the identifier stored in preferences, not for a value
            // passed in.
            val body = VoiceRequestBody(sharedPrefsRepository.fetchIdentifier())
            val liveData = networkRepository.voiceRequest(body)
            callRequestMediator.addSource(liveData, {
                if (it != null) {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            statusMessage.value = it.data?.message
                            callRequestMediator.value = true
                        }
                        // The raw error text goes through parseErrorBody, and only its message
                        // field reaches the UI.
                        Status.ERROR -> errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * ACTION_SENDTO with a mailto URI limits handlers to email apps; the intent is only published,
     * so the UI must observe emailIntent and start it.
     */
    fun openSupportEmail() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:help@support.example")
        emailIntent.value = intent
    }

    fun showMessage(msg: String) {
        messageToShow.value = msg
    }

    /**
     * Confirms a sign-up code through validateAccountSignUpv2; an empty code is rejected locally
     * and no request is made.
     */
    fun verifySignUpOtp(otp: String, phone: String) {
        otpError.value = null
        if (otp.isEmpty()) {
            otpError.value = "Enter a valid otp"
        } else {
            loading.value = true
            viewModelScope.launch {
                resultMediator.addSource(
                    networkRepository.validateAccountSignUpv2(
                        RegisterOtpConfirmBody(
                            otp,
                            phone
                        )
                    )
                ) { resource ->
                    if (resource != null) {
                        // Cleared for any non-null emission, before the status is checked.
                        loading.value = false
                        when (resource.status) {
                            Status.SUCCESS -> {
                                analytics.trackRegistrationCodeSubmitted()
                                // Success only forwards the phone number; unlike validateFormOtp,
                                // this path saves nothing to preferences.
                                phoneEvent.value = phone
                            }
                            Status.ERROR -> {
                                errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                                analytics.trackRegistrationCodeSubmittedAlt()
                            }
                            Status.LOADING -> {
                            }
                            else -> {}
                        }
                    }
                }

            }
        }
    }

    /**
     * Completes sign-up: on success it stores the returned user details and the identifier, then
     * tells the UI whether the account is outside GB.
     */
    fun validateFormOtp(otp: String, phone: String) {
        otpError.value = null
        if (otp.isEmpty()) {
            otpError.value = "Enter a valid otp"
        } else {
            // Read before the request starts, so trackSignUp reports the sign-up body as it stood
            // when the code was submitted.
            val signUpBody = sharedPrefsRepository.fetchSignUpBody()
            loading.value = true
            viewModelScope.launch {
                resultMediator.addSource(
                    networkRepository.validateAccountWithOtp(
                        RegisterOtpConfirmBody(
                            otp,
                            phone
                        )
                    )
                ) {
                    if (it != null) {
                        loading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                // User details are saved only when the response carries data, but
                                // the identifier below is saved on every success.
                                if (it.data != null) {
                                    val loginData = it.data
                                    // Nigerian accounts without an auto-charge setting default to off
                                    if (loginData.data != null && loginData.data!!.country == "NG" &&
                                        loginData.data!!.autoChargeCard == null
                                    ) {
                                        loginData.data!!.autoChargeCard = false
                                    }
                                    sharedPrefsRepository.saveUserDetails(loginData)
                                }
                                sharedPrefsRepository.saveIdentifier(phone)
                                statusMessage.value = "success"
                                // True whenever the country is anything but "GB", including when
                                // data or country is null; "NG" gives true, "GB" gives false.
                                notGbEvent.value = it.data?.data?.country != "GB"
                                analytics.trackSignUp(signUpBody, it.data)
                                analytics.trackRegistrationCodeSubmitted()
                            }
                            Status.ERROR -> {
                                statusMessage.value = "error"
                                errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                                analytics.trackRegistrationCodeSubmittedAlt()
                            }
                            Status.LOADING -> {
                            }
                            else -> {}
                        }

                    }
                }

            }
        }
    }

    /**
     * Makes no network call: it stores a reset body holding the code, the saved identifier and an
     * empty password, then raises forgotPassEvent.
     */
    fun verifyForgotPassOtp(otp: String) {
        otpError.value = null
        if (otp.isEmpty()) {
            otpError.value = "Enter a valid otp"
        } else {
            val prefs = sharedPrefsRepository
            val body = ForgotPassCompleteBody(
                otp = otp, identifier = prefs.fetchIdentifier(), password = ""
            )
            prefs.saveTempForgotPassBody(body)
            forgotPassEvent.value = true
        }
    }

    fun flushAnalytics() {
        analytics.flush()
    }


}
