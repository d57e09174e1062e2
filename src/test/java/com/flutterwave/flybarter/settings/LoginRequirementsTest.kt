/*
 * Walks from settings through profile editing and the security screen to the login requirements
 * screen. It then chooses the five-minute option. That choice is confirmed with the PIN before it
 * is stored, and the option is marked as selected.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.features.security.loginrequirements.RequireLoginSettingsActivity
import com.flutterwave.flybarter.utilities.InactivitySetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.main.enterPin

@RunWith(RobolectricTestRunner::class)
class LoginRequirementsTest {
    @get:Rule val app = BackendRule()

    @Test
    fun askingForThePinAfterFiveMinutesIsConfirmedWithThePinAndKept() {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        val edit = app.next(settings) as EditProfileActivity
        edit.findViewById<View>(R.id.transactionPinTv).performClick()
        val security = app.next(edit) as PasswordAndPINActivity
        security.findViewById<View>(R.id.requireLogInSettingsLay).performClick()
        val lock = app.next(security) as RequireLoginSettingsActivity

        lock.findViewById<View>(R.id.fiveMinsSettingsTV).performClick()
        // peek leaves the started PIN request queued, so enterPin can still answer it. The boolean
        // extra has to be set on that request.
        assertTrue(shadowOf(lock).peekNextStartedActivityForResult().intent.getBooleanExtra("require pin loggin in", false))
        // enterPin is called without a PIN argument, so it confirms with the helper's default PIN.
        enterPin(lock)

        assertEquals(InactivitySetting.FiveMinutes, app.prefs.getInActiveSettings())
        // Index 2 of compoundDrawables is the right-hand drawable, which marks the chosen option.
        assertTrue(lock.findViewById<TextView>(R.id.fiveMinsSettingsTV).compoundDrawables[2] != null)
    }
}
