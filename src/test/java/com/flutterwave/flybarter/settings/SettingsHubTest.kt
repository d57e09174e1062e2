/*
 * Checks that settings open from the main screen and show the signed-in user's name. Signing out
 * from settings must then return to the home screen and clear the stored token and password.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    @get:Rule val app = BackendRule()

    @Test
    fun settingsOpenFromTheMainScreenShowTheUserAndSignOut() {
        app.signIn()
        val main = app.launch() as MainActivity
        main.findViewById<View>(R.id.settingsTV).performClick()
        val settings = app.next(main) as SettingsActivity
        assertEquals("Ada Obi", settings.findViewById<TextView>(R.id.nameTv).text.toString())

        // Robolectric starts no manifest content providers: start Facebook's as the system would.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // The password is stored first so the test can see sign-out clear it to an empty string.
        app.prefs.savePassword("secret1") // as a login keeps it
        settings.findViewById<View>(R.id.signOutLay).performClick()
        assertEquals(NewHomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // After sign-out the token is gone, so fetchToken returns null.
        assertNull(app.prefs.fetchToken())
        assertEquals("", app.prefs.fetchPassword())
    }
}
