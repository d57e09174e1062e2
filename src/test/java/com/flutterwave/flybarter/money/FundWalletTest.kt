/*
 * Follows an add-money link from the splash screen through the funding screen and the payment
 * screen, with the payment's result forced to success, and checks the wallet credit. Robolectric
 * does not pass results between activities on its own. So each screen's result is handed back by
 * hand to the one that started it: payment first, then the funding bridge.
 */
package com.flutterwave.flybarter.money

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.rave.RaveActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.features.welcome.WelcomeActivity
import com.flutterwave.flybarter.start.waitForSplash
import com.flutterwave.raveandroid.RavePayActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Funding the wallet from an add-money link, on the funding screen, through the payment screen. */
@RunWith(RobolectricTestRunner::class)
class FundWalletTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun aPaidCardPaymentFromTheAddMoneyLinkCreditsTheWalletAndOpensTheMainScreen() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        // The add-money link becomes the splash activity's starting intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/app/addmoney"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        app.waitForSplash(splash)
        val main = app.next(splash)!!
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)

        val welcome = app.open(main, WelcomeActivity::class.java)
        // Whole naira here: the credit checked later is 1,500.0.
        welcome.findViewById<EditText>(ViewIds.amountEt).setText("1500")
        clickRow(welcome.findViewById<RecyclerView>(ViewIds.buttonsRv), "Debit Card")
        val rave = app.open(welcome, RaveActivity::class.java)
        // Set before the payment screen opens, so that screen returns success.
        RavePayActivity.nextResult = RavePayActivity.RESULT_SUCCESS
        val payment = app.open(rave, RavePayActivity::class.java)
        // The payment's result goes to RaveActivity, which then finishes.
        returnResult(rave, payment)
        app.waitUntil { rave.isFinishing }
        returnResult(welcome, rave)
        // After a paid funding, the funding screen starts MainActivity.
        app.startedIntent(welcome, MainActivity::class.java)
        assertEquals(1500.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        // The first ledger entry is of type funding.
        assertEquals("funding", app.backend.ledger.of(ada).first().type)
    }
}
