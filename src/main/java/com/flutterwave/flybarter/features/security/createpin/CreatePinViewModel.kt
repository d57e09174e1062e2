/*
 * Sets the user's transaction PIN on the server, then reloads the user's profile before reporting
 * success. onPinComplete sends the PIN and, if the server accepts it, records the PIN in the
 * response's extra and passes that response to fetchMe. fetchMe fetches the current user, saves
 * the details to shared preferences and only then emits the saved response on responseLiveData.
 * Both steps share loading and errorMessage, which the screen observes.
 */
package com.flutterwave.flybarter.features.security.createpin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class CreatePinViewModel(val app: Application): AndroidViewModel(app) {

    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    var loading = MutableLiveData<Boolean>()

    /**
     * Each request's LiveData is attached here as a source, and sources are only observed while
     * this mediator has an active observer.
     */
    val responseLiveData = MediatorLiveData<GenericResponse>()

    var errorMessage = MutableLiveData<String>()

    /**
     * The second step after a successful PIN set; genericResponse is emitted unchanged once the
     * profile has been saved.
     */
    fun fetchMe(genericResponse: GenericResponse){
        loading.value = true
        viewModelScope.launch {
            val data = networkRepository.me()

            responseLiveData.addSource(data){
                // Cleared on every emission from the profile source, whatever its status.
                loading.value = false
                when(it.status){
                    Status.SUCCESS -> {
                        it.data?.let { _data ->
                            sharedPrefsRepository.saveUserDetails(_data)
                        }

                        responseLiveData.value = genericResponse
                    }
                    Status.ERROR -> {
                        errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Step one: sends the PIN as type 1 with no second PIN.
     */
    fun onPinComplete(pin: String){
        loading.value = true
        viewModelScope.launch {
            val data = networkRepository.setTxPin(PinBody(pin = pin, pin2 = null, type = 1))

            responseLiveData.addSource(data){resource ->
                resource?.let {
                    // Cleared here, but set to true again at once by fetchMe when the PIN was
                    // accepted.
                    loading.value = false
                    when(resource.status){
                        Status.SUCCESS -> {
                            resource.data?.let {response ->
                                response.extra = pin
                                fetchMe(response)
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(resource.message).message

                        }
                        else -> {}
                    }

                }
            }
        }

    }
}
