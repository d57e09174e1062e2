/*
 * Drives the main screen's airtime sheet against the backend held by BackendRule, checking both
 * the ledger and the screens started. Each test calls airtimeSheet, which signs in, credits the
 * account 2,000 naira and opens the sheet. It then calls buy, which fills in and submits the
 * sheet. Where a PIN is needed, enterPin answers the PIN screen that the purchase opened. Balances
 * are read straight from the backend ledger, so a test passes only if the server really charged
 * the wallet, or left it untouched.
 */
package com.flutterwave.flybarter.main

import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import backend.Accounts.Account
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AirtimeTest {
    @get:Rule val app = BackendRule()

    /** Ada, with 2,000 naira, opens the main screen's airtime sheet. */
    private fun airtimeSheet(): Pair<Account, Activity> {
        app.signIn()
        // The sheet prefills this same number, as the last test asserts, so a purchase that omits
        // the phone is for this account.
        val account = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(account, "NGN", 2000.0)
        val main = app.launch()
        main.findViewById<android.view.View>(ViewIds.buyAirtimeCardView).performClick()
        app.waitUntil { true }
        return account to main
    }

    /** Buys [amount] of airtime on [sheet], for [phone] when given (else the number it shows). */
    private fun buy(sheet: Dialog, amount: String, phone: String? = null) {
        sheet.findViewById<EditText>(R.id.airtimeAmountET).setText(amount)
        phone?.let { sheet.findViewById<EditText>(R.id.airtimePhoneET).setText(it) }
        sheet.findViewById<android.view.View>(R.id.buyAirtimeBtn).performClick()
        app.waitUntil { true }
    }

    @Test
    fun buyingAirtimeForAnotherNumberTakesThePinAndChargesTheWallet() {
        val (account, main) = airtimeSheet()
        // 500 taken from the 2,000 credited leaves 1,500, the balance awaited two lines down.
        buy(ShadowDialog.getLatestDialog(), "500", "+2348031234567")
        enterPin(main)
        assertTrue(app.waitUntil { app.backend.ledger.balance(account, "NGN") == 1500.0 })
        assertTrue(app.waitForScreen(main, "SuccessActivity"))
        val entry = app.backend.ledger.of(account).first()
        assertEquals("bill", entry.type)
        // The counterparty doubles as the failure message, so a mismatch shows what the ledger
        // recorded. Only the ten digits after the country code are checked.
        assertTrue(entry.counterparty, entry.counterparty.contains("8031234567"))
    }

    @Test
    fun aWrongPinIsRefusedWithTheServersMessageAndNothingIsCharged() {
        val (account, main) = airtimeSheet()
        buy(ShadowDialog.getLatestDialog(), "500", "+2348031234567")
        // 9999 differs from the default 1234 that enterPin sends, so the server refuses it and the
        // balance must stay at 2,000.
        enterPin(main, "9999")
        assertTrue(app.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Incorrect PIN" })
        assertEquals(2000.0, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun tooLittleBalanceOffersToFundTheWalletAndChargesNothing() {
        val (account, main) = airtimeSheet()
        // 5,000 is more than the 2,000 credited, so the flow must end on
        // IncompletedTxHandlerActivity and not SuccessActivity.
        buy(ShadowDialog.getLatestDialog(), "5000", "+2348031234567")
        enterPin(main)
        assertTrue(app.waitForScreen(main, "IncompletedTxHandlerActivity"))
        assertEquals(2000.0, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun airtimeForTheUsersOwnNumberIsBoughtWithoutThePin() {
        val (account, main) = airtimeSheet()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("+2348012345678", sheet.findViewById<EditText>(R.id.airtimePhoneET).text.toString())
        // No phone is passed, so the prefilled own number is used and no enterPin follows; 2,000
        // minus 300 gives the 1,700 awaited.
        buy(sheet, "300")
        assertTrue(app.waitUntil { app.backend.ledger.balance(account, "NGN") == 1700.0 })
        assertTrue(app.waitForScreen(main, "SuccessActivity"))
    }
}
