/*
 * Links a US bank account for a signed-in user through the web link page, then withdraws dollars
 * to it. The withdraw screen starts WebActivity for a result. The test plays the browser: it
 * fetches the page over HTTP, calls the completion address with the bank details and reports that
 * page to the web view's client, which finishes the activity with RESULT_OK. That result is handed
 * back to the withdraw screen by hand, after which its list must show the account. The withdrawal
 * then needs the PIN screen's result before the backend debits the NGN wallet.
 */
package com.flutterwave.flybarter.cards

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.web.WebActivity
import com.flutterwave.flybarter.features.withdraw.WithdrawMoneyToUSBankActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import com.flutterwave.flybarter.money.startFacebookSdk

/** A US bank account linked through the link page, to withdraw dollars to. */
@RunWith(RobolectricTestRunner::class)
class UsBankTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    @Test
    fun aUsBankAccountLinkedOnTheLinkPageIsListedAndWithdrawnTo() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        app.launch()
        val screen = Robolectric.buildActivity(WithdrawMoneyToUSBankActivity::class.java).setup().get()
        // The link control may appear only after the screen's first load, so the test waits for it
        // before clicking.
        app.waitUntil { screen.findViewById<View>(ViewIds.linkBankAccountTV) != null }
        screen.findViewById<View>(ViewIds.linkBankAccountTV).performClick()
        screen.findViewById<View>(R.id.continueBtn).performClick()
        app.waitUntil { true }
        // Kept so the web result can later be returned against the same request intent.
        val started = shadowOf(screen).nextStartedActivityForResult
        val web = app.next(screen) as WebActivity

        // The page is the backend's own; the web view stand-in loads nothing, so the test is the
        // user's browser: it reads the page, sends its form and reports the page it lands on.
        val webView = web.findViewById<WebView>(ViewIds.webView)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.startsWith(app.backend.baseUrl() + "us-bank-link?id="))
        assertTrue(URL(page).readText().contains("Link your US bank account"))
        // The id is copied from the page address so that completion refers to this link session.
        // The space in the name is sent encoded as %20.
        val landed = app.backend.baseUrl() + "us-bank-link/complete?id=" + Uri.parse(page).getQueryParameter("id") +
            "&bank=Chase&name=Ada%20Obi&number=000123456789"
        assertEquals(200, (URL(landed).openConnection() as HttpURLConnection).responseCode)
        // Reporting the completion page to the web view's client must make WebActivity finish with
        // RESULT_OK, as asserted next.
        shadowOf(webView).webViewClient.onPageFinished(webView, landed)
        assertTrue(web.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
        shadowOf(screen).receiveResult(started.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)

        val accounts = screen.findViewById<RecyclerView>(ViewIds.accountsRV)
        assertTrue(app.waitUntil { (accounts.adapter?.itemCount ?: 0) == 1 })
        // The label is the bank name plus the last four digits of 000123456789.
        assertEquals("Chase - 6789", accounts.item(0).findViewById<TextView>(ViewIds.titleTV).text.toString())
        assertEquals(listOf("Ada Obi"), app.backend.cards.linkedAccounts(account).map { it.accountName })

        // Then the user withdraws 200 dollars to it, paid from the home wallet at 410 a dollar plus the bank fee.
        app.backend.ledger.credit(account, "NGN", 100000.0)
        // The amount goes in before the row is tapped, because the tap starts the PIN step.
        screen.findViewById<EditText>(R.id.amountET).setText("200")
        app.waitUntil { true }
        accounts.item(0).performClick()
        app.waitUntil { true }
        val pin = shadowOf(screen).nextStartedActivityForResult
        assertEquals(EnterPinActivity::class.java.name, pin.intent.component!!.className)
        // Feeds back the PIN screen's answer the way that screen would return it, with the PIN
        // under the key "pin".
        shadowOf(screen).receiveResult(pin.intent, Activity.RESULT_OK, Intent().putExtra("pin", "1234"))
        assertTrue(app.waitUntil { app.backend.ledger.balance(account, "NGN") < 100000.0 })
        app.waitUntil { true }
        val success = app.next(screen) as SuccessActivity
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("USD 200"))
        // 200 × 410 = 82,000, plus a 25 fee, so 100,000 − 82,025 leaves 17,975.
        assertEquals(100000.0 - 200 * 410 - 25, app.backend.ledger.balance(account, "NGN"), 0.001)
    }
}
