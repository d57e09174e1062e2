package com.flutterwave.flybarter.settings

import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.settings.SettingsActivity
import org.robolectric.shadows.ShadowToast

/** A signed-in user's settings, opened from the main screen the app starts on. */
fun BackendRule.openSettings(): SettingsActivity {
    val main = launch() as MainActivity
    main.findViewById<View>(R.id.settingsTV).performClick()
    return next(main) as SettingsActivity
}

/** Whether a toast with [text] is shown (waiting for it while calls finish). */
fun BackendRule.toastShown(text: String): Boolean = waitUntil { ShadowToast.showedToast(text) }
