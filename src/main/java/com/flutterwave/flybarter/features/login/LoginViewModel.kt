/*
 * Runs the login screen's sign-in flows: password, OTP, message-backed, fingerprint, new-device
 * token, forgot-password completion, OTP-based password change, and a second check against a
 * separate merchant login service. Each network call runs in viewModelScope and returns a LiveData
 * from NetworkRepository. That LiveData is attached as a source to one of the MediatorLiveData
 * fields, whose callback clears loading and pushes the outcome into the LiveData and
 * SingleLiveEvent fields the screen observes. State shared between calls lives in
 * SharedPrefsRepository: the identifier that performLogin stores on success or error is what
 * loginWithPassword, loginWithOtp, newDeviceLogin, resendOtp and the other helpers read back. A
 * successful password login ends in requestFingerprintLogin, or in raveLogin followed by
 * fetchMerchantEvents.
 */
package com.flutterwave.flybarter.features.login

import android.app.Application
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status.ERROR
import com.flutterwave.flybarter.data.Status.FAILURE
import com.flutterwave.flybarter.data.Status.SUCCESS
import com.flutterwave.flybarter.data.model.OtpValidationMessage
import com.flutterwave.flybarter.data.model.requests.IdentifierBody
import com.flutterwave.flybarter.data.model.requests.LoginBody
import com.flutterwave.flybarter.data.model.requests.NewDeviceLoginBody
import com.flutterwave.flybarter.data.model.requests.OtpResendBody
import com.flutterwave.flybarter.data.model.requests.RaveLoginBody
import com.flutterwave.flybarter.data.model.requests.SignUpChangePasswordBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import kotlinx.coroutines.launch

/**
 * Keeps no login state outside its LiveData fields and the preferences store, and sends every
 * outcome to observers rather than returning it.
 */
class LoginViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Created on first use; the network repository below is built on this same instance, so both
     * read and write one preferences store.
     */
    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(prefsRepository) }

    /**
     * Shared as the mediator for performLogin, raveLogin and fetchMerchantEvents; a
     * MediatorLiveData only observes its sources while it has an active observer, so the callbacks
     * below run only while the screen observes it.
     */
    val loginResult = MediatorLiveData<Boolean>()
    val newDeviceLoginResult = MediatorLiveData<Boolean>()
    val otpSendResult = MediatorLiveData<Unit>()

    val failureMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val fingerprintEvent = SingleLiveEvent<Boolean>()
    val otpValidationEvent = SingleLiveEvent<OtpValidationMessage>()
    val otpMessageEvent = SingleLiveEvent<String?>()
    val errorMessage = MutableLiveData<String?>()
    val lockedEvent = SingleLiveEvent<Boolean>()
    val fingerprintErrorMessage = MutableLiveData<String?>()
    val fingerprintCredentials = MutableLiveData<Array<out String>>()
    /**
     * Set to the just-used password only when the device has fingerprint hardware but no
     * fingerprint username is saved.
     */
    val pendingPassword = MutableLiveData<String?>()
    val deviceVerificationRequired = MutableLiveData<Boolean>()
    val passwordChangeResult = MediatorLiveData<GenericResponse>()
    val resendOtpResult = MediatorLiveData<GenericResponse>()
    val forgotPassResult = MediatorLiveData<GenericResponse>()

    val raveLoginFailed = MediatorLiveData<Boolean>()
    val navigateToRaveAlpha = MediatorLiveData<Boolean>()
    val navigateToHome = MutableLiveData<Boolean>()

    /**
     * False after onFingerprintError or onFingerprintChanged clear the saved username.
     */
    private fun hasSavedFingerprint() = prefsRepository.fetchFingerprintUsername() != null

    /**
     * A non-null otp selects the OTP login endpoint; otherwise msg (possibly null) goes into the
     * normal login body.
     */
    fun performLogin(identifier: String, pass: String = "", msg: String? = null, withRaveLogin: Boolean = false, otp: String? = null) {
        loading.value = true
        viewModelScope.launch {
            val networkLoginResponse = if (otp != null) {
                networkRepository.loginThroughOtp(LoginBody(Utils.helpers.getDeviceInfo(prefsRepository), identifier, null, pass, false, msg, otp))
            } else {
                networkRepository.login(LoginBody(Utils.helpers.getDeviceInfo(prefsRepository), identifier, null, pass, false, msg))
            }
            // Runs for each value the response LiveData emits; null emissions are ignored and
            // leave loading set.
            loginResult.addSource(networkLoginResponse) { result ->
                if (result != null) {
                    loading.value = false
                    when (result.status) {
                        SUCCESS -> {
                            result.data?.let {
                                it.data?.let { response ->
                                    if (response.country == "NG" && (response.autoChargeCard == null)) {
                                        response.autoChargeCard = false
                                    }
                                    // Only the first user in the list is registered with Intercom;
                                    // an empty list skips registration and the attribute update.
                                    response.user.firstOrNull()?.let {
                                        val registration = Registration.create().withUserId(it.id)
                                        Intercom.client().registerIdentifiedUser(registration)
                                        val attributes = UserAttributes.Builder()
                                            .withName(response.firstName)
                                            .withEmail(it.emailAddress)
                                            .build()
                                        Intercom.client().updateUser(attributes)
                                    }
                                }
                                // Each wallet flagged as default is saved in list order, so with
                                // two defaults the later one stays selected.
                                prefsRepository.saveUserDetails(it)
                                it.wallets?.forEach { wallet ->
                                    if (wallet.isDefault) {
                                        prefsRepository.saveSelectedWallet(wallet)
                                    }
                                }
                            }
                            // Identifier and password are stored only after a successful login;
                            // later helpers read them back from preferences.
                            prefsRepository.saveIdentifier(identifier)
                            prefsRepository.savePassword(pass)
                            // With withRaveLogin the fingerprint step is deferred to
                            // fetchMerchantEvents, which calls requestFingerprintLogin when no
                            // merchant events are found or the fetch errors.
                            if (withRaveLogin) {
                                raveLogin(identifier, pass, false)
                            } else {
                                requestFingerprintLogin(pass)
                            }
                            // Creates the lazy Mixpanel tracker on the first successful login if
                            // it does not exist yet.
                            mixpanelTracker.trackLogin(result.data)
                        }
                        ERROR -> {
                            // Stored even on error so the follow-up steps chosen below can read
                            // the identifier back through fetchIdentifier.
                            prefsRepository.saveIdentifier(identifier)
                            val errorResponse = Utils.helpers.parseErrorBody(result.message)
                            // The server's error code selects the follow-up step
                            when (errorResponse?.code) {
                                "150" -> {
                                    // Code "150" sends the server's message together with the
                                    // identifier to the OTP validation step.
                                    otpValidationEvent.value =
                                        OtpValidationMessage(errorResponse.message, identifier)
                                }
                                "460" -> {
                                    deviceVerificationRequired.value = true
                                }
                                "320" -> {
                                    // Code "320" requests an OTP first; a null server message
                                    // becomes an empty string shown once the send succeeds.
                                    sendOtpAfterMultipleAttempts(errorResponse.message ?: "")
                                }
                                "900" -> {
                                    // Code "900" stores the password before signalling the locked
                                    // state.
                                    prefsRepository.savePassword(pass)
                                    lockedEvent.value = true
                                }
                                else -> {
                                    // Any other or missing code shows the parsed server message,
                                    // which is null when the body cannot be parsed.
                                    errorMessage.value =
                                        Utils.helpers.parseErrorBody(result.message)?.message
                                }
                            }
                        }
                        FAILURE -> {
                            failureMessage.value =
                                Utils.helpers.parseErrorBody(result.message)?.message
                            loading.value = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Uses the identifier saved by an earlier login attempt, not one typed on this call.
     */
    fun loginWithPassword(pass: String = "", withRaveLogin: Boolean = false) = performLogin(prefsRepository.fetchIdentifier(), pass, withRaveLogin = withRaveLogin)

    fun loginWithMessage(msg: String, pass: String) = performLogin(prefsRepository.fetchIdentifier(), pass, msg = msg)

    fun loginWithOtp(password: String, otp: String) = performLogin(prefsRepository.fetchIdentifier(), password, otp = otp)

    /**
     * Emits fingerprintEvent true in every case except one: API 23 or later, with a
     * FingerprintManager, hardware detected and no saved fingerprint username, which sets
     * pendingPassword instead. For example, a first login on a phone with a sensor goes to
     * pendingPassword, while a phone with no sensor goes straight to fingerprintEvent.
     */
    fun requestFingerprintLogin(pass: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The nullable cast lets a missing fingerprint service fall through to the run block
            // below.
            val fingerPrintManager = app.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

            fingerPrintManager?.let {
                if (it.isHardwareDetected) {
                    if (hasSavedFingerprint()) {
                        fingerprintEvent.value = true
                    } else {
                        pendingPassword.value = pass
                    }
                } else {
                    fingerprintEvent.value = true
                }
            } ?: run {
                fingerprintEvent.value = true
            }
        } else {
            fingerprintEvent.value = true
        }
    }

    /**
     * Sends the verification token with the stored identifier and fresh device info.
     */
    fun newDeviceLogin(token: String) {
        loading.value = true
        viewModelScope.launch {
            val networkLoginResponse = networkRepository.newDeviceLogin(NewDeviceLoginBody(Utils.helpers.getDeviceInfo(prefsRepository), token, prefsRepository.fetchIdentifier()))
            newDeviceLoginResult.addSource(networkLoginResponse) { result ->
                if (result != null) {
                    loading.value = false
                    when (result.status) {
                        // The stored password is read first, then cleared by also before
                        // performLogin runs; the follow-up login's success branch saves it again.
                        SUCCESS -> performLogin(prefsRepository.fetchIdentifier(), prefsRepository.fetchPassword().also { prefsRepository.savePassword(null) })
                        ERROR -> errorMessage.value = Utils.helpers.parseErrorBody(result.message)?.message
                        FAILURE -> {
                            failureMessage.value = Utils.helpers.parseErrorBody(result.message)?.message
                            loading.value = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun onFingerprintFallback() {
        fingerprintEvent.value = true
    }

    fun onFingerprintError() {
        // Clearing the saved username makes hasSavedFingerprint false, so the next successful
        // login on a device with hardware sets pendingPassword again.
        prefsRepository.saveFingerprintUsername(null)
        fingerprintErrorMessage.value = "An error occurred while authenticating user. Try password login"
    }

    fun onFingerprintChanged() {
        // Same reset as onFingerprintError, with a message about changed fingerprint settings.
        prefsRepository.saveFingerprintUsername(null)
        fingerprintErrorMessage.value = "A change in your fingerprint settings has been noticed. For security reasons, you need to login with your passcode"
    }

    fun dismissDeviceVerification() {
        deviceVerificationRequired.value = false
    }

    /**
     * Acts only when a fingerprint username is saved and equals the stored identifier; otherwise
     * nothing is emitted.
     */
    fun loginWithFingerprint() {
        prefsRepository.fetchFingerprintUsername()?.let {
            if (prefsRepository.fetchIdentifier() == it) {
                // Stored credentials that split into fewer than two parts are handled as a
                // fingerprint error, which also clears the saved username.
                parseStoredCredentials()?.let { creds -> fingerprintCredentials.value = creds } ?: onFingerprintError()
            }
        }
    }

    // The stored value holds its parts joined by "DELIMITER"; fewer than two parts is unusable
    private fun parseStoredCredentials(): Array<out String>? = prefsRepository.fetchEncryptedPass().split("DELIMITER".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().let { if (it.size < 2) null else it }

    fun completeForgotPassword(pass: String) {
        // Does nothing when no forgot-password body was stored earlier; otherwise that stored body
        // gets the new password and is sent.
        prefsRepository.fetchTempForgotPassBody()?.apply {

            password = pass

            viewModelScope.launch {
                val networkLoginResponse = networkRepository.forgotPassComplete(this@apply)
                // Set after the request LiveData is obtained, then cleared in the callback.
                loading.value = true
                forgotPassResult.addSource(networkLoginResponse) { result ->
                    if (result != null) {
                        loading.value = false
                        when (result.status) {
                            // A successful reset logs in at once with the new password and the
                            // stored identifier.
                            SUCCESS -> loginWithPassword(pass)
                            ERROR -> failureMessage.value =
                                Utils.helpers.parseErrorBody(result.message)?.message
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Results go into loginResult, the same mediator performLogin uses.
     */
    fun raveLogin(identifier: String, password: String, raveOnly: Boolean, msg: String? = null) {
        loading.value = true
        viewModelScope.launch {
            val networkLoginResponse =
                networkRepository.raveLoginCheck(RaveLoginBody(identifier, password))
            loginResult.addSource(networkLoginResponse) { result ->
                if (result != null) {
                    loading.value = false
                    when (result.status) {
                        SUCCESS -> {
                            // On success the merchant's barter_id and the whole response go on to
                            // fetchMerchantEvents, which decides navigation.
                            result.data?.let { fetchMerchantEvents(it.data.barter_id, raveOnly, password, it) }
                        }
                        ERROR -> {
                            // On error a caller-supplied msg is shown; without one,
                            // raveLoginFailed is raised. Other statuses only clear loading.
                            msg?.let { errorMessage.value = it } ?: run { raveLoginFailed.value = true }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Resends to the identifier stored in preferences.
     */
    fun resendOtp() {
        val identifier = prefsRepository.fetchIdentifier()
        viewModelScope.launch {
            val networkLoginResponse = networkRepository.resendOtp(OtpResendBody(identifier))
            loading.value = true
            resendOtpResult.addSource(networkLoginResponse) { result ->
                if (result != null) {
                    loading.value = false
                    when (result.status) {
                        // On success the raw result message is shown through failureMessage; error
                        // and failure messages are parsed first.
                        SUCCESS -> failureMessage.value = result.message
                        ERROR -> failureMessage.value =
                            Utils.helpers.parseErrorBody(result.message)?.message
                        FAILURE -> {
                            failureMessage.value =
                                Utils.helpers.parseErrorBody(result.message)?.message
                            loading.value = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * msg is the server text from performLogin's "320" branch, and it reaches otpMessageEvent only
     * after the OTP send succeeds.
     */
    fun sendOtpAfterMultipleAttempts(msg: String) {
        loading.value = true
        viewModelScope.launch {
            val networkResponse = networkRepository.sendOtpToVerifyAfterMultipleLoginAttempt(IdentifierBody(prefsRepository.fetchIdentifier()))
            otpSendResult.addSource(networkResponse) { result ->
                loading.value = false
                // Unlike the other callbacks, result is used without a null check here.
                when (result.status) {
                    SUCCESS -> {
                        otpMessageEvent.value = msg
                    }
                    ERROR -> {
                        errorMessage.value =
                            Utils.helpers.parseErrorBody(result.message)?.message
                    }
                    FAILURE -> {
                        failureMessage.value =
                            Utils.helpers.parseErrorBody(result.message)?.message
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends identifier, new password and OTP to the sign-up password change endpoint, then logs in
     * with the new password on success.
     */
    fun changePasswordWithOtp(otp: String, pass: String) {
        val identifier = prefsRepository.fetchIdentifier()
        viewModelScope.launch {
            val response = networkRepository.changeNfcSignUpPassword(
                SignUpChangePasswordBody(
                    identifier,
                    pass,
                    otp
                )
            )
            loading.value = true
            passwordChangeResult.addSource(response) { result ->
                if (result != null) {
                    loading.value = false
                    when (result.status) {
                        SUCCESS -> loginWithPassword(pass)
                        ERROR -> failureMessage.value =
                            Utils.helpers.parseErrorBody(result.message)?.message
                        FAILURE -> {
                            failureMessage.value =
                                Utils.helpers.parseErrorBody(result.message)?.message
                            loading.value = false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * On success with no events: raveOnly shows a message, otherwise it falls back to the
     * fingerprint step. With events, the merchant login is saved and raveOnly goes to
     * navigateToRaveAlpha, otherwise to navigateToHome. On error, raveOnly raises raveLoginFailed,
     * otherwise it falls back to the fingerprint step.
     */
    fun fetchMerchantEvents(
        barterId: String,
        raveOnly: Boolean,
        password: String,
        raveLogInResponse: RaveLoginResponse
    ) {
        loading.value = true
        viewModelScope.launch {
            val merchantEventResponse = networkRepository.fetchRaveMerchantEvents(barterId)
            loginResult.addSource(merchantEventResponse) { result->
                loading.value = false
                result?.let {
                    when (result.status) {
                        SUCCESS -> {
                            // Null data, null searchResult, null items or an empty list all count
                            // as having no events.
                            if (result.data?.searchResult?.items.isNullOrEmpty()) {
                                if (raveOnly) {
                                    failureMessage.value = "Sorry, No events available to manage"
                                } else {
                                    requestFingerprintLogin(password)
                                }
                            } else if (raveOnly) {
                                prefsRepository.saveAlphaUserDetails(raveLogInResponse)
                                navigateToRaveAlpha.value = true
                            } else {
                                prefsRepository.saveAlphaUserDetails(raveLogInResponse)
                                prefsRepository.hasBothBarterAndRaveAccountExists()
                                navigateToHome.value = true
                            }
                        }
                        ERROR -> {
                            if (raveOnly) {
                                raveLoginFailed.value = true
                            } else {
                                requestFingerprintLogin(password)
                            }
                        }
                        else -> {}
                    }
                }
            }

        }
    }

    /**
     * The application must be a FlyBarterApp, or the cast throws when the tracker is first
     * created.
     */
    val mixpanelTracker: EventTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, getApplication<Application>() as FlyBarterApp)
    }

    fun flushAnalytics() {
        // Creates the tracker if no earlier login has done so.
        mixpanelTracker.flush()
    }
}
