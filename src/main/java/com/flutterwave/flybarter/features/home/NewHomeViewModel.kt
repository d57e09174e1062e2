/*
 * Drives the identifier check that decides where onboarding goes next. onIdentifierEntered sets a
 * loading flag, sends a LoginBody to the network repository, and attaches the returned LiveData to
 * a MediatorLiveData. When the result arrives, the observer clears loading and routes the outcome
 * into exactly one of several LiveData or single-shot events, based on the account flags or error
 * code. The identifiers are persisted to shared preferences on success so restoreIdentifier can
 * refill the input later. The repositories and tracker are lazily built and shared by every call.
 */
package com.flutterwave.flybarter.features.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.OtpValidationMessage
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.responses.UserCheckResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class NewHomeViewModel(val app: Application) :
    AndroidViewModel(app) {

    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    val analyticsTracker: EventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN),
            getApplication<FlyBarterApp>()
        )
    }

    /**
     * The observer below never sets this mediator's own value; it works as a hub, and its sources
     * are observed only while the mediator itself has active observers, so the screen must observe
     * it for any routing to happen.
     */
    val userCheckLiveData = MediatorLiveData<UserCheckResponse>()
    /**
     * Remembers the last attached source so a new request can detach it and stale results stop
     * routing.
     */
    private var userCheckSource: LiveData<Resource<UserCheckResponse>>? = null
    val identifierErrorLiveData = MutableLiveData<String>()
    private val identifierMutableLiveData = MutableLiveData<String>()
    val messageEvent = SingleLiveEvent<String>()
    val otpMessageEvent = SingleLiveEvent<OtpValidationMessage>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var raveLoginLiveData = MutableLiveData<String>()
    var loginPromptLiveData = MutableLiveData<String>()
    var signupLiveData = MutableLiveData<String>()
    var socialLoginLiveData = MutableLiveData<String>()
    var existingAccountLiveData = MutableLiveData<String>()
    var savedIdentifierLiveData = MutableLiveData<String>()
    var firstNameLiveData = MutableLiveData<String>()

    fun onIdentifierEntered(
        identifier: String,
        phoneIdentifier: String?
    ) {
        // Set before the coroutine starts and cleared in the observer on any non-null result, so a
        // null emission leaves the spinner on.
        loadingLiveData.value = true
        viewModelScope.launch {
            val body = LoginBody(
                Utils.helpers.getDeviceInfo(sharedPrefsRepository),
                identifier,
                null,
                null,
                false
            )

            val response = networkRepository.userCheck(body)
            // Removing the previous source first means that if the identifier is submitted twice,
            // only the latest response drives navigation.
            userCheckSource?.let { userCheckLiveData.removeSource(it) }
            userCheckSource = response
            userCheckLiveData.addSource(response, object :
                Observer<Resource<UserCheckResponse>> {
                override fun onChanged(it: Resource<UserCheckResponse>?) {
                    if (it == null) return
                    loadingLiveData.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A success without data returns silently; loading is already false by
                            // this point.
                            val response = it.data ?: return

                            sharedPrefsRepository.saveIdentifier(identifier)
                            sharedPrefsRepository.savePhoneIdentifierWithoutCountryCode(phoneIdentifier)
                            // Precedence is socialLogin, then requirePasswordChange, then the Rave
                            // flag: for example exist=true, socialLogin=false,
                            // requirePasswordChange=false, hasARaveAccount="Y" sends the
                            // identifier to loginPromptLiveData.
                            if (response.exist) {
                                if (response.socialLogin) {
                                    socialLoginLiveData.value = identifier
                                } else if (response.requirePasswordChange) {
                                    firstNameLiveData.value = response.firstName
                                } else {
                                    // The flag is compared as the string "Y"; any other value,
                                    // including null, counts as no Rave account.
                                    if (response.hasARaveAccount == "Y") {
                                        loginPromptLiveData.value = identifier
                                    } else {
                                        existingAccountLiveData.value = identifier
                                    }
                                }
                            } else {
                                // For a new user, both branches record the account-start event and
                                // differ only in which LiveData receives the identifier.
                                if (response.hasARaveAccount == "Y") {
                                    raveLoginLiveData.value = identifier
                                    analyticsTracker.trackAccountStarted()
                                } else {
                                    signupLiveData.value = identifier
                                    analyticsTracker.trackAccountStarted()
                                }
                            }
                        }
                        // The error body's code selects the route: 1100 leads to OTP entry, 1101
                        // goes to messageEvent, and anything else shows the parsed message as an
                        // identifier error.
                        Status.ERROR -> {
                            // 1100 , 1101
                            when (Utils.helpers.parseErrorBody(it.message).code) {
                                "1100" -> {
                                    sharedPrefsRepository.saveIdentifier(identifier)
                                    // The identifier is saved before the OTP prompt so later steps
                                    // can read it back, and the prompt wraps it in bold markup.
                                    otpMessageEvent.value =
                                        OtpValidationMessage(
                                            "Please enter the 6 - digit code we just sent to <b>${identifier}</b>",
                                            identifier
                                        )
                                }
                                "1101" -> {
                                    messageEvent.value = identifier

                                }
                                else -> {
                                    identifierErrorLiveData.value = Utils.helpers.parseErrorBody(it.message).message
                                }
                            }
                        }
                        // FAILURE shows the parsed message, or null if the body cannot be parsed,
                        // as the identifier error.
                        Status.FAILURE -> {
                            val body = Utils.helpers.parseErrorBody(it.message)
                            identifierErrorLiveData.value = body?.message
                            loadingLiveData.value = false
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    fun restoreIdentifier() {
        // Prefers the phone number without its country code saved on success, and falls back to
        // the raw identifier, which the 1100 path also saves.
        savedIdentifierLiveData.value = sharedPrefsRepository.phoneIdentifierWithoutCountryCode ?: sharedPrefsRepository.fetchIdentifier()
    }
}
