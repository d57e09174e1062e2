/*
 * Checks that the first send-money tap opens the how-to screen and that its funding button leads
 * the home screen to start WelcomeActivity. A second tap must not start the how-to screen again,
 * which the test checks by draining every intent the home screen started after that tap.
 */
package com.flutterwave.flybarter.money

import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.sendmoney.SendMoneyHowToActivity
import com.flutterwave.flybarter.features.welcome.WelcomeActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** How to send money, shown on the first send-money tap; its button opens funding. */
@RunWith(RobolectricTestRunner::class)
class SendMoneyHowToTest {
    @get:Rule val app = BackendRule()

    @Test
    fun theFirstSendMoneyTapShowsHowToSendOnceAndItsButtonOpensFunding() {
        app.signIn()
        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        val howTo = app.open(main, SendMoneyHowToActivity::class.java)
        howTo.findViewById<View>(ViewIds.startFundingBtn).performClick()
        // The how-to result is delivered to the home screen by hand; the home screen reacts by
        // starting WelcomeActivity.
        returnResult(main, howTo)
        // This throws if WelcomeActivity was never started, and it also drains the intents before
        // it, so only the second tap's starts remain below.
        app.startedIntent(main, WelcomeActivity::class.java)

        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        app.waitUntil { true }
        // The queue is read until it is empty and reduced to class names, which become the failure
        // message.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), SendMoneyHowToActivity::class.java.name in started)
    }
}
