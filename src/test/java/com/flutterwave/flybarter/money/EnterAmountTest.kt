/*
 * Checks the keypad amount screen for a phone recipient in Ghana paid from a dollar balance: the
 * conversion line and the resulting balances. amountForPhone returns the send screen and the
 * amount screen. The test waits for the rate, types 12.5, checks the text and sends, then compares
 * both ledgers.
 */
package com.flutterwave.flybarter.money

import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount keypad, with the conversion shown for a recipient abroad. */
@RunWith(RobolectricTestRunner::class)
class EnterAmountTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun aDecimalAmountToGhanaShowsTheDollarDebitAndCreditsCedis() {
        // A second account in Ghana, so the phone number found later belongs to a user abroad.
        app.signUpIn("GH", "+233241234567", "kofi@example.com", "Kofi")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val kofi = app.backend.accounts.find("+233241234567")
        // Only dollars are credited, and the conversion line shows the debit in dollars.
        app.backend.ledger.credit(ada, "USD", 100.0)

        val (send, amount) = app.amountForPhone(app.launch(), "GH", "0241234567")
        // Keys are pressed only once the view model holds a rate.
        app.waitUntil { amount.viewModel.rateData.value != null }
        // Keys 1, 2, dot and 5 type 12.5 cedis.
        for (key in listOf(ViewIds.btn1, ViewIds.btn2, ViewIds.btnDot, ViewIds.btn5)) {
            amount.findViewById<View>(key).performClick()
        }
        // 12.5 / 6 = 2.08333, shown to four decimals as 2.0833, with the rate also to four.
        assertEquals("You will be debited $2.0833 (at $1 to GH₵6.0000)",
            amount.findViewById<TextView>(ViewIds.conversionTV).text.toString())
        app.sendAmount(send, amount)

        app.open(send, SuccessActivity::class.java)
        // The dollar balance is 100 - 2.0833 ≈ 97.917, and the recipient gets the full 12.5 cedis.
        assertEquals(100 - 12.5 / 6, app.backend.ledger.balance(ada, "USD"), 0.001)
        assertEquals(12.5, app.backend.ledger.balance(kofi, "GHS"), 0.001)
    }
}
