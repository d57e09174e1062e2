/*
 * Covers three password logins. A correct password opens the main screen and stores a token that
 * the backend maps back to the account, and a later authorised call carries that token. A wrong
 * password keeps the password screen, shows the server's message in a snackbar and stores no
 * token. After three wrong passwords even the correct one is not enough. The app asks the code
 * screen for a result, and with the texted code the login completes and the failure count is back
 * to zero.
 */
package com.flutterwave.flybarter.start

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.login.ValidateLoginOtpActivity
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.PasswordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.money.open

/** Log in with a password from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aUserLogsInWithTheirPasswordAndLaterCallsSendTheTokenLoginStored() {
        app.signUp("+2348031234567", "ada@example.com", password = "Secret#123")
        val home = app.launch()
        assertTrue(home is NewHomeActivity)
        app.logIn(home, "08031234567", "Secret#123")
        assertTrue(app.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertTrue(app.next(home) is MainActivity)
        val token = app.prefs.fetchToken()!!.access_token
        // byBearer takes the header form, "Bearer " followed by the token; assertSame requires the
        // very account object that the stored token was issued for.
        assertSame(app.backend.accounts.find("+2348031234567"), app.backend.accounts.byBearer("Bearer $token"))
        assertTrue(app.waitUntil { app.backend.accounts.lastBearer != null })
        assertEquals(token, app.backend.accounts.lastBearer)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        app.signUp("+2348031234567", "ada@example.com")
        val home = app.launch()
        app.logIn(home, "08031234567", "wrong-password")
        assertTrue(app.waitUntil { home.snackbar() != null })
        // The snackbar shows the backend's message as sent, so the text must match it word for
        // word.
        assertEquals("Incorrect password", home.snackbar())
        assertTrue(home.current() is PasswordFragment)
        assertNull(app.prefs.fetchToken())
    }

    @Test
    fun afterThreeWrongPasswordsTheLoginGoesOnOnlyWithTheTextedCode() {
        app.signUp("+2348031234567", "ada@example.com", password = "Secret#123")
        val account = app.backend.accounts.find("+2348031234567")
        val home = app.launch()
        app.logIn(home, "08031234567", "wrong-password")
        // logIn already sent one wrong password. Each turn waits for that failure to be counted
        // and then resends the same text for n = 1 and 2, so the count reaches 3 after only two
        // more clicks.
        for (n in 1..3) {
            assertTrue(app.waitUntil { account.failedAttempts == n })
            if (n < 3) home.click(ViewIds.continueBtn)
        }
        // At three failures the backend answers even the correct password with its code 320, so
        // this attempt is expected to ask for the code screen rather than open main.
        home.type(ViewIds.passwordEt, "Secret#123")
        home.click(ViewIds.continueBtn)
        val ask = app.askedFor(home, ValidateLoginOtpActivity::class.java)!!
        val codeScreen = Robolectric.buildActivity(ValidateLoginOtpActivity::class.java, ask.intent).setup().get()
        codeScreen.type(ViewIds.pinView, app.backend.accounts.lastOtp("+2348031234567"))
        codeScreen.click(ViewIds.verifyBtn)
        // The code screen's result is handed to the home activity by hand, since Robolectric does
        // not deliver it.
        shadowOf(home).receiveResult(ask.intent, shadowOf(codeScreen).resultCode, shadowOf(codeScreen).resultIntent)
        app.open(home, MainActivity::class.java)
        // A successful login with the code sets the failure count back to zero.
        assertEquals(0, account.failedAttempts)
    }
}
