package com.flutterwave.flybarter.money

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.sendmoney.SendToWhatsAppActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C7: the amount keypad, with the conversion shown for a recipient abroad. */
@RunWith(RobolectricTestRunner::class)
class EnterAmountTest {
    @get:Rule val app = BackendRule()

    @Before fun start() {
        forgetEarlierTests()
        startFacebookSdk()
    }

    @Test
    fun aDecimalAmountToGhanaShowsTheDollarDebitAndCreditsCedis() {
        app.signUpIn("GH", "+233241234567", "kofi@example.com", "Kofi")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val kofi = app.backend.accounts.find("+233241234567")
        app.backend.ledger.credit(ada, "USD", 100.0)

        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        clickSheetRow("Send to a phone number")
        val send = app.open(main, SendToWhatsAppActivity::class.java)
        send.findViewById<CountryCodePicker>(ViewIds.ccp).setCountryForNameCode("GH")
        send.findViewById<EditText>(ViewIds.phoneNumberEt).setText("0241234567")
        send.findViewById<View>(ViewIds.continueBtn).performClick()

        val amount = app.open(send, EnterAmountActivity::class.java)
        app.waitUntil { amount.viewModel.rateData.value != null }
        for (key in listOf(ViewIds.btn1, ViewIds.btn2, ViewIds.btnDot, ViewIds.btn5)) {
            amount.findViewById<View>(key).performClick()
        }
        assertEquals("You will be debited $2.080 (at $1 to GH₵6.000)",
            amount.findViewById<TextView>(ViewIds.conversionTV).text.toString())
        amount.findViewById<View>(ViewIds.continueBtn).performClick()
        returnResult(send, amount)
        app.answer(send, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))

        app.open(send, SuccessActivity::class.java)
        assertEquals(100 - 12.5 / 6, app.backend.ledger.balance(ada, "USD"), 0.001)
        assertEquals(12.5, app.backend.ledger.balance(kofi, "GHS"), 0.001)
    }
}
