/*
 * Pays an electricity bill from the home screen's bills card. The test waits until the structured
 * bill data is stored in prefs, opens BillListFragment and taps the first of its two billers. It
 * types a meter number into the generated form and waits for the customer name. It then sets the
 * amount and enters the PIN. Finally, it checks the debit, the success screen and the
 * counterparty, which combines the biller name and the meter number.
 */
package com.flutterwave.flybarter.bills

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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

@RunWith(RobolectricTestRunner::class)
class PayBillTest {
    @get:Rule val app = BackendRule()

    @Test
    fun payingAnElectricityBillResolvesTheMeterTakesThePinAndChargesAmountAndFee() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 5000.0)
        val main = app.launch() as FragmentActivity
        // The bills card is tapped only after fetchStructuredBillData() returns a value, because
        // the biller list checked below is expected to hold its two entries at once.
        app.waitUntil { app.prefs.fetchStructuredBillData() != null }
        main.findViewById<View>(ViewIds.payBillsCardView).performClick()
        app.waitUntil { true }
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.mainContainer) is BillListFragment)
        val billers = main.findViewById<RecyclerView>(ViewIds.billsRV)
        billers.measure(0, 0)
        billers.layout(0, 0, 1000, 2000)
        // The list is asserted without waiting, so it must already be filled when the fragment
        // shows.
        assertEquals(2, billers.adapter!!.itemCount)
        billers.getChildAt(0).performClick()
        app.waitUntil { true }
        val form = main.findViewById<View>(R.id.fieldsLay)
        // The form's fields are found by the view tags the form gives them. The wait ends once the
        // meter field has been built.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { form.findViewWithTag<TextView>("BIL113Meter Number1") != null })

        val meter = form.findViewWithTag<TextView>("BIL113Meter Number1")
        meter.text = "45700000002"
        // The DONE editor action starts the meter lookup. The customer's name then appears in the
        // field whose tag is the meter tag with "LABEL" appended.
        meter.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { form.findViewWithTag<TextView>("BIL113Meter Number1LABEL").text == "EMEKA OBI" })
        form.findViewWithTag<TextView>("BIL113Amount2").text = "2000"
        main.findViewById<View>(R.id.continueBtn).performClick()
        app.waitUntil { true }
        enterPin(main)
        // ₦5,000 − ₦2,000 = ₦3,000, and the balance must reach ₦2,900, so ₦100 is taken on top of
        // the bill.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 2900.0 })
        assertTrue(app.waitForScreen(main, "SuccessActivity"))
        // The ledger's first entry for the account names the biller and the meter number together.
        assertEquals("EKO ELECTRIC PREPAID 45700000002", app.backend.ledger.of(account).first().counterparty)
    }
}
