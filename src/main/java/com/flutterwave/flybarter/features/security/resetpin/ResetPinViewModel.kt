/*
 * Checks that a new PIN matches its confirmation and, if it does, sends a reset request with the
 * one-time code through the network repository. Loading, error, message and result values are
 * published as LiveData for a screen to observe. Both repositories are created lazily on first
 * access, and the network repository is built from the shared-prefs one, so reading
 * networkRepository also creates sharedPrefsRepository. A mismatch sets only errorMessage and
 * never touches loading or the network.
 */
package com.flutterwave.flybarter.features.security.resetpin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.ResetPinBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class ResetPinViewModel(
    val app: Application
) : AndroidViewModel(app) {

    private val sharedPrefsRepositoryLazy: Lazy<SharedPrefsRepository> = lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    private val networkRepositoryLazy: Lazy<NetworkRepository> = lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    private val _isLoading = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    /**
     * The mediator lets the LiveData returned by resetPin be attached as a source, and it only
     * forwards responses while resetResultLiveData has an active observer.
     */
    private val _resetResult = MediatorLiveData<GenericResponse>()
    private val _message = MutableLiveData<String>()

    val loading: MutableLiveData<Boolean> get() = _isLoading
    val errorMessageLiveData: MutableLiveData<String> get() = _errorMessage
    val resetResultLiveData: MediatorLiveData<GenericResponse> get() = _resetResult
    val message: MutableLiveData<String> get() = _message

    val networkRepository: NetworkRepository get() = networkRepositoryLazy.value

    val sharedPrefsRepository: SharedPrefsRepository get() = sharedPrefsRepositoryLazy.value

    fun submitResetPin(
        otp: String,
        pin: String,
        confirmedPin: String
    ) {
        // This is an exact string comparison, so "1234" and "1234 " count as different and the
        // request is not sent.
        if (pinsMatch(pin, confirmedPin)) {
            makeResetOtpRequest(otp, pin)
        } else {
            _errorMessage.value = "Your pin does not match"
        }
    }

    private fun pinsMatch(
        pin: String,
        confirmedPin: String
    ): Boolean {
        return pin == confirmedPin
    }

    private fun makeResetOtpRequest(
        otp: String,
        pin: String
    ) {
        _isLoading.value = true
        viewModelScope.launch {
            // The same pin fills both pin positions of the body, because the two entries were
            // already found equal.
            val resetPinBody = ResetPinBody("2", pin, pin, otp)
            val resetOtpResponse = networkRepository.resetPin(resetPinBody)
            _resetResult.addSource(resetOtpResponse) { resource ->
                resource?.let {
                    // Loading is cleared for every non-null resource, including statuses that fall
                    // into the empty else branch.
                    _isLoading.value = false
                    when (resource.status) {
                        Status.SUCCESS -> {
                            // A success with null data leaves both the message and the result
                            // unchanged.
                            resource.data?.let {
                                _message.value = it.message
                                _resetResult.value = it
                            }
                        }
                        Status.ERROR -> {
                            // The error text is parsed from the resource message and goes to
                            // message, not errorMessage, so observers of errorMessageLiveData only
                            // see PIN mismatches.
                            val errorMessage = Utils.parseErrorBody(resource.message).message
                            _message.value = errorMessage
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
