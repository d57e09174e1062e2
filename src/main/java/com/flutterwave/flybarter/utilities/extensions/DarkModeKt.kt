package com.flutterwave.flybarter.utilities.extensions

import android.content.Context
import android.content.res.Configuration

// Returns true only when the night UI mode is active; false otherwise.
fun Context.appIsInDarkMode(): Boolean {
    // Missing resources or configuration yields null, which falls to the else branch.
    val currentNightMode = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
    return when (currentNightMode) {
        Configuration.UI_MODE_NIGHT_YES -> true
        else -> false
    }
}
