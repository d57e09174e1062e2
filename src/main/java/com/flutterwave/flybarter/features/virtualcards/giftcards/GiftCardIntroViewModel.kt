/*
 * Holds the user's first name, read once from shared preferences when the view model is created
 * and capitalized word by word.
 */
package com.flutterwave.flybarter.features.virtualcards.giftcards

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.utilities.capitalizeWords

class GiftCardIntroViewModel(
  app: Application
) : AndroidViewModel(app) {

  private val repository: SharedPrefsRepository by lazy {
    SharedPrefsRepository(app)
  }

  val userFirstName = MutableLiveData<String?>()

  init {
    // Null when no user data or first name is stored.
    userFirstName.value = repository.fetchUserData()?.firstName?.capitalizeWords()
  }
}
