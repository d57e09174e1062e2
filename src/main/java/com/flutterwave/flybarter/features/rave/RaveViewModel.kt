/*
 * Prepares a payment from the stored user. It wraps the user data with the secret key, a public
 * key, the reference and the amount into a CustomerKey event for RaveActivity. It also decides
 * whether the saved-card info screen must be shown. customerKey exposes the latest event value, so
 * the activity can still read the txRef when the payment result returns.
 */
package com.flutterwave.flybarter.features.rave

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.rave.data.CustomerKey
import com.flutterwave.flybarter.utilities.Utils

class RaveViewModel(val app: Application) : AndroidViewModel(app) {
    val prefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    private val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }
    val customerKeyEvent = SingleLiveEvent<CustomerKey>()
    val customerKey: CustomerKey? get() = customerKeyEvent.value
    val errorMessage = MutableLiveData<String>()
    val savedCardInfoRequired = MutableLiveData<Boolean>()

    // True unless the stored user has a creation date on or after 2020-03-01
    private fun isAccountBeforeCutoff(): Boolean {
        val data = prefsRepository.fetchUserData()
        // Both dates are parsed with the same pattern and compared in millis; if the user data,
        // its first user or dateCreated is missing, the elvis gives false and the method returns
        // true.
        return !(data?.user?.firstOrNull()?.dateCreated?.run {
            Utils.helpers.parseDateToMillis(this, "yyyy-MM-dd'T'HH:mm:ss.SSS") >=
                Utils.helpers.parseDateToMillis("2020-03-01T00:00:00.000", "yyyy-MM-dd'T'HH:mm:ss.SSS")
        } ?: false)
    }

    fun checkSavedCardInfoNeeded() {
        // With no user data or a null isStaff this returns without setting the LiveData; staff are
        // never flagged.
        val isStaff = prefsRepository.fetchUserData()?.isStaff ?: return
        if (!isStaff) {
            val hasSeenInfo = prefsRepository.hasUserSeenSavedCardDisabledInfo()
            // True only if the info was not seen and the account is before the cutoff, e.g. unseen
            // plus no creation date gives true.
            savedCardInfoRequired.value = !hasSeenInfo && isAccountBeforeCutoff()
        }
    }

    fun startCharge(amount: String, ref: String, seckey: String, paymentMethod: String?) {
        // Staff get the staff public key, while false or null isStaff get the default one; with no
        // user data no event is posted.
        prefsRepository.fetchUserData()?.let { userData ->
            userData.isStaff?.let { isStaff ->
                if (isStaff) {
                    customerKeyEvent.value = CustomerKey(userData, seckey, "YOUR_FLUTTERWAVE_STAFF_PUBLIC_KEY", ref, amount)
                } else {
                    customerKeyEvent.value = CustomerKey(userData, seckey, "YOUR_FLUTTERWAVE_PUBLIC_KEY", ref, amount)
                }
            } ?: kotlin.run {
                customerKeyEvent.value = CustomerKey(userData, seckey, "YOUR_FLUTTERWAVE_PUBLIC_KEY", ref, amount)
            }
        }
        // The fund method is saved even when no customer key was posted.
        prefsRepository.saveTempFundMethod(paymentMethod)
    }
}
