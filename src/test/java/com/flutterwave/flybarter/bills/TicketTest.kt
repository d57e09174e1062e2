/*
 * Buys two tickets from the Tickets tab. The test taps the only featured merchant, picks the first
 * ticket type and enters a count of 2. It answers the confirmation screen with RESULT_OK by hand
 * and enters the PIN. It then checks the debit, the success screen and the "2 x Regular"
 * narration.
 */
package com.flutterwave.flybarter.bills

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.main.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TicketTest {
    @get:Rule val app = BackendRule()

    @Test
    fun buyingTwoTicketsFromTheTicketsTabChargesTheirPrice() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 50000.0)
        val main = app.launch()
        main.findViewById<View>(R.id.tabTickets).performClick()
        app.waitUntil { true }
        val pager = main.findViewById<RecyclerView>(ViewIds.featuredMerchantsPager)
        // One featured merchant in the pager means the tab's data has loaded.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { (pager.adapter?.itemCount ?: 0) == 1 })
        pager.measure(0, 0)
        pager.layout(0, 0, 1000, 1000)
        pager.getChildAt(0).performClick()
        app.waitUntil { true }
        val details = app.next(main)!!
        val tickets = details.findViewById<RecyclerView>(ViewIds.ticketsRecyclerView)
        tickets.measure(0, 0)
        tickets.layout(0, 0, 1000, 1000)
        // Tapping the first row picks that ticket type, whose name appears in the narration
        // checked below.
        tickets.getChildAt(0).performClick()
        details.findViewById<EditText>(ViewIds.ticketsNoEt).setText("2")
        details.findViewById<View>(ViewIds.buyBtn).performClick()
        app.waitUntil { true }
        // The confirmation screen is not run. Its start is taken from the record, and it is
        // answered with RESULT_OK and no data.
        val confirm = shadowOf(details).nextStartedActivityForResult
        assertEquals("ConfirmTicketPaymentActivity", confirm.intent.component!!.className.substringAfterLast('.'))
        shadowOf(details).receiveResult(confirm.intent, Activity.RESULT_OK, null)
        app.waitUntil { true }
        enterPin(details)
        // ₦50,000 − ₦40,000 = ₦10,000 for two tickets, so each costs ₦5,000.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 40000.0 })
        assertTrue(app.waitForScreen(details, "SuccessActivity"))
        assertEquals("2 x Regular", app.backend.ledger.of(account).first().narration)
    }
}
