/*
 * Runs a donation through the home screen against the rule's backend. The signed-in account is
 * credited with ₦3,000 and the home screen is launched. The test taps the first campaign banner
 * and then the campaign's only cause. It hands the amount screen's result back by hand and enters
 * the PIN. It then waits for the ledger debit and the success screen.
 */
package com.flutterwave.flybarter.bills

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.main.waitForScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DonationTest {
    @get:Rule val app = BackendRule()

    @Test
    fun donatingToACauseFromTheHomeBannerPaysItsMerchant() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 3000.0)
        val main = app.launch()
        val banners = main.findViewById<RecyclerView>(ViewIds.campaignsRv)
        // Waiting for exactly two banners means the campaign list has loaded. The latest toast is
        // the failure message, so a failed wait shows what the app last reported.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { (banners.adapter?.itemCount ?: 0) == 2 }) // the shipped campaigns: this one first
        // The list is measured and laid out by hand so that its first row exists as a child view
        // that can be clicked.
        banners.measure(0, 0)
        banners.layout(0, 0, 1000, 1000)
        banners.getChildAt(0).performClick()
        val campaign = app.next(main) as FragmentActivity
        campaign.findViewById<View>(ViewIds.continueBtn).performClick()
        // The condition is already true, so this call only gives the click's queued work its turn
        // before the causes list is looked up.
        app.waitUntil { true }
        val causes = campaign.findViewById<RecyclerView>(ViewIds.causesRV)
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { (causes.adapter?.itemCount ?: 0) == 1 })
        causes.measure(0, 0)
        causes.layout(0, 0, 1000, 1000)
        causes.getChildAt(0).performClick()
        app.waitUntil { true }
        // The amount screen is never run. Its start is taken from the campaign screen's record,
        // and its answer is returned directly with the amount "1000".
        val amount = shadowOf(campaign).nextStartedActivityForResult
        assertEquals("EnterAmountActivity", amount.intent.component!!.className.substringAfterLast('.'))
        shadowOf(campaign).receiveResult(amount.intent, Activity.RESULT_OK, Intent().putExtra("amount", "1000"))
        app.waitUntil { true }
        enterPin(campaign)
        // ₦3,000 − ₦1,000 = ₦2,000, so the donation is taken with no fee on top.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 2000.0 })
        assertTrue(app.waitForScreen(campaign, "SendMoneyToCampaignsSuccessActivity"))
        // The ledger's first entry for the account names the cause's merchant as its counterparty.
        assertEquals("WOMEN AT RISK FOUNDATION", app.backend.ledger.of(account).first().counterparty)
    }
}
