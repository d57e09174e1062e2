/*
 * After sending to Bola by phone with Nigeria picked, the test taps the "Family" tag on the
 * success screen. The success screen must then start MainActivity, and the backend must store the
 * tag on the transfer.
 */
package com.flutterwave.flybarter.money

import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The success screen after a transfer. */
@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun taggingTheTransferOnTheSuccessScreenStoresTheTagAndGoesHome() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)

        val (send, amount) = app.amountForPhone(app.launch(), "NG", "08033333333")
        // Keys 2,0,0 are read as hundredths, a 2.00 transfer well inside the credited 5000.0.
        app.sendAmount(send, amount, ViewIds.btn2, ViewIds.btn0, ViewIds.btn0)

        val success = app.open(send, SuccessActivity::class.java)
        // Tags are looked for only once the tags list has an adapter.
        app.waitUntil { success.findViewById<RecyclerView>(ViewIds.tagsRecyclerView).adapter != null }
        clickRow(success.findViewById(ViewIds.tagsRecyclerView), "Family")
        // This throws if tagging did not lead the success screen to start MainActivity.
        app.startedIntent(success, MainActivity::class.java)
        // The tag is stored asynchronously, so the ledger entry is polled until it has one before
        // its value is compared.
        app.waitUntil { app.backend.ledger.of(ada).first().tag != null }
        assertEquals("Family", app.backend.ledger.of(ada).first().tag)
    }
}
