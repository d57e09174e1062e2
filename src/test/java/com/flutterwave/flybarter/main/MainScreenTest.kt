package com.flutterwave.flybarter.main

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import org.junit.Assert.assertEquals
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
        val main = launch(app)
        assertTrue(main is MainActivity)
        val balance = main.findViewById<TextView>(R.id.balanceTV)
        assertTrue(balance.text.toString(), app.waitUntil { balance.text.contains("5,000.00") })
        val opened = mutableListOf<String>()
        for (tab in listOf(R.id.tabHome, R.id.tabCards, R.id.tabMore, R.id.tabDeals, R.id.tabTickets)) {
            main.findViewById<TextView>(tab).performClick()
            app.waitUntil { true }
            opened += (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.mainContainer)!!.javaClass.simpleName
        }
        assertEquals(listOf("HomeFragment", "CardStacksFragment", "MoreFragment", "DealsFragment",
            "TicketFragment"), opened)
    }
}
