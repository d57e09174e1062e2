package com.flutterwave.flybarter.money

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.welcome.WelcomeActivity
import com.flutterwave.raveandroid.RavePayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Funds [amount] on the welcome screen a new user sees, the payment screen answering [outcome]. */
fun BackendRule.fundOnWelcome(amount: String, outcome: Int): WelcomeActivity {
    val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    welcome.findViewById<EditText>(ViewIds.amountEt).setText(amount)
    clickRow(welcome.findViewById<RecyclerView>(ViewIds.buttonsRv), "Debit Card")
    val rave = open(welcome, RaveActivity::class.java)
    RavePayActivity.nextResult = outcome
    val payment = open(rave, RavePayActivity::class.java)
    returnResult(rave, payment)
    waitUntil { rave.isFinishing }
    returnResult(welcome, rave)
    return welcome
}

/** C10: funding the wallet from the welcome screen, through the payment screen. */
@RunWith(RobolectricTestRunner::class)
class FundWalletTest {
    @get:Rule val app = BackendRule()

    @Before fun start() {
        forgetEarlierTests()
        startFacebookSdk()
    }

    @Test
    fun aPaidCardPaymentCreditsTheWalletAndOpensTheMainScreen() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val welcome = app.fundOnWelcome("1500", RavePayActivity.RESULT_SUCCESS)
        app.startedIntent(welcome, MainActivity::class.java)
        assertEquals(1500.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals("funding", app.backend.ledger.of(ada).first().type)
    }
}
