/*
 * Pays school fees from the schools list on the home screen. The test taps the first of two
 * schools, which opens a details screen. It fills that screen's generated Student ID and Amount
 * fields, taps pay and enters the PIN. It then checks the debit, the success screen and the
 * counterparty, which joins the school name and the student id.
 */
package com.flutterwave.flybarter.bills

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
class SchoolFeesTest {
    @get:Rule val app = BackendRule()

    @Test
    fun payingSchoolFeesFromTheHomeSchoolsListChargesTheWallet() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 200000.0)
        val main = app.launch()
        val schools = main.findViewById<RecyclerView>(ViewIds.schoolsMerchantRv)
        // Exactly two rows means the schools list has loaded.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { (schools.adapter?.itemCount ?: 0) == 2 })
        schools.measure(0, 0)
        schools.layout(0, 0, 1000, 1000)
        schools.getChildAt(0).performClick()
        app.waitUntil { true }
        // The details screen is the activity that the click started on main. The !! fails the test
        // if nothing was started.
        val details = app.next(main)!!
        assertEquals("GREENFIELD ACADEMY", details.findViewById<TextView>(ViewIds.schoolTitleTV).text.toString())
        // The form is built after its fields load, so the test waits for the field tagged "Amount"
        // before filling anything.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { details.findViewById<View>(ViewIds.linearFormLayout).findViewWithTag<View>("Amount") != null })
        val form = details.findViewById<View>(ViewIds.linearFormLayout)
        // Each form field is a view tagged with its label, and the text goes into the editTextET
        // EditText inside it.
        form.findViewWithTag<View>("Student ID").findViewById<EditText>(R.id.editTextET).setText("GFA-001")
        form.findViewWithTag<View>("Amount").findViewById<EditText>(R.id.editTextET).setText("150000")
        details.findViewById<View>(ViewIds.payBtn).performClick()
        app.waitUntil { true }
        enterPin(details)
        // ₦200,000 − ₦150,000 = ₦50,000, so the fee is paid with no charge on top.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), app.waitUntil { app.backend.ledger.balance(account, "NGN") == 50000.0 })
        assertTrue(app.waitForScreen(details, "SuccessActivity"))
        // The counterparty is the school's name followed by the student id that was typed.
        assertEquals("GREENFIELD ACADEMY GFA-001", app.backend.ledger.of(account).first().counterparty)
    }
}
