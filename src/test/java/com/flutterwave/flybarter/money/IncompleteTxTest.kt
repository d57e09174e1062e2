/*
 * Sends more than the balance to a phone recipient, and checks that the incomplete-transaction
 * screen leads through manual funding and payment to a completed transfer. Results are returned by
 * hand in order: fees screen to handler, payment to RaveActivity, RaveActivity to handler, then
 * handler to send screen. After that the send screen reaches success.
 */
package com.flutterwave.flybarter.money

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.raveandroid.RavePayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A transfer larger than the balance: fund the wallet, then the transfer goes through. */
@RunWith(RobolectricTestRunner::class)
class IncompleteTxTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun insufficientFundsLeadsToFundingAndThenCompletesTheTransfer() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val bola = app.backend.accounts.find("+2348033333333")
        // 500 naira against a 1,500 transfer leaves the send short.
        app.backend.ledger.credit(ada, "NGN", 500.0)

        val (send, amount) = app.amountForPhone(app.launch(), "NG", "08033333333")
        // Digits are read as hundredths: 1, 5, 0, 0, 0, 0 is 1,500.00 naira.
        app.sendAmount(send, amount, ViewIds.btn1, ViewIds.btn5, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0)

        val incomplete = app.open(send, IncompletedTxHandlerActivity::class.java)
        // Auto-charge is off on the account, so the fees screen comes first: fund the balance
        @Suppress("UNCHECKED_CAST")
        val fees = app.open(incomplete, Class.forName("com.flutterwave.flybarter.features.funding.FundingFeesInfoActivity") as Class<Activity>)
        fees.findViewById<View>(ViewIds.manuallyFundBalanceLay).performClick()
        returnResult(incomplete, fees)
        app.waitUntil { true }
        // The top-up in the dialog is 2,000 naira.
        app.dialogView<EditText>(ViewIds.amountTv).setText("2000")
        app.dialogView<View>(ViewIds.payBtn).performClick()
        val rave = app.open(incomplete, RaveActivity::class.java)
        RavePayActivity.nextResult = RavePayActivity.RESULT_SUCCESS
        returnResult(rave, app.open(rave, RavePayActivity::class.java))
        app.waitUntil { rave.isFinishing }
        returnResult(incomplete, rave)
        // The handler finishes once funding succeeds, and its result lets the send screen carry
        // on.
        app.waitUntil { incomplete.isFinishing }
        returnResult(send, incomplete)

        app.open(send, SuccessActivity::class.java)
        // 500 + 2,000 funded - 1,500 sent = 1,000 naira, a figure that leaves no room for a fee.
        assertEquals(500.0 + 2000 - 1500, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals(1500.0, app.backend.ledger.balance(bola, "NGN"), 0.001)
    }
}
