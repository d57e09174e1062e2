/*
 * Decides which support sections to hide from the country in the stored user data and exposes each
 * decision as a Boolean LiveData for the fragment's observers.
 */
package com.flutterwave.flybarter.features.support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class SupportViewModel(app : Application) : AndroidViewModel(app) {

    private val cardsHidden = MutableLiveData<Boolean>()
    private val loansHidden = MutableLiveData<Boolean>()
    private val premiumHidden = MutableLiveData<Boolean>()
    private val billPaymentHidden = MutableLiveData<Boolean>()

    /**
     * Built lazily from the application context, so it is not tied to any activity.
     */
    val repository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    fun updateFromUserData() {
        // With no stored user or no country, nothing is set, the observers never fire and every
        // section stays visible.
        repository.fetchUserData()?.let {
            it.country?.let {
                // For example, "NG" hides nothing, "GB" hides cards, loans, premium and bill
                // payment, and any other country hides loans and premium.
                cardsHidden.value = (it == "GB")
                // All four values are set on each call, so a later call replaces the earlier
                // decision.
                loansHidden.value = (it != "NG")
                premiumHidden.value = (it != "NG")
                billPaymentHidden.value = (it == "GB")
            }

        }
    }

    fun getBillPaymentHidden(): MutableLiveData<Boolean> {
        return billPaymentHidden
    }

    fun getCardsHidden(): MutableLiveData<Boolean> {
        return cardsHidden
    }

    fun getLoansHidden(): MutableLiveData<Boolean> {
        return loansHidden
    }

    fun getPremiumHidden(): MutableLiveData<Boolean> {
        return premiumHidden
    }

}
