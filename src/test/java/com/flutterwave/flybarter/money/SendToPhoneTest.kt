/*
 * Sends to a phone number with the country picker left at its first entry. The local number is
 * entered and the keypad amount confirmed, then the PIN screen is answered through the Screens
 * helpers. The test expects a success screen naming Bola, balances showing the money moved, and
 * the international number as the counterparty.
 */
package com.flutterwave.flybarter.money

import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending to a phone number from the home screen's send-money card. */
@RunWith(RobolectricTestRunner::class)
class SendToPhoneTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun sendingToAPhoneNumberMovesTheMoneyAndShowsSuccess() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val bola = app.backend.accounts.find("+2348033333333")
        app.backend.ledger.credit(ada, "NGN", 5000.0)

        // the picker starts at Nigeria: the local number goes out as +234...
        val (send, amount) = app.amountForPhone(app.launch(), null, "08033333333")
        // Keys 1,5,0,0,0,0 are read as hundredths, so 1500.0 is sent.
        app.sendAmount(send, amount, ViewIds.btn1, ViewIds.btn5, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0)

        val success = app.open(send, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("Bola"))
        // 5000.0 less 1500.0 leaves 3500.0, and Bola's 1500.0 below accounts for the rest, so no
        // fee is taken on this route.
        assertEquals(3500.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals(1500.0, app.backend.ledger.balance(bola, "NGN"), 0.001)
        // The local 08033333333 must reach the ledger as the full +2348033333333.
        assertTrue(app.backend.ledger.of(ada).first().counterparty.endsWith("+2348033333333"))
    }

}
