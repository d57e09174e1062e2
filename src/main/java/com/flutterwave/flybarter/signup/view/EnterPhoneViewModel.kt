/*
 * Checks a phone number against a country code and publishes the result. A failed format sets a
 * field error and a null number, and a success clears the error and publishes the formatted
 * number. The other streams are only exposed for the phone-entry screen to observe.
 */
package com.flutterwave.flybarter.signup.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.model.OtpValidationMessage
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

class EnterPhoneViewModel(val app: Application) : AndroidViewModel(app) {
    val progressVisible = MutableLiveData<Boolean>()
    val phoneError = MutableLiveData<String>()
    val otpMessage = MediatorLiveData<OtpValidationMessage>()
    val toastMessage = MutableLiveData<String>()
    val otpEvent = SingleLiveEvent<OtpValidationMessage>()
    /**
     * Typed as MutableLiveData but holds a SingleLiveEvent; it is set to null on invalid input,
     * which the screen ignores.
     */
    val formattedPhone: MutableLiveData<String> = SingleLiveEvent()
    val snackbarMessage = MutableLiveData<String>()
    val prefsRepo: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    private val networkRepo: NetworkRepository by lazy { NetworkRepository(prefsRepo) }


    fun validatePhone(ccp: String?, phone: String) {
        // A null country code leaves every stream unchanged, including any earlier error.
        ccp?.let { code ->
            val formatted = Utils.formatPhoneE164(app.applicationContext, phone, code)
            if (formatted == null) {
                phoneError.value = "Enter a valid phone"
                formattedPhone.value = null
            } else {
                phoneError.value = null
                formattedPhone.value = formatted

            }
        }
    }
}
