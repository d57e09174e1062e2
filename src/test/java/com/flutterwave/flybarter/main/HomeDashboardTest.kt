/*
 * Pays a bill through the repository before launch so the home screen has one recent bill, then
 * pays it again from that list. The account starts with 5,000 and ends at 2,800, so the two
 * payments together must take 2,200. The dashboard must also show the schools section with two
 * merchants.
 */
package com.flutterwave.flybarter.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    @get:Rule val app = BackendRule()

    @Test
    fun homeShowsSchoolsAndRecentBillsAndPaysARecentBillAgainAfterThePin() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 5000.0)
        val earlier = BillPayBody("UB157", "BIL112", "45700000001", "1000", "", "", false, "NG").apply { transactionPin = "1234" }
        // The PIN is set on the body directly because this call bypasses the screen that would ask
        // for it.
        assertTrue(await { NetworkRepository(app.prefs).payBill(earlier) }.data != null)

        val main = app.launch()
        val recent = main.findViewById<RecyclerView>(ViewIds.recentBillsRv)
        assertTrue(app.waitUntil { (recent.adapter?.itemCount ?: 0) == 1 && main.findViewById<View>(ViewIds.schoolsMerchantLay).visibility == View.VISIBLE })
        assertEquals(2, main.findViewById<RecyclerView>(ViewIds.schoolsMerchantRv).adapter!!.itemCount)
        // The list is measured and laid out by hand so that it creates its first row view, which
        // getChildAt(0) then clicks.
        recent.measure(0, 0)
        recent.layout(0, 0, 1000, 1000)
        recent.getChildAt(0).performClick()
        app.waitUntil { true }
        // Tapping the row shows a confirmation dialog; its positive button opens the PIN screen
        // that enterPin answers.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitUntil { true }
        enterPin(main)
        assertTrue(app.waitUntil { app.backend.ledger.balance(account, "NGN") == 2800.0 })
        assertTrue(app.waitForScreen(main, "SuccessActivity"))
    }
}
