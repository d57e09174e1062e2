/*
 * Drives the push handler service directly with RemoteMessage bundles and inspects the
 * notifications Robolectric's NotificationManager shadow holds. Each notification's content
 * PendingIntent is read back with its saved intent, so the extras a tap would deliver can be
 * checked without a tap. Taps go through SplashActivity, which routes by the intent's type: a gift
 * card goes to its received screen, and a general push goes to MainActivity once. The signed-out
 * test shows the splash then going to the welcome screen.
 */
package com.flutterwave.flybarter.programmes

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.virtualcards.giftcards.GiftCardReceivedNotificationActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.utilities.push.CARD_TYPE
import com.flutterwave.flybarter.utilities.push.TRANSFER_TYPE
import com.flutterwave.flybarter.utilities.push.PushProvidersHandler
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.money.startFacebookSdk
import com.flutterwave.flybarter.start.waitForSplash

/** A pushed message (a money request, a gift card received) shown as a notification, and tapping it. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun aGiftCardPushIsShownAndTappingItOpensTheGiftCardReceivedScreen() {
        app.signIn()
        // create() runs the service's lifecycle, after which onMessageReceived is called as the
        // messaging SDK would call it.
        val service = Robolectric.buildService(PushProvidersHandler::class.java).create().get()
        // two money requests arrived before the gift card
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // A type 1 push with an id; its tap intent is expected to carry TRANSFER_TYPE and that
            // same id.
            putString("type", "1"); putString("id", "42"); putString("body", "Bola asks you for NGN 500")
        }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "1"); putString("id", "43"); putString("body", "Ada asks you for NGN 300")
        }))
        val data = Bundle().apply {
            // Type 35 with a card design, sender name and amount; its tap intent is expected to
            // carry CARD_TYPE.
            putString("type", "35")
            putString("CardDesignType", "1")
            putString("name", "Bola")
            putString("money", "20")
            putString("body", "Bola sent you a $20 gift card")
        }
        service.onMessageReceived(RemoteMessage(data))

        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single throws when no notification, or more than one, has the exact text, so every use
        // also checks that the texts are distinct.
        val tapping = { text: String -> shadowOf(manager.allNotifications.single { shadowOf(it).contentText.toString() == text }.contentIntent).savedIntent }
        // Three notifications means each push kept its own rather than replacing the one before.
        assertEquals(3, manager.allNotifications.size)
        // each earlier request still opens that request, not the later request or gift card
        assertEquals(TRANSFER_TYPE, tapping("Bola asks you for NGN 500").getIntExtra("type", 0))
        // If the two request notifications shared one updated PendingIntent, both would carry id
        // 43; 42 here shows they are kept apart.
        assertEquals("42", tapping("Bola asks you for NGN 500").getStringExtra("id"))
        assertEquals("43", tapping("Ada asks you for NGN 300").getStringExtra("id"))

        val tapped = tapping("Bola sent you a $20 gift card")
        // The tap opens SplashActivity, not the gift card screen, so the app's start-up path
        // always runs first.
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        assertEquals(CARD_TYPE, tapped.getIntExtra("type", 0))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tapped).setup().get()
        app.waitUntil { shadowOf(context).peekNextStartedActivity()?.component?.className == GiftCardReceivedNotificationActivity::class.java.name }
        val received = app.next(splash) as GiftCardReceivedNotificationActivity
        // The intro text uses the sender name from the bundle and leaves out the amount.
        assertEquals("Bola sent you a gift card", received.findViewById<TextView>(ViewIds.gitCardIntroTxt).text.toString())

        // a general push opens the main screen once, on its notifications
        while (shadowOf(context).nextStartedActivity != null) continue
        // No type key, so this is the general case, expected to open MainActivity on its
        // notifications.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("body", "New features are here") }))
        Robolectric.buildActivity(SplashActivity::class.java, tapping("New features are here")).setup()
        app.waitUntil { shadowOf(context).peekNextStartedActivity() != null }
        val opened = generateSequence { shadowOf(context).nextStartedActivity }.toList()
        // Exactly one MainActivity start, so the splash must not start the main screen twice.
        assertEquals(listOf(MainActivity::class.java.name), opened.map { it.component!!.className })
        assertTrue(opened.single().getBooleanExtra("navigateToNotification", false))
    }

    @Test
    fun aMoneyRequestPushTappedWhileSignedOutGoesOnFromTheSplashToTheWelcomeScreen() {
        // No signIn here, so the splash sees a signed-out app.
        val service = Robolectric.buildService(PushProvidersHandler::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "1"); putString("id", "42"); putString("body", "Bola asks you for NGN 500")
        }))
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // single also asserts that exactly one notification was posted.
        val tapped = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals(TRANSFER_TYPE, tapped.getIntExtra("type", 0))

        val splash = Robolectric.buildActivity(SplashActivity::class.java, tapped).setup().get()
        // waitForSplash returns false if the splash never moves on, which fails the test.
        assertTrue(app.waitForSplash(splash))
        // Signed out, the request is not opened; the welcome screen comes next.
        assertTrue(app.next(splash) is NewHomeActivity)
    }
}
