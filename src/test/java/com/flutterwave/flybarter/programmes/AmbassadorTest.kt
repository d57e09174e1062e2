package com.flutterwave.flybarter.programmes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.cards.item
import com.flutterwave.flybarter.money.open
import com.flutterwave.flybarter.money.texts
import com.flutterwave.flybarter.features.ambassador.AmbassadorActivity
import com.flutterwave.flybarter.features.ambassador.AmbassadorInviteesActivity
import com.flutterwave.flybarter.features.ambassador.AmbassadorPointsActivity
import com.flutterwave.flybarter.features.ambassador.RedeemPointsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.flutterwave.flybarter.money.startFacebookSdk

/** The ambassador programme's stats and leaderboard, from invitees who signed up with a referral code. */
@RunWith(RobolectricTestRunner::class)
class AmbassadorTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun ambassadorStatsAndLeaderboardRankTheUserByTheirInvitees() {
        app.signIn(firstName = "Ada")
        app.signUp("+2348011111111", "bola@example.com", "Bola")
        // Invitees sign up with their ambassador's referral code: the handle each got at sign-up.
        for (i in 1..5) {
            val code = app.backend.profile.handle(if (i <= 2) "ada@example.com" else "bola@example.com")
            app.signUp("+23480222222$i$i", "invitee$i@example.com", "Invitee$i", referral = code)
        }
        val main = app.launch()
        // The profile the main screen loads makes Ada an ambassador: the More tab's row opens the programme.
        assertTrue(app.waitUntil { app.prefs.fetchLoginResponse()?.isAnAmbassador == true })
        main.findViewById<View>(R.id.tabMore).performClick()
        app.waitUntil { true }
        assertEquals("Barter Ambassador Program", main.findViewById<TextView>(ViewIds.barterAmbassadorTitleTV).text.toString())
        main.findViewById<View>(ViewIds.barterAmbassadorLay).performClick()
        val screen = app.open(main, AmbassadorActivity::class.java)

        assertTrue(app.waitUntil { screen.findViewById<TextView>(ViewIds.totalInviteesTV)?.text?.toString() == "2" })
        assertEquals("200", screen.findViewById<TextView>(ViewIds.totalBarterPointsTV).text.toString())
        assertEquals("2nd", screen.findViewById<TextView>(ViewIds.leadershipPositionTV).text.toString())

        val board = screen.findViewById<RecyclerView>(ViewIds.ambassadorRecycler)
        assertTrue(app.waitUntil { (board.adapter?.itemCount ?: 0) == 2 })
        assertTrue(board.item(0).texts().toString(), board.item(0).texts().any { it.contains("Bola") })
        assertTrue(board.item(1).texts().toString(), board.item(1).texts().any { it.contains("Ada") })

        // the invitees list shows its rows, and the points screen's redeem opens the redeem screen
        screen.findViewById<View>(ViewIds.totalInviteesTV).performClick()
        val invitees = app.open(screen, AmbassadorInviteesActivity::class.java).findViewById<RecyclerView>(ViewIds.inviteesRV)
        assertTrue(app.waitUntil { (invitees.adapter?.itemCount ?: 0) == 2 })
        assertTrue(invitees.item(0).texts().toString(), invitees.item(0).texts().any { it.contains("Invitee") })
        screen.findViewById<View>(ViewIds.totalBarterPointsTV).performClick()
        val points = app.open(screen, AmbassadorPointsActivity::class.java)
        // redeem waits for the point value; other screens' requests (the main screen's contacts) are passed over
        assertTrue(app.waitUntil {
            points.findViewById<View>(ViewIds.redeemBtn).performClick()
            generateSequence { shadowOf(points).nextStartedActivity }.any { it.component?.className == RedeemPointsActivity::class.java.name }
        })
        Robolectric.buildActivity(RedeemPointsActivity::class.java).setup()
    }
}
