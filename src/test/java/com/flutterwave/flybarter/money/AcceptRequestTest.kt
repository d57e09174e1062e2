/*
 * Checks accepting and declining a payment request under Robolectric against the rule's backend.
 * bolaRequests has a second account ask the signed-in number for money. openBolasRequest then
 * signs in with 1,000 naira, fetches the notifications, and opens AcceptRequestMoneyActivity with
 * extras built from the single received request. The accept test goes on through the PIN screen
 * and checks both balances. The decline test checks that no money moved, and reads the requester's
 * sent list with the requester's saved token.
 */
package com.flutterwave.flybarter.money

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.requestmoney.acceptrequestmoney.AcceptRequestMoneyActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.runBlocking
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository

/** A request made of the user, accepted on the request screen the notifications list opens. */
@RunWith(RobolectricTestRunner::class)
class AcceptRequestTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    /** Ada, with 1,000 naira, signs in and gets Bola's request on the request screen, as the notifications list hands it on (MainActivity.openRequest). */
    private fun openBolasRequest(): AcceptRequestMoneyActivity {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 1000.0)
        app.launch()
        // The received list is fetched with the signed-in token, and it must hold exactly one
        // request or single() fails.
        val live = runBlocking { NetworkRepository(app.prefs).fetchNotifs() }
        app.waitUntil { live.value?.data != null }
        val request = live.value!!.data!!.received!!.single()
        // The extras carry the request's amount, id, requester name and avatar, as the
        // notifications list would pass them.
        val accept = Robolectric.buildActivity(AcceptRequestMoneyActivity::class.java, Intent()
            .putExtra("amount", request.amount).putExtra("id", request.id).putExtra("name", request.requesterName)
            .putExtra("avatar", request.requesterAvatar)).setup().get()
        app.waitUntil { true }
        return accept
    }

    @Test
    fun acceptingARequestWithThePinPaysTheRequester() {
        // 250 is the requested amount, checked later against the success message and both
        // balances.
        app.bolaRequests("+2348012345678", "250")
        val accept = openBolasRequest()
        val ada = app.backend.accounts.find("+2348012345678")
        val bola = app.backend.accounts.find("+2348033333333")
        // Clearing the amount field leaves the requested amount
        accept.findViewById<TextView>(ViewIds.amountEt).text = ""
        accept.findViewById<View>(ViewIds.acceptBtn).performClick()
        // Accepting asks for the PIN; the screen is answered with 1234.
        app.answer(accept, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))

        val success = app.open(accept, SuccessActivity::class.java)
        assertEquals("You have successfully transferred 250.00 to Bola Obi", success.findViewById<TextView>(ViewIds.msgTv).text.toString())
        // 1,000 - 250 leaves 750; the unfunded requester ends with exactly 250.
        assertEquals(750.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals(250.0, app.backend.ledger.balance(bola, "NGN"), 0.001)
    }

    @Test
    fun decliningARequestWithANoteRecordsItAndMovesNoMoney() {
        app.bolaRequests("+2348012345678", "250")
        // Read before openBolasRequest signs in and the stored token changes; it is saved back at
        // the end to read the requester's sent list.
        val bolaToken = app.prefs.fetchToken()!!
        val accept = openBolasRequest()
        val ada = app.backend.accounts.find("+2348012345678")
        val bola = app.backend.accounts.find("+2348033333333")
        accept.findViewById<TextView>(ViewIds.notesET).setText("Not this week")
        accept.findViewById<View>(ViewIds.declineBtn).performClick()

        // Declining reaches success with no PIN step.
        val success = app.open(accept, SuccessActivity::class.java)
        assertEquals("Request declined successfully", success.findViewById<TextView>(ViewIds.msgTv).text.toString())
        // Neither balance moves on a decline.
        assertEquals(1000.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals(0.0, app.backend.ledger.balance(bola, "NGN"), 0.001)
        // Bola's sent list shows the request declined with Ada's note
        app.prefs.saveToken(bolaToken)
        val sent = runBlocking { NetworkRepository(app.prefs).fetchNotifs() }
        app.waitUntil { sent.value?.data != null }
        // The requester's sent list must hold just this one request.
        val declined = sent.value!!.data!!.sent!!.single()
        assertEquals("Declined" to "Not this week", declined.status to declined.rejectReason)
    }
}
