/*
 * Changes the user's password: changePassword builds a request that carries device info and sends
 * it through NetworkRepository. The resulting LiveData is fed into responseData, and each resource
 * it emits becomes a loading, success-response or error-message update for the screen to observe.
 */
package com.flutterwave.flybarter.features.security.changepassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ChangePassRequestBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class ChangePasswordViewModel(private val app: Application) : AndroidViewModel(app) {


    /**
     * Set to true synchronously before the coroutine starts, and to false as soon as any non-null
     * resource arrives.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * A MediatorLiveData, so each request's LiveData can be added as a source; every call to
     * changePassword adds one more.
     */
    val responseData = MediatorLiveData<GenericResponse>()
    val messageData = MutableLiveData<String>()

    /**
     * Built lazily on first use; networkRepository is created from it.
     */
    private val preferencesRepository by lazy {
        SharedPrefsRepository(getAppInstance().applicationContext)
    }
    private val networkRepository by lazy {
        NetworkRepository(preferencesRepository)
    }

    fun getAppInstance()  = app

    fun changePassword(oldPass: String, newPass: String) {
        loadingState.value = true
        viewModelScope.launch {
            // Device info is read through a newly built SharedPrefsRepository, not through the
            // lazy preferencesRepository.
            val info = Utils.helpers.getDeviceInfo(
                SharedPrefsRepository(
                    getAppInstance().applicationContext
                )
            )

            // The new password is sent as both newPassword and retypePassword.
            val body = ChangePassRequestBody(
                oldPassword = oldPass,
                retypePassword = newPass,
                newPassword = newPass,
                device = info
            )
            val data = networkRepository.changePassword(body)
            // The source is only observed while responseData itself has an active observer, such
            // as the screen in its started state.
            responseData.addSource(data) {
                it?.let { resource ->
                    loadingState.value = false
                    // A SUCCESS with null data posts nothing, and any status other than SUCCESS or
                    // ERROR only clears the loading state.
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let { response ->
                                responseData.value = response
                            }
                        }
                        Status.ERROR -> {
                            // The error text is parsed, and only the message it yields is shown to
                            // the user.
                            val error = Utils.helpers.parseErrorBody(resource.message)
                            messageData.value = error.message
                        }
                        else -> {}
                    }
                }
            }
        }
    }


}
