/*
 * Loads the signed-in user's full name from shared preferences once, when the view model is
 * created, and exposes it as LiveData for the card details screen.
 */
package com.flutterwave.flybarter.features.virtualcards.carddetails

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.uihelpers.adapters.titleize

class CardDetailsViewModel(val app: Application) : AndroidViewModel(app) {

    val userName = MutableLiveData<String>()

    /* repositories */
    private val prefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    init {
        val userData = prefsRepository.fetchUserData()

        // With no stored user data, userName never gets a value, so the screen keeps the card's
        // own name.
        userData?.let {
            userName.value = "${it.firstName.titleize()} ${it.lastName.titleize()}"
        }
    }
}
