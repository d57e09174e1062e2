/*
 * Completes a bio data change by sending the entered code, can request a new code, and saves the
 * verified identifier. submitOtp checks the code and builds the body. completeVerifyBioData and
 * resendOtp raise loading, call the network repository and attach the returned LiveData to
 * response, whose callbacks turn each result into message events. In the expected order, a
 * successful completion emits successMessage, the screen calls saveIdentifier, and that fires
 * otpSentEvent.
 */
package com.flutterwave.flybarter.features.settings.biodata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.requests.CompleteVerifyBioDataBody
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody
import com.flutterwave.flybarter.data.responses.CompleteVerifyBioDataResponse
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class VerifyBioDataOtpViewModel(val app: Application) : AndroidViewModel(app) {
    val errorMessage = SingleLiveEvent<String>()
    val otpSentEvent = SingleLiveEvent<Unit>()
    val successMessage = SingleLiveEvent<String>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Its value is never set here; it exists so that sources added to it are observed while the
     * screen holds an observer.
     */
    val response = MediatorLiveData<CompleteVerifyBioDataResponse>()
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }

    val analytics by lazy {
        val mixPanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(mixPanel, getApplication<FlyBarterApp>())
    }

    fun trackVerifyClick() {
        analytics.trackEvent("verify-bioData-clicked")
    }

    /**
     * Stores the identifier in shared preferences and only then fires otpSentEvent, so the save
     * happens before the screen reacts.
     */
    fun saveIdentifier(identifier : String) {
        sharedPrefsRepository.saveIdentifier(identifier)
        otpSentEvent.value = Unit
    }

    // complete verifying bioData process
    private fun completeVerifyBioData(body: CompleteVerifyBioDataBody) {
        loading.value = true

        viewModelScope.launch {
            val networkResult = networkRepository.completeUpdateBioData(body)

            response.addSource(networkResult) { resource: Resource<CompleteVerifyBioDataResponse>? ->
                resource?.also {
                    loading.value = false

                    // Any status besides SUCCESS and ERROR emits no message, though loading was
                    // already cleared above.
                    when (it.status) {
                        Status.SUCCESS -> {
                            // A success without a message emits nothing; with one, the message
                            // goes out as successMessage and the fixed text goes out through
                            // errorMessage for display.
                            it.data?.message?.also { m ->
                                successMessage.value = m
                                errorMessage.value = "Update successful, kindly login."
                            }
                        }

                        Status.ERROR -> {
                             errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    // validates the input field and then call the network operation
    fun submitOtp(otp: String, type: Int, data: String) {
            // type 0 is an email, type 1 is a phone number
            when (type) {
                // Types other than 0 and 1 fall through without any message or request.
                0 -> {
                    // A blank code or one shorter than six characters is rejected: "12345" fails
                    // on length, six spaces fail on isBlank, and "123456" goes through.
                    if (otp.isBlank() || otp.length < 6) {
                        errorMessage.value = "Fill in the OTP"
                    } else {
                        val verifyBioData = CompleteVerifyBioDataBody("email", data, otp, null)
                        completeVerifyBioData(verifyBioData)
                    }
                }
                1 -> {
                    if (otp.isBlank() || otp.length < 6) {
                        errorMessage.value = "Fill in the OTP"
                    } else {
                        // fire actual completeVerifyBioData
                        val verifyBioData = CompleteVerifyBioDataBody("phone", data, otp)

                        completeVerifyBioData(verifyBioData)
                    }

                }
            }

    }

    /**
     * Unlike submitBioData, no country code is added here; the value from the fragment arguments
     * is used as is.
     */
    fun resendOtp(type: Int, data: String) {
        loading.value = true
        viewModelScope.launch {
            val body = if (type == 0) InitiateVerifyBioDataBody("email", data, null) else InitiateVerifyBioDataBody("phone", data)
            val networkResult = networkRepository.initiateUpdateBioData(body)
            // Reuses response as host even though this source carries initiate responses; statuses
            // other than SUCCESS and ERROR only clear loading.
            response.addSource(networkResult) {
                loading.value = false
                // A new code only tells the user it was sent; otpSentEvent ends the change.
                if (it?.status == Status.SUCCESS) errorMessage.value = it.data?.message
                else if (it?.status == Status.ERROR) errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
            }
        }
    }
}
