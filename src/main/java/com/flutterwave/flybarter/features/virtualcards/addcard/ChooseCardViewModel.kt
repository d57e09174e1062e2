/*
 * Gives the screen the user's first and last name as LiveData, read once from shared preferences
 * when the view model is created. Nothing is posted when fetchUserData returns null.
 */
package com.flutterwave.flybarter.features.virtualcards.addcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class ChooseCardViewModel(app:Application):AndroidViewModel(app){
    val userName = MutableLiveData<String>()

    val repository:SharedPrefsRepository by lazy {
        val context = app.applicationContext
        SharedPrefsRepository(context)
    }

    init {
        val user = repository.fetchUserData()
        user?.apply {
            userName.value = "${user.firstName} ${user.lastName}"
        }
    }
}
