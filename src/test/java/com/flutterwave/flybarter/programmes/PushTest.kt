package com.flutterwave.flybarter.programmes

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.virtualcards.giftcards.GiftCardReceivedNotificationActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.utilities.push.CARD_TYPE
import com.flutterwave.flybarter.utilities.push.PushProvidersHandler
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.money.startFacebookSdk

/** Job I5 (and F3's "gift card received"): a pushed message shown as a notification, and tapping it. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun aGiftCardPushIsShownAndTappingItOpensTheGiftCardReceivedScreen() {
        app.signIn()
        val service = Robolectric.buildService(PushProvidersHandler::class.java).create().get()
        val data = Bundle().apply {
            putString("type", "35")
            putString("CardDesignType", "1")
            putString("name", "Bola")
            putString("money", "20")
            putString("body", "Bola sent you a $20 gift card")
        }
        service.onMessageReceived(RemoteMessage(data))

        val context = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        assertEquals("Bola sent you a $20 gift card", shadowOf(notifications[0]).contentText.toString())

        val tapped = shadowOf(notifications[0].contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tapped.component!!.className)
        assertEquals(CARD_TYPE, tapped.getIntExtra("type", 0))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tapped).setup().get()
        app.waitUntil { shadowOf(context).peekNextStartedActivity()?.component?.className == GiftCardReceivedNotificationActivity::class.java.name }
        val received = app.next(splash) as GiftCardReceivedNotificationActivity
        assertEquals("Bola sent you a gift card", received.findViewById<TextView>(ViewIds.gitCardIntroTxt).text.toString())
    }
}
