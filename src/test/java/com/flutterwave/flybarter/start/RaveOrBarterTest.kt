/*
 * Gives the signed-up user a merchant account under the same e-mail, so the identifier check
 * reports one and the app shows the decision screen. Choosing the app's own login leads to the
 * password screen. The account's password then opens the main screen.
 */
package com.flutterwave.flybarter.start

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.features.welcome.RaveOrBarterDecisionFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user who also has a merchant account chooses where to go; the app's choice signs into the app. */
@RunWith(RobolectricTestRunner::class)
class RaveOrBarterTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aUserWithAMerchantAccountTooChoosesTheAppAndIsSignedIn() {
        app.signUp("+2348031234567", "ada@example.com", password = "Secret#123")
        // The merchant is matched to the account through the account's e-mail, so the phone number
        // typed by identify still finds it.
        app.backend.accounts.addRaveMerchant("ada@example.com", "Secret#123", "Ada Foods")
        val home = app.launch()
        app.identify(home, "08031234567")
        assertTrue(app.waitUntil { home.current() is RaveOrBarterDecisionFragment })
        // This button picks the app's own login over the merchant one.
        home.click(ViewIds.navToBarterLogin)
        assertTrue(app.waitUntil { home.current() is PasswordFragment })
        home.type(ViewIds.passwordEt, "Secret#123")
        home.click(ViewIds.continueBtn)
        assertTrue(app.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertTrue(app.next(home) is MainActivity)
    }
}
