package com.flutterwave.flybarter.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.settings.SettingsActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A signed-in user's settings, opened from the main screen the app starts on. */
fun BackendRule.openSettings(): SettingsActivity {
    val main = launch() as MainActivity
    main.findViewById<View>(R.id.settingsTV).performClick()
    return next(main) as SettingsActivity
}

/** Answers the PIN screen [from] opened last for a result as the app's PIN screen does (extra "pin"). */
fun BackendRule.enterPin(from: Activity, pin: String) {
    val started = shadowOf(from).nextStartedActivityForResult
    shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("pin", pin))
    waitUntil { true }
}

/** Whether a toast with [text] is shown (waiting for it while calls finish). */
fun BackendRule.toastShown(text: String): Boolean = waitUntil { ShadowToast.showedToast(text) }
