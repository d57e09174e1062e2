/*
 * Tests the dark mode screen from Settings: turning on the dark switch turns off follow-device,
 * and applying sets AppCompat's default night mode, stores both flags in prefs and restarts
 * MainActivity. The default night mode is global to the process, so the @After hook puts it back
 * to follow-system for later tests.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.settings.DarkModeSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    @get:Rule val app = BackendRule()

    /**
     * setDefaultNightMode is static and outlives the test, so without this reset later tests would
     * start in dark mode.
     */
    @After
    fun followTheSystemAgain() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    @Test
    fun choosingDarkModeKeepsItAndReopensTheMainScreenInIt() {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.switchDarkModeLay).performClick()
        val dark = app.next(settings) as DarkModeSettingsActivity
        // Follow-device is on by default before any choice.
        assertTrue(dark.findViewById<CompoundButton>(R.id.deviceSettingsSwitch).isChecked)
        dark.findViewById<CompoundButton>(R.id.darkModeSwitch).isChecked = true
        // The two switches are exclusive: checking dark unchecks follow-device at once.
        assertFalse(dark.findViewById<CompoundButton>(R.id.deviceSettingsSwitch).isChecked)
        dark.findViewById<View>(R.id.switchThemeBtn).performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(app.prefs.getInAppNightMode())
        assertFalse(app.prefs.getUseSystemNightMode())
        // Applying restarts the main screen so it is recreated in the new mode.
        assertEquals(MainActivity::class.java.name, shadowOf(dark).nextStartedActivity.component!!.className)
    }
}
