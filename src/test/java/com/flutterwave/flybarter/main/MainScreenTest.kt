/*
 * Exercises the main screen after sign-in: the balance label, the bottom tabs, the send-money
 * sheet, hiding the balance and the notification badge. State is set through the backend ledger
 * and repository, then read back from views or from the server, so each check covers the full
 * round trip. asUser swaps the stored token to act as a second account and restores the first
 * afterwards. This matters because later repository calls and the launched screen read the token
 * from the same prefs.
 */
package com.flutterwave.flybarter.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import androidx.fragment.app.FragmentActivity
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.TransferData
import com.flutterwave.flybarter.features.sendmoney.amount.BankTransferAmountActivity
import com.flutterwave.flybarter.money.startedIntent
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.flutterwave.flybarter.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule val app = BackendRule()

    @Test
    fun afterSignInTheMainScreenShowsTheWalletBalanceAndEachTabOpens() {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 5000.0)
        val main = app.launch()
        assertTrue(main is MainActivity)
        val balance = main.findViewById<TextView>(R.id.balanceTV)
        // 5,000.0 must appear as 5,000.00, with thousands grouping and two decimals.
        assertTrue(balance.text.toString(), app.waitUntil { balance.text.contains("5,000.00") })
        val opened = mutableListOf<String>()
        // The tabs are clicked in this order and the fragment in mainContainer is read after each
        // click, so the expected list pairs tab i with fragment i.
        for (tab in listOf(R.id.tabHome, R.id.tabCards, R.id.tabMore, R.id.tabDeals, R.id.tabTickets)) {
            main.findViewById<TextView>(tab).performClick()
            app.waitUntil { true }
            opened += (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainContainer)!!.javaClass.simpleName
        }
        assertEquals(listOf("HomeFragment", "CardStacksFragment", "MoreFragment", "DealsFragment",
            "TicketFragment"), opened)
    }

    @Test
    fun theSendMoneySheetOpensTheTransferOfTheChosenChannel() {
        // the project's send_money_configs, as the Firebase stand-in ships them: a Nigerian account's channels
        app.signIn()
        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        app.waitUntil { true }
        assertFalse(ShadowToast.showedToast("Unable to setup your payout methods, please check your internet connection"))
        val channels = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.channelsContainer)
        val titles = (0 until channels.childCount).map { (channels.getChildAt(it) as TextView).text.toString() }
        // Three channels are expected for this account; child 1 is the NGN account channel,
        // clicked next.
        assertEquals(listOf("Send to a phone number", "Send to NGN account", "Send money abroad"), titles)
        channels.getChildAt(1).performClick()
        app.waitUntil { true }
        val transfer = app.startedIntent(main, BankTransferAmountActivity::class.java)
        // transferType 0 is the value the NGN account channel must put in the "transfer data"
        // extra.
        assertEquals(0, transfer.getParcelableExtra<TransferData>("transfer data")!!.transferType)
    }

    @Test
    fun hidingTheBalanceHidesItAndTheAccountKeepsItHidden() {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 5000.0)
        val main = app.launch()
        val balance = main.findViewById<TextView>(R.id.balanceTV)
        app.waitUntil { balance.text.contains("5,000.00") }
        main.findViewById<View>(R.id.hideBalanceTV).performClick()
        // The hide takes effect in the view at once, with no wait; the server-side flag is checked
        // after the label.
        assertEquals(View.INVISIBLE, balance.visibility)
        assertEquals(main.getString(R.string.main_show_balance), main.findViewById<TextView>(R.id.hideBalanceTV).text.toString())
        // me() is fetched again on each check until the server reports showBalanceOnHome as false.
        assertTrue(app.waitUntil { await { NetworkRepository(app.prefs).me() }.data!!.data!!.showBalanceOnHome == false })
    }

    /** Runs [call] of the app's repository in [other]'s session, then goes back to the signed-in user's. */
    private fun <T> asUser(other: LoginResponse, call: suspend NetworkRepository.() -> LiveData<Resource<T>>): Resource<T> {
        // The token is read and saved through the same prefs that NetworkRepository is built from,
        // so the swap decides whose session the call uses.
        val mine = app.prefs.fetchToken()!!
        app.prefs.saveToken(other.token!!)
        try {
            return await { NetworkRepository(app.prefs).call() }
        } finally {
            // The finally block restores the signed-in token even when call throws, so the rest of
            // the test stays in the first session.
            app.prefs.saveToken(mine)
        }
    }

    @Test
    fun aMoneyRequestFromAnotherUserShowsOnTheHomeBadge() {
        app.signIn()
        val bola = app.signUp("+2348099999999", "bola@example.com", "Bola")
        val ask = RequestMoneyBody("+2348012345678", "Lunch", "500", null, true, "Ada", "Obi", "NG")
        asUser(bola) { requestMoney(ask) }
        // The home of an earlier start kept the requests it had seen; the badge counts the ones come since.
        app.prefs.saveNotifs(await { NetworkRepository(app.prefs).fetchNotifs() }.data)
        // The 700 request is the only one made after the saved list, so the badge must read 1
        // rather than 2.
        asUser(bola) { requestMoney(ask.copy(amount = "700")) }
        val main = app.launch()
        val badge = main.findViewById<TextView>(R.id.notifCountTV)
        // The expected text is the format string filled with "1", compared exactly.
        val one = main.getString(R.string.main_notifications, "1")
        assertTrue(badge.text.toString(), app.waitUntil { badge.text.toString() == one })
    }
}
