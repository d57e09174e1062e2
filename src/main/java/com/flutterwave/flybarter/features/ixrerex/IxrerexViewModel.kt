/*
 * Handles the identity-verification step: it reads stored user data, sends a transaction and scan
 * reference to the server, then refreshes the profile and shows the server's message.
 * verifyIxrerexReference sets isLoading, posts the request and, on success, passes the returned
 * message to showToast. showToast fetches the profile, saves it and only then clears isLoading and
 * publishes the toast. Each network result is bridged into messageLiveData as a temporary source,
 * so a UI observer must be active on messageLiveData for these callbacks to run. A source is
 * removed once it reports SUCCESS or ERROR.
 */
package com.flutterwave.flybarter.features.ixrerex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.VerificationStatus
import com.flutterwave.flybarter.data.model.requests.PostVerifyRequest
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class IxrerexViewModel(app: Application) : AndroidViewModel(app) {
    private val application = app

    /**
     * Bridges the repository's LiveData results into this ViewModel. Observers see "" after a
     * request ends and null when loadVerificationStatus starts.
     */
    val messageLiveData = MediatorLiveData<String>()
    val toastMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val userIdEvent = SingleLiveEvent<String>()
    val verificationStatusEvent = SingleLiveEvent<VerificationStatus>()

    val appContext: Application
        get() = application

    /**
     * Built on first use, which is the first trackScanError call. The cast throws
     * ClassCastException if the running Application is not FlyBarterApp.
     */
    val mixpanelHelper by lazy {
        EventTracker(
            MixpanelAPI.getInstance(
                appContext.applicationContext,
                Constant.MIXPANEL_TOKEN
            ), getApplication<Application>() as FlyBarterApp
        )
    }

    val sharedPrefsRepository by lazy {
        SharedPrefsRepository(appContext)
    }

    /**
     * Both repositories are lazy, so the first access here also creates sharedPrefsRepository.
     */
    val networkRepository by lazy {
        NetworkRepository(
            sharedPrefsRepository
        )
    }

    /**
     * Posts the id of the first stored user. Nothing is posted if user data is missing, the user
     * list is empty or the id is null.
     */
    fun fetchUserId() {
        val userId = sharedPrefsRepository.fetchUserData()?.user?.firstOrNull()?.id
        userId?.let { userIdEvent.value = it }
    }

    /**
     * Refreshes the profile and shows the given toast only if the refresh succeeds. isLoading is
     * cleared on both outcomes, which ends the loading state set in verifyIxrerexReference.
     */
    fun showToast(toast: String) {
        viewModelScope.launch {
            val meResponse = networkRepository.me()
            // Statuses other than SUCCESS and ERROR keep the source attached, so later emissions
            // from the same call still arrive here.
            messageLiveData.addSource(meResponse) {
                it?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            messageLiveData.removeSource(meResponse)
                            toastMessage.value = toast
                            // Assumes a successful profile response carries data; the non-null
                            // assertion throws if it does not.
                            sharedPrefsRepository.saveUserDetails(it.data!!)
                            messageLiveData.value = ""
                        }
                        Status.ERROR -> {
                            messageLiveData.removeSource(meResponse)
                            messageLiveData.value = ""
                            toastMessage.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Maps the first stored verification's status to a display event. "C" and "P" pass through,
     * while any other value, or an empty list, becomes "N/A". For example, an empty list gives
     * firstOrNull() == null, which gives "N/A". A missing first name is sent as "".
     */
    fun loadVerificationStatus() {
        messageLiveData.value = null
        val firstName = sharedPrefsRepository.fetchUserData()?.firstName ?: ""
        // No status is published when no verifications are stored
        val verifications = sharedPrefsRepository.fetchUserVerifications() ?: return
        val status = when (verifications.firstOrNull()?.status) {
            "C" -> VerificationStatus(
                firstName,
                "C"
            )
            "P" -> VerificationStatus(
                firstName,
                "P"
            )
            else -> VerificationStatus(
                firstName,
                "N/A"
            )
        }
        verificationStatusEvent.value = status
    }


    /**
     * Forwards the scan failure details to the analytics tracker by name, so argument order cannot
     * swap them.
     */
    fun trackScanError(errorCode: String?, scanReference: String?, errorMsg: String?) {
        mixpanelHelper.trackVerificationError(
            errorCode = errorCode,
            errorMessage = errorMsg,
            scanReference = scanReference
        )
    }

    /**
     * Loading starts here, but a successful verify does not end it. It is cleared only inside
     * showToast, which runs only when the response has a non-null message.
     */
    fun verifyIxrerexReference(transactionReference: String?, scanReference: String) {
        isLoading.value = true
        viewModelScope.launch {
            val request = PostVerifyRequest(transactionReference, scanReference)
            val verifyResponse = networkRepository.postVerify(request)
            messageLiveData.addSource(verifyResponse) {
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            messageLiveData.removeSource(verifyResponse)
                            val genericResponse: GenericResponse? = it.data
                            // The toast text comes from the server's message, not a local string.
                            genericResponse?.message?.let { msg ->
                                showToast(msg)
                            }
                        }
                        Status.ERROR -> {
                            messageLiveData.removeSource(verifyResponse)
                            // On failure loading ends here directly, because showToast is never
                            // reached.
                            isLoading.value = false
                            messageLiveData.value = ""
                            toastMessage.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
