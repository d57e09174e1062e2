/*
 * Sets the app-wide night mode from two preferences, where following the system overrides the
 * explicit dark choice.
 */
package com.flutterwave.flybarter.utilities

import androidx.appcompat.app.AppCompatDelegate

object NightModeHelper {

    fun applyNightMode(followSystem: Boolean, darkMode: Boolean) {
        if (followSystem) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
