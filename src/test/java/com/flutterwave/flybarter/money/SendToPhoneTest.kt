package com.flutterwave.flybarter.money

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** C1: sending to a phone number from the home screen's send-money card. */
@RunWith(RobolectricTestRunner::class)
class SendToPhoneTest {
    @get:Rule val app = BackendRule()

    @Before fun start() {
        forgetEarlierTests()
        startFacebookSdk()
    }

    @Test
    fun sendingToAPhoneNumberMovesTheMoneyAndShowsSuccess() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        val bola = app.backend.accounts.find("+2348033333333")
        app.backend.ledger.credit(ada, "NGN", 5000.0)

        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        (sheet.findViewById<LinearLayout>(R.id.channelsContainer).getChildAt(0)).performClick()
        val send = app.open(main, SendToWhatsAppActivity::class.java)
        send.findViewById<CountryCodePicker>(ViewIds.ccp).setCountryForNameCode("NG")
        send.findViewById<EditText>(ViewIds.phoneNumberEt).setText("08033333333")
        send.findViewById<View>(ViewIds.continueBtn).performClick()

        val amount = app.open(send, EnterAmountActivity::class.java)

        app.waitUntil { amount.findViewById<View>(ViewIds.conversionProgressBar).visibility != View.VISIBLE }
        for (key in listOf(ViewIds.btn1, ViewIds.btn5, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0)) {
            amount.findViewById<View>(key).performClick()
        }
        amount.findViewById<View>(ViewIds.continueBtn).performClick()
        returnResult(send, amount)
        app.answer(send, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))

        val success = app.open(send, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("Bola"))
        assertEquals(3500.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        assertEquals(1500.0, app.backend.ledger.balance(bola, "NGN"), 0.001)
    }

}
