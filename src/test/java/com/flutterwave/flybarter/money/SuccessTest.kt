package com.flutterwave.flybarter.money

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.sendmoney.SendToWhatsAppActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C8: the success screen after a transfer. */
@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    @get:Rule val app = BackendRule()

    @Before fun start() {
        forgetEarlierTests()
        startFacebookSdk()
    }

    @Test
    fun taggingTheTransferOnTheSuccessScreenStoresTheTagAndGoesHome() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)

        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        clickSheetRow("Send to a phone number")
        val send = app.open(main, SendToWhatsAppActivity::class.java)
        send.findViewById<CountryCodePicker>(ViewIds.ccp).setCountryForNameCode("NG")
        send.findViewById<EditText>(ViewIds.phoneNumberEt).setText("08033333333")
        send.findViewById<View>(ViewIds.continueBtn).performClick()
        val amount = app.open(send, EnterAmountActivity::class.java)
        app.waitUntil { amount.findViewById<View>(ViewIds.conversionProgressBar).visibility != View.VISIBLE }
        for (key in listOf(ViewIds.btn2, ViewIds.btn0, ViewIds.btn0)) amount.findViewById<View>(key).performClick()
        amount.findViewById<View>(ViewIds.continueBtn).performClick()
        returnResult(send, amount)
        app.answer(send, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))

        val success = app.open(send, SuccessActivity::class.java)
        app.waitUntil { success.findViewById<RecyclerView>(ViewIds.tagsRecyclerView).adapter != null }
        clickRow(success.findViewById(ViewIds.tagsRecyclerView), "Family")
        app.startedIntent(success, MainActivity::class.java)
        app.waitUntil { app.backend.ledger.of(ada).first().tag != null }
        assertEquals("Family", app.backend.ledger.of(ada).first().tag)
    }
}
