/*
 * Signs up with one password and goes from the password screen to forgot password. The test
 * requests a code for the number and enters that code with a new password. It expects the home
 * fragment and a confirmation toast. Logging in with the new password then reaches the main
 * screen.
 */
package com.flutterwave.flybarter.start

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.home.HomeFragment2
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.resetpassword.ResetPasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Forgot password from the password screen, a texted code and a new password. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aForgottenPasswordIsResetWithTheTextedCodeAndTheNewOneLogsIn() {
        app.signUp("+2348031234567", "ada@example.com", password = "Old#pass1")
        val home = app.launch()
        app.identify(home, "08031234567")
        // identify ends on the password screen; the wait is for its forgot button to exist before
        // it is clicked.
        app.waitUntil { home.findViewById<android.view.View>(ViewIds.forgotBtn) != null }
        home.click(ViewIds.forgotBtn)
        app.waitUntil { true }
        home.type(ViewIds.identifierEt, "08031234567")
        home.click(ViewIds.continueBtn)
        assertTrue(app.waitUntil { home.current() is ResetPasswordFragment })
        // The latest code for the number is the one the forgot-password request just issued.
        home.type(ViewIds.otpEt, app.backend.accounts.lastOtp("+2348031234567"))
        home.type(ViewIds.newPasswordEt, "New#pass2")
        home.click(ViewIds.verifyBtn)
        assertTrue(app.waitUntil { home.current() is HomeFragment2 })
        // The toast text is the message the backend sends back for a completed change.
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast())

        // logIn starts again from the login button on the home fragment the reset returned to.
        app.logIn(home, "08031234567", "New#pass2")
        assertTrue(app.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertTrue(app.next(home) is MainActivity)
    }
}
