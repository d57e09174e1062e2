package com.flutterwave.flybarter.history

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val app = BackendRule()

    private val mobile = "+2348012345678"

    /** A signed-in user who has sent money to Bola and paid an electricity bill. */
    private fun userWithPayments() {
        app.signIn(mobile)
        val me = app.backend.accounts.find(mobile)
        app.backend.ledger.credit(me, "NGN", 20000.0)
        app.backend.ledger.debit(me, "transfer", 1500.0, 10.0, "NGN", "Bola Ade", "Lunch money")
        app.backend.ledger.debit(me, "bill", 2000.0, 0.0, "NGN", "Ikeja Electric", "Prepaid meter")
    }

    private fun openSpending(): MainActivity {
        val main = app.launch() as MainActivity
        main.findViewById<android.view.View>(R.id.tabSpending).performClick()
        app.waitUntil { main.texts().any { it.contains("Ikeja Electric") } }
        return main
    }

    @Test
    fun theSpendingTabListsTheTransfersAndBillsTheUserMade() {
        userWithPayments()
        val texts = openSpending().texts()
        println("SPENDING " + texts)
        assertTrue(texts.toString(), texts.contains("Bola Ade"))
        assertTrue(texts.toString(), texts.contains("Ikeja Electric"))
        assertTrue(texts.toString(), texts.contains("₦1,500.00"))
        assertTrue(texts.toString(), texts.contains("₦3500.0"))
    }
}
