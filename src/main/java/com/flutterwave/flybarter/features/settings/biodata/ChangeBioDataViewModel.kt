/*
 * Checks a new email or phone number and, if it is not blank, sends a request to start verifying
 * it. submitBioData picks the request shape from type and passes it to initiateVerifyBioData. That
 * method raises loading, calls the network repository and attaches the returned LiveData to
 * response. Each emitted resource clears loading and pushes either successMessage or errorMessage.
 * The callbacks only run while response has an active observer.
 */
package com.flutterwave.flybarter.features.settings.biodata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.requests.InitiateVerifyBioDataBody
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.data.responses.InitiateVerifyBioDataResponse
import kotlinx.coroutines.launch

class ChangeBioDataViewModel(val app: Application) : AndroidViewModel(app) {
    val errorMessage = SingleLiveEvent<String>()
    val loading = MutableLiveData<Boolean>()
    val successMessage = SingleLiveEvent<String>()
    /**
     * Only hosts network sources; nothing here sets its value, so results reach the screen through
     * the message events instead.
     */
    val response = MediatorLiveData<InitiateVerifyBioDataResponse>()
    /**
     * Both repositories are created on first use, and the network one is built on top of the
     * preferences one.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }


    // validates the input field and then call the network operation
        fun submitBioData(data: String, type: Int, countryCode: String) {
            // type 0 is an email, type 1 is a phone number
            when (type) {
                // Any type other than 0 or 1 falls through the when and does nothing, not even an
                // error.
                0 -> {
                    if (data.isBlank()) {
                        errorMessage.value = "Enter an email"
                    } else {
                        val verifyBioData = InitiateVerifyBioDataBody("email", data, null)

                        initiateVerifyBioData(verifyBioData)
                    }
                }
                1 -> {
                    if (data.isBlank()) {
                        errorMessage.value = "Enter a valid phone number"
                    } else {
                        // The identifier is countryCode followed by the number as returned by
                        // removeLeadingZero; the email body passes null as its third argument,
                        // while this uses the two-argument form.
                        val verifyBioData = InitiateVerifyBioDataBody("phone", countryCode + Utils.helpers.removeLeadingZero(data))

                        initiateVerifyBioData(verifyBioData)
                    }
                }
            }

        }


    // initiate verifying bioData process
    private fun initiateVerifyBioData(body: InitiateVerifyBioDataBody) {
        loading.value = true

        viewModelScope.launch {
            val networkResult = networkRepository.initiateUpdateBioData(body)

            // Every call adds a new source, so a repeated submission attaches another LiveData to
            // the same mediator.
            response.addSource(networkResult) { resource: Resource<InitiateVerifyBioDataResponse>? ->
                resource?.also {
                    loading.value = false

                    when (it.status) {
                        Status.SUCCESS -> {
                            // Only a success with a non-null message emits successMessage; other
                            // statuses emit the server's error message.
                            it.data?.message?.also { m ->
                                successMessage.value = m
                            }
                        }

                        else -> {
                            // Any status except SUCCESS lands here, and if the parsed body has no
                            // message the fixed fallback text is shown.
                            errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                                ?: "Something went wrong, please try again"
                        }
                    }

                }
            }
        }
    }
}
