/*
 * Updates a state flow with a fresh value from valueProvider each time the watched preference key
 * changes.
 */
package com.flutterwave.flybarter.data.repository.local

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

internal class ObserveKeyListener(
    private val key: String,
    private val flow: MutableStateFlow<Any?>,
    private val valueProvider: () -> Any?,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        changedKey: String?,
    ) {
        // A null changedKey never equals the non-null key, so other keys and null trigger no
        // update.
        if (key == changedKey) flow.value = valueProvider()
    }
}
