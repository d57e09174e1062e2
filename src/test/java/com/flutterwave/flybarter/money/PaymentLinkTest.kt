/*
 * Follows the request card to the payment-link screen and reads the base link, which must start
 * with the account's handle. It customises the amount on EnterAmountActivity and hands that
 * screen's result back with returnResult. It then drains the link screen's started intents until a
 * share intent appears. The shared text must be the base link with the chosen amount as a query
 * parameter.
 */
package com.flutterwave.flybarter.money

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sharing my payment link, with an amount chosen on the keypad. */
@RunWith(RobolectricTestRunner::class)
class PaymentLinkTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun customisingTheAmountSharesALinkCarryingIt() {
        app.signIn()
        val main = app.launch()
        main.findViewById<View>(ViewIds.requestMoneyCardView).performClick()
        val request = app.open(main, RequestMoneyActivity::class.java)
        request.findViewById<View>(R.id.requestMoneyLinkLayout).performClick()
        val link = app.open(request, RequestMoneyLinkActivity::class.java)
        val base = link.findViewById<TextView>(R.id.shareLinkValueTv).text.toString()
        // the link carries the handle the account got at sign-up
        assertTrue(base, base.startsWith("https://paylink.example/adaobi"))
        link.findViewById<View>(R.id.customizeAmountBtn).performClick()
        val amount = app.open(link, EnterAmountActivity::class.java)
        // The result of this wait is not asserted, so a spinner that never hides does not stop the
        // test here.
        app.waitUntil { amount.findViewById<View>(ViewIds.conversionProgressBar).visibility != View.VISIBLE }
        // Keys 5,0,0,0,0 end up as amount=500.0 in the link below, so the keypad's digits count
        // hundredths.
        for (key in listOf(ViewIds.btn5, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0)) amount.findViewById<View>(key).performClick()
        amount.findViewById<View>(ViewIds.continueBtn).performClick()
        // Under Robolectric a finished activity's result is not delivered on its own, so it is
        // passed to the link screen by hand.
        returnResult(link, amount)
        app.waitUntil { true }
        // generateSequence stops at the first null, and first drops every earlier started intent;
        // it throws NoSuchElementException if no ACTION_SEND was started.
        val shared = generateSequence { shadowOf(link).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("$base?amount=500.0", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
