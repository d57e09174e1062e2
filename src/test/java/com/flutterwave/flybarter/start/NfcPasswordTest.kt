/*
 * Marks a signed-up account as needing a password change and then identifies with its number. The
 * app shows the code screen used for NFC users and after it a password screen. A password that is
 * too short is refused with a toast. A valid one opens the main screen and clears the flag on the
 * account.
 */
package com.flutterwave.flybarter.start

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.nfc.NfcOtpFragment
import com.flutterwave.flybarter.features.nfc.NfcPasswordFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A user registered with an NFC card sets a password with the texted code, then is signed in. */
@RunWith(RobolectricTestRunner::class)
class NfcPasswordTest {
    @get:Rule val app = BackendRule()

    @Test
    fun anNfcRegisteredUserSetsAPasswordWithTheTextedCodeAndIsSignedIn() {
        app.signUp("+2348031234567", "ada@example.com")
        val account = app.backend.accounts.find("+2348031234567")
        // With this flag set, the identify check issues a code and reports that a password change
        // is required.
        account.passwordChangeRequired = true
        val home = app.launch()
        app.identify(home, "08031234567")
        assertTrue(app.waitUntil { home.current() is NfcOtpFragment })
        home.type(ViewIds.optEt, app.backend.accounts.lastOtp("+2348031234567"))
        home.click(ViewIds.continueBtn)
        assertTrue(app.waitUntil { home.current() is NfcPasswordFragment })
        // a too-short password is refused and leaves the texted code for the corrected one
        home.type(ViewIds.passwordEt, "abc")
        home.click(ViewIds.continueBtn)
        // The backend checks the length before it consumes the code, so the code typed earlier is
        // still valid for the corrected password.
        assertTrue(app.waitUntil { ShadowToast.showedToast("Password must have at least 6 characters") })
        home.type(ViewIds.passwordEt, "Card#pass1")
        home.click(ViewIds.continueBtn)
        assertTrue(app.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertTrue(app.next(home) is MainActivity)
        // The test holds the same account object the backend updates, so the flag can be read
        // without looking the account up again.
        assertFalse(account.passwordChangeRequired)
    }
}
