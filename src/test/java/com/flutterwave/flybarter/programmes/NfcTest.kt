/*
 * Tests NFC cards through the fake backend. The first test opens the card list with no card,
 * follows the add screen it starts by itself, and sends that screen's result back so the new card
 * is listed. The second test adds a card for one account through NetworkRepository and then signs
 * in as another user. That user's fund screen is then expected to resolve the card number to the
 * owner's name.
 */
package com.flutterwave.flybarter.programmes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flutterwave.flybarter.data.model.requests.NfcCardNoRequestBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.nfc.fund.FundNFCActivity
import kotlinx.coroutines.runBlocking
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.cards.item
import com.flutterwave.flybarter.money.texts
import com.flutterwave.flybarter.features.nfc.NfcIdsListActivity
import com.flutterwave.flybarter.features.nfc.addnfccard.EnterNfcCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.flutterwave.flybarter.money.startFacebookSdk

/** NFC cards and wristbands. */
@RunWith(RobolectricTestRunner::class)
class NfcTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun withNoNfcCardTheListAsksForOneAndTheAddedCardIsListed() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.launch()
        // The list is built directly after the launch, not reached by navigation, so the signed-in
        // session in prefs is what it loads with.
        val list = Robolectric.buildActivity(NfcIdsListActivity::class.java).setup().get()

        // No card yet: the list opens the add screen by itself.
        assertTrue(app.waitUntil { shadowOf(list).peekNextStartedActivityForResult() != null })
        // Peeked and kept so its intent can be passed back with the result once the add screen
        // finishes.
        val started = shadowOf(list).peekNextStartedActivityForResult()
        val add = app.next(list) as EnterNfcCardActivity
        add.findViewById<EditText>(ViewIds.firstNfcNoEt).setText("NFC123456")
        // The same number goes in both fields, as the second field confirms the first.
        add.findViewById<EditText>(ViewIds.secondNfcNoEt).setText("NFC123456")
        add.findViewById<View>(ViewIds.addNFCBtn).performClick()
        assertTrue(app.waitUntil { add.isFinishing })
        assertEquals("Your NFC card NFC123456 has been added", ShadowToast.getTextOfLatestToast())
        // The backend's list for the account, so the card was stored server-side and not only
        // shown.
        assertEquals(listOf("NFC123456"), app.backend.programmes.bands(account))

        // Handing back the add screen's result is what lets the list reload; the row count is
        // polled after it.
        shadowOf(list).receiveResult(started.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        val cards = list.findViewById<RecyclerView>(ViewIds.recyclerView)
        assertTrue(app.waitUntil { (cards.adapter?.itemCount ?: 0) == 1 })
        assertTrue(cards.item(0).texts().toString(), cards.item(0).texts().any { it.contains("NFC123456") })
    }

    @Test
    fun fundingAnNfcCardFirstShowsWhoseCardItIs() {
        // Bola adds a card to her account through the app's repository, then Ada signs in.
        app.signIn("+2348011111111", "bola@example.com", "Bola")
        // addNfcCard is a suspend function, so runBlocking calls it from the test; its result is
        // an observable value that is polled below until data is set.
        val added = runBlocking { NetworkRepository(app.prefs).addNfcCard(NfcCardNoRequestBody("NFC777888")) }
        assertTrue(app.waitUntil { added.value?.data != null })
        // Signing in again puts the other user's session in prefs, so the card's owner differs
        // from the user funding it.
        app.signIn()
        app.launch()
        val fund = Robolectric.buildActivity(FundNFCActivity::class.java).setup().get()
        app.waitUntil { fund.findViewById<View>(ViewIds.wristBandidEt) != null }
        fund.findViewById<EditText>(ViewIds.wristBandidEt).setText("NFC777888")
        fund.findViewById<View>(ViewIds.continueBtn).performClick()
        val name = fund.findViewById<TextView>(ViewIds.resolvedNameTV)
        // The resolved name is the card owner's full name, not the signed-in user's, so the lookup
        // goes by card number.
        assertTrue(app.waitUntil { name.text.toString() == "Bola Obi" })
    }
}
