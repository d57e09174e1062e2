/*
 * Reads stored premium-plan data from local shared preferences and publishes it through LiveData
 * for a screen to observe. Calling loadPremiumDetails fills both holders, but the limit pair
 * changes only when a stored limit exists, so an earlier pair stays otherwise.
 */
package com.flutterwave.flybarter.features.barterplans.premium

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.flutterwave.flybarter.data.model.responses.PremiumDetails
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.utilities.Utils

class PremiumViewModel(app: Application) : AndroidViewModel(app) {
    val premiumDetails = MutableLiveData<PremiumDetails?>()
    /**
     * First is the formatted total amount and second the formatted available limit, each prefixed
     * with the user's default currency.
     */
    val availableLimit = MutableLiveData<Pair<String, String>>()

    val repository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    fun loadPremiumDetails() {
        premiumDetails.value = repository.fetchPremiumDetails()
        val limit = repository.fetchAvailableLimit()

        if (limit != null) {
            availableLimit.value = Pair(
                    repository.fetchUserDefaultCurrency() + Utils.formatMoney(limit.amount),
                    repository.fetchUserDefaultCurrency() + Utils.formatMoney(limit.availablelimit))
        }
    }
}
