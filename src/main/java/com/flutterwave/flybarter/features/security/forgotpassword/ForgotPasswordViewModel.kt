/*
 * Sends a forgot-password request for an identifier and reports progress, result and error through
 * LiveData that a screen observes. forgotPassStart raises loading, then attaches the repository's
 * LiveData as a source of response. When that source emits a non-null value, loading drops and the
 * status decides the route. On success a completion body carrying only the identifier is saved to
 * shared preferences, so a later reset step can read it back.
 */
package com.flutterwave.flybarter.features.security.forgotpassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassRequestBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(val app: Application) : AndroidViewModel(app) {
    val prefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }
    val loading = MutableLiveData<Boolean>()
    /**
     * A MediatorLiveData, so the repository's LiveData can be attached as a source and its results
     * re-published here.
     */
    val response = MediatorLiveData<GenericResponse>()
    val errorMessage = MutableLiveData<String>()
    private val message = MutableLiveData<String>()

    fun getMessage(): MutableLiveData<String> = message


    fun forgotPassStart(identifier: String) {
        loading.value = true
        viewModelScope.launch {
            response.addSource(networkRepository.forgotPass(ForgotPassRequestBody(identifier))) {
                it?.let { data ->
                    loading.value = false
                    when (data.status) {
                        Status.SUCCESS -> data.data?.let {
                            // Saved before response is set, so an observer reacting to response
                            // already finds the identifier stored.
                            prefsRepository.saveTempForgotPassBody(ForgotPassCompleteBody("", identifier, ""))
                            response.value = it
                        }
                        // The raw message is handed to parseErrorBody, and only the message field
                        // of the parsed result reaches the UI.
                        Status.ERROR -> errorMessage.value = Utils.helpers.parseErrorBody(data.message).message
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
