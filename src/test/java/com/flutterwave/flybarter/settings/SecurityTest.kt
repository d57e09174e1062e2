/*
 * Checks PIN and password changes made from the security screen, each confirmed against the
 * backend's profile. PIN changes go through the PIN entry screen, first with the old PIN and then
 * the new one. A user without a PIN creates one on the keypad. A forgotten PIN is reset with a
 * texted code. Password changes are accepted, or refused on the screen when the new password has
 * no digit. One test recreates the screen to check that a pending PIN request is not repeated.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.features.security.changepassword.ChangePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.widget.TextView
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import org.robolectric.Robolectric
import com.flutterwave.flybarter.data.model.requests.OtpResendBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.security.resetpin.ResetPinActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.main.enterPin

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    @get:Rule val app = BackendRule()

    private fun openSecurity(): PasswordAndPINActivity {
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        val edit = app.next(settings) as EditProfileActivity
        edit.findViewById<View>(R.id.transactionPinTv).performClick()
        return app.next(edit) as PasswordAndPINActivity
    }

    @Test
    fun changingTheTransactionPinAsksTheOldThenTheNewAndTheBackendHoldsTheNewOne() {
        app.signIn()
        val security = openSecurity()
        security.findViewById<View>(R.id.changePinTv).performClick()
        // peek leaves the intent queued, so the following enterPin can answer it.
        assertEquals(EnterPinActivity::class.java.name, shadowOf(security).peekNextStartedActivity().component!!.className)
        // The first entry uses the helper's default PIN as the old one, and the second supplies
        // 5678 as the new one.
        enterPin(security)
        app.waitUntil { true }
        enterPin(security, "5678")
        assertTrue(app.toastShown("Successful"))
        assertTrue(app.backend.profile.pinIs("+2348012345678", "5678"))
    }

    @Test
    fun turningTheScreenAfterTheOldPinIsAskedForDoesNotAskAgain() {
        app.signIn()
        val security = Robolectric.buildActivity(PasswordAndPINActivity::class.java).setup()
        security.get().findViewById<View>(R.id.changePinTv).performClick()
        // nextStartedActivity takes this request off the queue, so anything found after recreate
        // was started again.
        assertEquals(EnterPinActivity::class.java.name, shadowOf(security.get()).nextStartedActivity.component!!.className)
        security.recreate()
        // The sequence keeps calling nextStartedActivity until it returns null, which drains every
        // start made since. toList forces the drain before the check.
        val started = generateSequence { shadowOf(security.get()).nextStartedActivity }.map { it.component?.className }
        assertFalse(EnterPinActivity::class.java.name in started.toList())
    }

    @Test
    fun aUserWithoutAPinSetsOneOnTheCreatePinScreen() {
        // With no PIN on the account, the security screen offers to set one instead of changing
        // it.
        app.signIn(pin = null)
        val security = openSecurity()
        assertEquals("Set your transaction pin", security.findViewById<TextView>(R.id.changePinTv).text.toString())
        security.findViewById<View>(R.id.changePinTv).performClick()
        val started = shadowOf(security).nextStartedActivityForResult
        val create = Robolectric.buildActivity(CreatePinActivity::class.java, started.intent).setup().get()
        // Four keypad taps, 2, 5, 8 and 0, enter 2580, which completes the PIN and finishes the
        // screen.
        listOf(R.id.btn2, R.id.btn5, R.id.btn8, R.id.btn0).forEach { create.findViewById<View>(it).performClick() }

        assertTrue(app.waitUntil { create.isFinishing })
        assertTrue(app.backend.profile.pinIs("+2348012345678", "2580"))
        // The new PIN is also handed back to the caller as the pin extra of the result.
        assertEquals("2580", shadowOf(create).resultIntent.getStringExtra("pin"))
    }

    @Test
    fun aForgottenPinIsResetWithTheTextedCode() {
        app.signIn()
        // The screen security settings open once the device owner is confirmed; the code comes by text.
        val reset = Robolectric.buildActivity(ResetPinActivity::class.java).setup().get()
        // The reset screen is built directly, so the code is requested here through the
        // repository. The test then waits until the backend has recorded it.
        runBlocking { NetworkRepository(app.prefs).resendOtp(OtpResendBody("+2348012345678")) }
        app.waitUntil { app.backend.accounts.lastOtp("+2348012345678") != null }
        reset.findViewById<EditText>(R.id.otpEt).setText(app.backend.accounts.lastOtp("+2348012345678"))
        reset.findViewById<EditText>(R.id.pinEt).setText("4321")
        // The new PIN and its confirmation are the same, 4321.
        reset.findViewById<EditText>(R.id.confirmPinEt).setText("4321")
        reset.findViewById<View>(R.id.enterBtn).performClick()

        assertTrue(app.waitUntil { reset.isFinishing })
        assertTrue(app.backend.profile.pinIs("+2348012345678", "4321"))
    }

    @Test
    fun changingThePasswordFromSecuritySettingsIsWhatTheBackendThenHolds() {
        app.signIn()
        val security = openSecurity()
        security.findViewById<View>(R.id.changePassTv).performClick()
        val change = app.next(security) as ChangePasswordActivity
        change.findViewById<EditText>(R.id.oldPasswordEt).setText("secret1")
        change.findViewById<EditText>(R.id.newPasswordEt).setText("Better#Pass9")
        change.findViewById<View>(R.id.enterBtn).performClick()
        assertTrue(app.toastShown("Your password has been changed"))
        assertTrue(app.backend.profile.passwordIs("+2348012345678", "Better#Pass9"))
        assertTrue(change.isFinishing)
    }

    @Test
    fun aNewPasswordWithoutANumberIsRefusedOnTheScreenAndNotSent() {
        app.signIn()
        // The security screen is opened, its change-password row is clicked, and next returns the
        // screen that click started.
        val change = app.next(openSecurity().also { it.findViewById<View>(R.id.changePassTv).performClick() }) as ChangePasswordActivity
        change.findViewById<EditText>(R.id.oldPasswordEt).setText("secret1")
        // This new password keeps the letters and symbol but has no digit.
        change.findViewById<EditText>(R.id.newPasswordEt).setText("Better#Pass")
        change.findViewById<View>(R.id.enterBtn).performClick()

        assertEquals("Please include at least 1 number",
            change.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.newPasswordTil).error.toString())
        // The backend still holds the old password, so nothing was sent.
        assertTrue(app.backend.profile.passwordIs("+2348012345678", "secret1"))
        assertFalse(change.isFinishing)
    }
}
