/*
 * Manages the inactivity lock setting. It loads the current choice from shared prefs and stages a
 * new choice in timerSettingsEvent, but only when the stored user has a transaction pin.
 * saveSelectedSetting then persists the staged value and republishes it, so it must run after a
 * selection.
 */
package com.flutterwave.flybarter.features.security.loginrequirements

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.utilities.InactivitySetting

class LoginRequirementsViewModel(private val context: Context) : ViewModel() {

    val settingsLiveData = MutableLiveData<InactivitySetting>()
    val timerSettingsEvent = SingleLiveEvent<InactivitySetting>()
    val errorEvent = SingleLiveEvent<String>()
    val repository by lazy { SharedPrefsRepository(context) }

    fun loadSettings() {
        settingsLiveData.value = repository.getInActiveSettings()
    }

    fun selectTimerSetting(inactiveTimerSettings: InactivitySetting) {
        // If no user data is stored, the choice is dropped silently, with no error and no event.
        repository.fetchUserData()?.let {
            if (it.user.firstOrNull()?.transactionPin == null) {
                errorEvent.value = "Please set your pin in Settings before proceeding"
                return
            }
            timerSettingsEvent.value = inactiveTimerSettings
        }
    }

    fun saveSelectedSetting() {
        // If nothing was staged, this saves nothing and leaves settingsLiveData unchanged.
        timerSettingsEvent.value?.let {
            repository.setInActiveSettings(it)
            settingsLiveData.value = it
        }
    }

    interface Factory {
        fun create(): LoginRequirementsViewModel
    }
}
