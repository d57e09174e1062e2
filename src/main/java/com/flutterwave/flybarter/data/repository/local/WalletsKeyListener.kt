/*
 * Mirrors one SharedPreferences key into a MutableStateFlow: when that key changes, the listener
 * reloads wallets from the repository and publishes them as the flow's new value.
 */
package com.flutterwave.flybarter.data.repository.local

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class WalletsKeyListener(
    private val key: String,
    private val flow: MutableStateFlow<Any?>,
    private val repository: SharedPrefsRepository
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, changedKey: String?) {
        // Called for every changed key; a null changedKey never equals key.
        if (key == changedKey) {
            flow.value = repository.fetchWallets()
        }
    }

}
