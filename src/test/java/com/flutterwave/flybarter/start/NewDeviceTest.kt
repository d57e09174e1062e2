/*
 * Signs up and then changes the stored device id, so the password login comes from a phone the
 * account has not seen. That login first asks for the account's phone number and then shows the
 * device-verification screen while a token is issued. Opening the e-mailed link as an ACTION_VIEW
 * intent reaches the home activity, which goes on to the main screen. The new device id is then
 * listed on the account.
 */
package com.flutterwave.flybarter.start

import android.content.Intent
import android.net.Uri
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.VerifyDeviceFragment
import com.flutterwave.flybarter.signup.view.EnterPhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A password login on a new phone asks for the account's number, then the e-mailed link signs in. */
@RunWith(RobolectricTestRunner::class)
class NewDeviceTest {
    @get:Rule val app = BackendRule()

    @Test
    fun onANewPhoneTheNumberCheckThenTheEmailedLinkSignTheUserIn() {
        app.signUp("+2348031234567", "ada@example.com", password = "Secret#123")
        // From here the app sends "another-phone" as its device id, an id the account has not
        // registered.
        app.prefs.saveDeviceId("another-phone")
        val home = app.launch()
        app.logIn(home, "08031234567", "Secret#123")
        assertTrue(app.waitUntil { home.current() is EnterPhoneFragment })
        // The country picker is set first, so the local number is read as Nigerian.
        home.country("NG")
        home.type(ViewIds.phoneEt, "08031234567")
        home.click(ViewIds.verifyBtn)
        assertTrue(app.waitUntil { home.current() is VerifyDeviceFragment })
        val token = app.backend.accounts.magicToken("+2348031234567")
        assertNotNull(token)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/magic-link-login?$token"))
        val context = RuntimeEnvironment.getApplication()
        // Resolving through the package manager checks that the manifest's intent filter catches
        // this link, not just that the activity built below can take it.
        assertEquals(NewHomeActivity::class.java.name, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val fromLink = Robolectric.buildActivity(NewHomeActivity::class.java, link).setup().get()
        // The wait is for the link handling to start any activity; the next line requires that
        // activity to be the main screen.
        assertTrue(app.waitUntil { shadowOf(fromLink).peekNextStartedActivity() != null })
        assertTrue(app.next(fromLink) is MainActivity)
        // The devices set is given as the failure message, so a failing run prints the ids the
        // account does hold.
        assertTrue(app.backend.accounts.find("+2348031234567").devices.toString(), app.backend.accounts.find("+2348031234567").devices.contains("another-phone"))
    }
}
