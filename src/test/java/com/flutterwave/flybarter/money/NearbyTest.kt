/*
 * Drives NearbyActivity against a second Nearby messages client on the same application, which
 * acts as another phone. That client publishes "name,phone," messages and, in the first test, also
 * records what the screen publishes. The Choreographer is paused so the looping radar animation
 * only advances with the clock. With one person found, the test checks the count text and the
 * screen's own broadcast. It then taps the one tagged view and expects RESULT_OK with the raw
 * message as "person". With six people it expects a bottom sheet list, and its finally block stops
 * the screen and withdraws the messages.
 */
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
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.cards.item
import com.flutterwave.flybarter.history.texts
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
 * Users nearby (another device on the nearby stand-in) are shown and the one tapped is handed back.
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
            // The message bytes are decoded with the platform's default charset, matching the
            // toByteArray calls used to publish.
            override fun onFound(message: Message?) { heard.add(String(message!!.content)) }
        })
        // The name goes out in lower case and the trailing comma leaves an empty last field; the
        // screen is expected to show it as "Bola Obi".
        other.publish(Message("bola obi,+2348033333333,".toByteArray()))

        // the radar animation restarts itself without end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        // setup takes the activity through create, start and resume, so it starts subscribing and
        // publishing right away.
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java).setup().get()
        assertTrue(app.waitUntil { nearby.findViewById<TextView>(R.id.foundCountTv).text.toString() == "Found 1 person near you!" })
        // heard.single() is the failure message, and it throws if the screen published nothing or
        // more than once; the signed-in user's number must appear between commas.
        assertTrue(heard.single(), heard.single().contains(",+2348012345678,"))

        val ring = nearby.findViewById<ViewGroup>(R.id.discoveredLay)
        // Among the ring's children only the view for a found person carries a tag, so single
        // demands exactly one such view.
        val bola = (0 until ring.childCount).map { ring.getChildAt(it) }.single { it.tag != null }
        assertTrue(bola.texts().contains("Bola Obi"))
        bola.performClick()
        assertTrue(nearby.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(nearby).resultCode)
        // The extra is the published message unchanged, not the displayed name.
        assertEquals("bola obi,+2348033333333,", shadowOf(nearby).resultIntent.getStringExtra("person"))
    }

    @Test
    fun sixPeopleNearbyGoToAListWhereASingleNameShowsOneInitial() {
        app.signIn()
        val other = Nearby.getMessagesClient(ContextWrapper(RuntimeEnvironment.getApplication()))
        // Each number ends in the person's index, giving +234804444440 to +234804444445, so all
        // six are distinct.
        val people = listOf("bola obi", "ada eze", "kemi ade", "uche nwa", "sola ojo", "tunde")
            .mapIndexed { i, name -> Message("$name,+23480444444$i,".toByteArray()) }
        people.forEach { other.publish(it) }

        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(NearbyActivity::class.java).setup()
        try {
            assertTrue(app.waitUntil { screen.get().bottomSheet.isShowing })
            val list = screen.get().bottomSheet.findViewById<RecyclerView>(R.id.recycler)!!
            // The check is at least six rows rather than exactly six.
            assertTrue(app.waitUntil { list.adapter!!.itemCount >= people.size })
            // Empty strings are dropped so each row reads as its visible texts only.
            val rows = (0 until list.adapter!!.itemCount).map { list.item(it).texts().filter { t -> t.isNotEmpty() } }
            // "tunde" has no second word, so its row is expected to show the one initial "t"
            // beside the name "Tunde".
            assertTrue(rows.toString(), listOf("t", "Tunde") in rows)
        } finally {
            // This runs even when an assertion fails; unpublish takes the six messages back off
            // the client that published them.
            screen.pause().stop()
            people.forEach { other.unpublish(it) }
        }
    }
}
