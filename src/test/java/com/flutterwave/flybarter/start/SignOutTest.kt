/*
 * Marks the signed-in account blocked on the backend and launches straight into the main screen.
 * The test then waits until the welcome activity is started from the application context. It
 * expects the sign-out toast and no stored token.
 */
package com.flutterwave.flybarter.start

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A user the server has blocked is signed out when the app loads their profile. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aBlockedUserIsSignedOutToTheWelcomeScreen() {
        app.signIn()
        // A blocked account's profile reports status 3 instead of 1.
        app.backend.accounts.find("+2348012345678").blocked = true
        assertTrue(app.launch() is MainActivity)
        val context = RuntimeEnvironment.getApplication()
        assertTrue(app.waitUntil {
            // generateSequence stops at the first null, so each try reads every start made so far
            // and passes if any of them is the welcome screen.
            generateSequence { shadowOf(context).nextStartedActivity }.any { it.component?.className == NewHomeActivity::class.java.name }
        })
        assertTrue(ShadowToast.showedToast("You need to log in to continue"))
        assertNull(app.prefs.fetchToken())
    }
}
