/*
 * Persists and restores two night-mode flags, in-app and follow-system, through
 * SharedPrefsRepository. loadNightMode reads both flags into one-shot events for the screen to
 * observe. saveNightMode writes both, applies them through NightModeHelper, then signals that the
 * main screen should be relaunched.
 */
package com.flutterwave.flybarter.features.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.utilities.NightModeHelper

internal class SettingsViewModel(private val app: Application) : AndroidViewModel(app) {

    val navigateMainEvent = SingleLiveEvent<Boolean>()
    val inAppNightModeEvent = SingleLiveEvent<Boolean>()
    val useSystemNightModeEvent = SingleLiveEvent<Boolean>()


    fun saveNightMode(inAppNightMode: Boolean, useSystemNightMode: Boolean ){
        SharedPrefsRepository(app.applicationContext).apply {
            setInAppNightMode(inAppNightMode)
            setUseSystemNightMode(useSystemNightMode)
        }

        // The helper takes the system flag first, the reverse of this method's parameter order.
        NightModeHelper.applyNightMode(useSystemNightMode, inAppNightMode)
        // Setting value directly requires the main thread, which holds here because the call comes
        // from a click handler.
        navigateMainEvent.value = true
    }


    /**
     * Each call builds a new repository over the application context, so the values read are
     * whatever was last saved.
     */
    fun loadNightMode(){
        SharedPrefsRepository(app.applicationContext).let {
            inAppNightModeEvent.value = it.getInAppNightMode()
            useSystemNightModeEvent.value = it.getUseSystemNightMode()
        }
    }

}
