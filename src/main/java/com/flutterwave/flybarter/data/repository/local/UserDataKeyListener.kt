package com.flutterwave.flybarter.data.repository.local

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registered listeners are held weakly; the caller must keep this instance reachable.
 */
class UserDataKeyListener(
    private val key: String,
    private val flow: MutableStateFlow<Any?>,
    private val repository: SharedPrefsRepository
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, changedKey: String?) {
        // Other keys in the same file are ignored; a null changedKey never matches.
        if (key == changedKey) {
            // Reloads through the repository, not prefs; equal values are not re-emitted.
            flow.value = repository.fetchUserData()
        }
    }

}
