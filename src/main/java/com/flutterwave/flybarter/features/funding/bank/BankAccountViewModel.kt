/*
 * Reads the stored login response from shared preferences and publishes it as two LiveData values.
 * One is a Triple of bank name, nuban and full name; the other holds the first name alone.
 */
package com.flutterwave.flybarter.features.funding.bank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class BankAccountViewModel(app: Application) : AndroidViewModel(app) {

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val bankDetailsLiveData = MutableLiveData<Triple<String?, String?, String>>()
    val userNameLiveData = MutableLiveData<String>()

    fun loadUserDetails() {
        // With no stored login response, neither LiveData is given a value, so observers receive
        // nothing.
        prefsRepository.fetchLoginResponse()?.let {
            // A null first or last name is written as the text "null" by the string template, so
            // the name can contain "null".
            val name = "${it.data?.firstName} ${it.data?.lastName}"
            bankDetailsLiveData.value = Triple(it.bankName, it.nuban, name)
            userNameLiveData.value = "${it.data?.firstName}"
        }
    }

}
