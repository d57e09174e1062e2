package com.flutterwave.flybarter.utilities

import com.flutterwave.flybarter.data.enums.ApplicationState
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository

class AppLockChecker(private val sharedPrefsRepository: SharedPrefsRepository) {

    // Auto-lock timeout configuration
    private val homeTimeoutMillis = 120_000L // 2 minutes for HOME
    private val fiveMinuteTimeoutMillis = 300_000L
    private val thirtyMinuteTimeoutMillis = 1_800_000L

    /**
     * Evaluates whether the app should lock based on inactivity and user preferences.
     *
     * @param applicationState Current lifecycle state of the application
     * @return true if app should lock, false otherwise
     */
    fun isAuthenticationRequired(applicationState: ApplicationState): Boolean {
        val inactiveSetting = sharedPrefsRepository.getInActiveSettings()
        val lastActiveTime = sharedPrefsRepository.getLastActiveTime()
        val now = System.currentTimeMillis()

        // Never wins before login or pending-auth checks.
        if (inactiveSetting == InactivitySetting.Never) return false

        val loginResponse = sharedPrefsRepository.fetchLoginResponse()
        // Without a stored virtualKey nothing is locked.
        if (loginResponse?.virtualKey == null) return false

        // A pending authentication flag locks regardless of elapsed time.
        if (sharedPrefsRepository.hasUserNotClearedRequireAuthentication()) return true

        return when (inactiveSetting) {
            // Locks at once when CANCELLED, after two minutes when HOMED, else never.
            InactivitySetting.Always -> {
                applicationState == ApplicationState.CANCELLED ||
                        (applicationState == ApplicationState.HOMED &&
                                now - lastActiveTime > homeTimeoutMillis)
            }
            InactivitySetting.FiveMinutes -> {
                now - lastActiveTime > fiveMinuteTimeoutMillis
            }
            else -> {
                // Covers ThirtyMinutes, since Never returned earlier; 1_800_000 ms is 30 minutes.
                now - lastActiveTime > thirtyMinuteTimeoutMillis
            }
        }
    }
}
