/*
 * Walks from settings to edit profile to the blocked-contacts screen, and checks the blocked
 * count, one contact's transactions and unblocking. The block and a received payment are seeded
 * straight into the backend, and the screens read them back. Unblocking goes through a confirm
 * dialog and is checked both by the toast and in the backend. The screen then closes.
 */
package com.flutterwave.flybarter.money

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.contacts.BlockedContactsActivity
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import com.flutterwave.flybarter.settings.openSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The blocked contacts from the profile's security tab: the list, one contact's history, unblocking. */
@RunWith(RobolectricTestRunner::class)
class BlockedContactsTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun aBlockedContactIsListedWithTheMoneyBetweenThemAndCanBeUnblocked() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        // the app sends no block of its own (a decline carries none): the backend holds Ada's block of Bola
        app.backend.contacts.block("+2348012345678", "+2348033333333")
        // A 500 naira request payment with the blocked contact as counterparty, giving that
        // contact's history one transaction.
        app.backend.ledger.receive(app.backend.accounts.find("+2348012345678"), "request", 500.0, "NGN", "Bola Obi", "lunch", "REF-1")

        val settings = app.openSettings()
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        // The activity started next from settings is expected to be the edit screen.
        val edit = app.next(settings) as EditProfileActivity
        // The count reads "1 blocked" for the single seeded block.
        assertTrue(app.waitUntil { edit.findViewById<TextView>(R.id.numberOfContactsBlockedTV).text.toString() == "1 blocked" })
        edit.findViewById<View>(R.id.blockedContactsTv).performClick()
        val blocked = app.open(edit, BlockedContactsActivity::class.java)

        clickRow(blocked.findViewById<RecyclerView>(R.id.blockedContactsRecycler), "Bola Obi")
        // The name view is read null-safely since it may not exist yet.
        assertTrue(app.waitUntil { blocked.findViewById<TextView>(R.id.blockedUserNameTV)?.text.toString() == "Bola Obi" })
        // a date header and the payment from Bola
        assertTrue(app.waitUntil { blocked.findViewById<RecyclerView>(R.id.txRecycler).adapter?.itemCount == 2 })
        assertEquals(View.GONE, blocked.findViewById<View>(R.id.emptyTxTV).visibility)

        blocked.findViewById<View>(R.id.unblockBtn).performClick()
        // The confirm dialog's subtitle names the contact.
        assertTrue(app.dialogView<TextView>(R.id.subtitleTV).text.contains("Bola Obi"))
        // This button confirms the unblock.
        app.dialogView<View>(R.id.sendNowBtn).performClick()
        assertTrue(app.waitUntil { ShadowToast.showedToast("You unblocked Bola Obi") })
        // The unblock must reach the backend, not only the screen.
        assertFalse(app.backend.contacts.blocks("+2348012345678", "+2348033333333"))
        // with no one left blocked the screen closes
        assertTrue(app.waitUntil { blocked.isFinishing })
    }
}
