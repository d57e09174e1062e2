/*
 * Signs in and opens splash with an https link ending in /app/cards. After splash has moved on,
 * the test expects it to have started the main screen with DeeplinkPath.CARDS in the "deeplink
 * navigate" extra.
 */
package com.flutterwave.flybarter.start

import android.content.Intent
import android.net.Uri
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start routes a signed-in user's link to the main screen's part it names. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aSignedInUserOpeningACardsLinkStartsOnTheMainScreenWithCards() {
        app.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/app/cards"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // waitForSplash idles the looper ten seconds at a time until splash has started something,
        // so any delay splash runs first is passed over.
        app.waitForSplash(splash)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The extra is compared with the enum constant itself, so it must be the Serializable
        // value, not its name as a string.
        assertEquals(DeeplinkPath.CARDS, next.getSerializableExtra("deeplink navigate"))
    }
}
