/*
 * Creates an account through the sign-up screens up to the link-card step. The test checks that
 * the full name was stored as a first and a last name and that the number was confirmed. It then
 * signs out locally and, from a new launch, logs in with the chosen password to reach the main
 * screen.
 */
package com.flutterwave.flybarter.start

import com.facebook.internal.FacebookInitProvider
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign up through the screens; the new password then logs in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aNewUserSignsUpThroughTheScreensThenLogsInWithThatPassword() {
        // Robolectric starts no manifest content providers: start Facebook's as the system would
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val home = app.signUpToLinkCard()
        val account = app.backend.accounts.find("+2348031234567")
        // signUpToLinkCard typed the single full name "Ada Obi"; the account must hold it split as
        // "Ada" and "Obi".
        assertEquals(listOf("Ada", "Obi", "ada@example.com"), listOf(account.firstName, account.lastName, account.email))
        assertTrue(account.mobileVerified)

        // This clears only the app's stored sign-in; the backend account stays for the login
        // below.
        app.prefs.logOut()
        val welcome = app.launch()
        app.logIn(welcome, "08031234567", "Secret#123")
        assertTrue(app.waitUntil { shadowOf(welcome).peekNextStartedActivity() != null })
        assertTrue(app.next(welcome) is MainActivity)
    }
}
