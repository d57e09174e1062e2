package com.flutterwave.flybarter.money

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.nearby.NearbyActivity
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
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
import org.robolectric.shadows.ShadowChoreographer

/**
 * D6: users nearby (another device on the nearby stand-in) are shown and the one tapped is handed back.
 * No screen of the app starts NearbyActivity (nor reads its "person" result), so the test opens it directly.
 */
@RunWith(RobolectricTestRunner::class)
class NearbyTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun aUserNearbyIsShownAndTheOneTappedIsReturned() {
        app.signIn()
        // another phone: it hears this user and is heard
        val other = Nearby.getMessagesClient(ContextWrapper(RuntimeEnvironment.getApplication()))
        val heard = mutableListOf<String>()
        other.subscribe(object : MessageListener() {
            override fun onFound(message: Message?) { heard.add(String(message!!.content)) }
        })
        other.publish(Message("bola obi,+2348033333333,".toByteArray()))

        // the radar animation restarts itself without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java).setup().get()
        assertTrue(app.waitUntil { nearby.findViewById<TextView>(R.id.foundCountTv).text.toString() == "Found 1 person near you!" })
        assertTrue(heard.single(), heard.single().contains(",+2348012345678,"))

        val ring = nearby.findViewById<ViewGroup>(R.id.discoveredLay)
        val bola = (0 until ring.childCount).map { ring.getChildAt(it) }.single { it.tag != null }
        assertTrue(bola.texts().contains("Bola Obi"))
        bola.performClick()
        assertTrue(nearby.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(nearby).resultCode)
        assertEquals("bola obi,+2348033333333,", shadowOf(nearby).resultIntent.getStringExtra("person"))
    }
}
