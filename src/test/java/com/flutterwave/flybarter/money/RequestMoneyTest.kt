/*
 * Requests money from Bola, who is signed up as a second user, while the test's own account is
 * signed in. The request screen's contact list is filled by submitting one People entry straight
 * to its adapter, and the row is clicked. The amount is typed on EnterAmountActivity and the
 * result is handed back. The success screen must name Bola Obi. The notifications fetched through
 * NetworkRepository must then hold exactly one sent request, pending and for the typed amount.
 */
package com.flutterwave.flybarter.money

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.requestmoney.RequestMoneyActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.adapters.ContactsAdapter2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requesting money from a contact on the app, from the home screen's request card. */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun requestingFromAContactSendsTheRequestAndShowsSuccess() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()

        val main = app.launch()
        main.findViewById<View>(ViewIds.requestMoneyCardView).performClick()
        val request = app.open(main, RequestMoneyActivity::class.java)
        // the contacts found on the app (people/find, served on another branch) as the list shows them
        val list = request.findViewById<RecyclerView>(R.id.barterContactsRV)
        (list.adapter as ContactsAdapter2).submitList(listOf(People("", "Bola", "Obi", "+2348033333333", "NG")))
        // The submitted list is given a turn to bind before clickRow looks for its rows.
        app.waitUntil { true }
        clickRow(list, "Bola")

        val amount = app.open(request, EnterAmountActivity::class.java)

        app.waitUntil { amount.findViewById<View>(ViewIds.conversionProgressBar).visibility != View.VISIBLE }
        // Keys 2,5,0,0,0 are read as hundredths, which the notification below reports as "250.00".
        for (key in listOf(ViewIds.btn2, ViewIds.btn5, ViewIds.btn0, ViewIds.btn0, ViewIds.btn0)) amount.findViewById<View>(key).performClick()
        amount.findViewById<View>(ViewIds.continueBtn).performClick()
        // The keypad's result is delivered to the request screen by hand, and that screen goes on
        // to start SuccessActivity.
        returnResult(request, amount)

        val success = app.open(request, SuccessActivity::class.java)
        assertEquals("Your request was successfully sent to Bola Obi", success.findViewById<TextView>(ViewIds.msgTv).text.toString())
        // runBlocking only awaits the suspend call that returns the LiveData; its value is filled
        // in later, hence the wait below.
        val live = runBlocking { NetworkRepository(app.prefs).fetchNotifs() }
        app.waitUntil { live.value?.data != null }
        // single fails unless the account has sent exactly one request.
        val sent = live.value!!.data!!.sent!!.single()
        assertEquals("250.00", sent.amount)
        assertEquals("Pending", sent.status)
    }
}
