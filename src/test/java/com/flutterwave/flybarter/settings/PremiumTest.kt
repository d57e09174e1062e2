/*
 * Checks the premium subscription screens against the backend's ledger and profile. Tests credit
 * the wallet, pick a card and continue. They then expect a success screen, a stored subscription
 * and the fee taken, or a toast and no change when funds are short. Other tests switch a
 * subscribed user back to the classic plan through a settings dialog, and render the premium
 * details screen from values saved straight into preferences.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.barterplans.premium.BarterPremiumActivity
import com.flutterwave.flybarter.features.barterplans.premium.BarterPremiumActivityV2
import com.flutterwave.flybarter.features.barterplans.premium.PremiumDetailsActivity
import com.flutterwave.flybarter.data.model.responses.AvailableLimit
import com.flutterwave.flybarter.data.model.responses.PremiumDetails
import com.flutterwave.flybarter.features.success.SuccessActivity2
import android.widget.TextView
import com.flutterwave.flybarter.data.model.requests.SubscribePlanPayLoad
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule val app = BackendRule()

    private fun openPremium(): BarterPremiumActivityV2 {
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.barterPremiumLay).performClick()
        // Unlike the other helpers, this one does not sign in, so each test calls signIn first.
        return app.next(settings) as BarterPremiumActivityV2
    }

    @Test
    fun subscribingToPremiumPaysTheFeeFromTheWalletAndWelcomesThePremiumUser() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")!!
        app.backend.ledger.credit(account, "NGN", 1200.0)
        val premium = openPremium()
        premium.findViewById<View>(R.id.premiumCardView).performClick()
        premium.findViewById<View>(R.id.continueBtn).performClick()

        assertTrue(app.waitUntil { premium.isFinishing })
        assertEquals(SuccessActivity2::class.java.name, shadowOf(premium).nextStartedActivity.component!!.className)
        assertEquals("month", app.backend.profile.subscription("+2348012345678"))
        // 1200 credited minus the monthly premium fee leaves 700, so the fee taken is 500.
        assertEquals(700.0, app.backend.ledger.balance(account, "NGN"), 0.001)
    }

    @Test
    fun theFirstPremiumScreensYearlyCardBuysAYearForItsYearlyFee() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")!!
        app.backend.ledger.credit(account, "NGN", 6000.0)
        // The older premium screen is built directly, and its second card is the yearly one.
        val premium = Robolectric.buildActivity(BarterPremiumActivity::class.java).setup().get()
        premium.findViewById<View>(R.id.cardView2).performClick()
        premium.findViewById<View>(R.id.continueBtn).performClick()

        assertTrue(app.waitUntil { premium.isFinishing })
        val success = shadowOf(premium).nextStartedActivity
        assertEquals(SuccessActivity2::class.java.name, success.component!!.className)
        assertEquals("Congratulations! You are now a premium user.", success.getStringExtra("Message"))
        // 6000 credited minus the yearly fee leaves 600, matching the 5400.00 the profile then
        // reports as paid for a year.
        assertEquals(600.0, app.backend.ledger.balance(account, "NGN"), 0.001)
        val me = runBlocking { NetworkRepository(app.prefs).me() }
        // me() hands back LiveData, so the test waits for its value before unwrapping it.
        app.waitUntil { me.value != null }
        val subscription = me.value!!.data!!.subscription!!
        assertEquals("year" to "5400.00", subscription.cycle to subscription.amountPaid)
    }

    @Test
    fun withoutEnoughInTheWalletPremiumIsNotGrantedAndFundingIsOffered() {
        app.signIn()
        val premium = openPremium()
        premium.findViewById<View>(R.id.premiumCardView).performClick()
        premium.findViewById<View>(R.id.continueBtn).performClick()

        assertTrue(app.toastShown("Your wallet balance is too low for the premium plan. Please fund your wallet"))
        // With no credit, the wallet cannot cover the fee, so no subscription is recorded.
        assertNull(app.backend.profile.subscription("+2348012345678"))
        assertTrue(!premium.isFinishing)
    }

    @Test
    fun aPremiumUserSwitchesBackToClassicFromSettings() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")!!
        app.backend.ledger.credit(account, "NGN", 500.0)
        val repository = NetworkRepository(app.prefs)
        // The 500 credit covers the monthly fee, so this subscribes through the repository without
        // using the screens.
        runBlocking { repository.subscribeToBarterPlans(SubscribePlanPayLoad("month", null)) }
        val me = runBlocking { repository.me() }
        app.waitUntil { me.value != null }
        // Saving the fresh profile makes settings read the user as premium, so the row offers the
        // switch back.
        app.prefs.saveUserDetails(me.value!!.data!!)

        val settings = app.openSettings()
        assertEquals("Switch Back to Barter Classic", settings.findViewById<TextView>(R.id.barterPremiumTV).text.toString())
        settings.findViewById<View>(R.id.barterPremiumLay).performClick()
        // The switch back is confirmed in a dialog, and its button is clicked on the latest dialog
        // shown.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.switchBtn).performClick()

        // Once the backend drops the subscription, settings relabels the row and clears the stored
        // subscription.
        assertTrue(app.waitUntil { settings.findViewById<TextView>(R.id.barterPremiumTV).text == "Switch To Barter Premium" })
        assertNull(app.backend.profile.subscription("+2348012345678"))
        assertNull(app.prefs.fetchSubscription())
    }

    @Test
    fun thePremiumDetailsShowTheDailyLimitWhatIsLeftOfItAndTheFreeTransfersAndBillsLeft() {
        app.signIn()
        app.prefs.saveAvailableLimit(AvailableLimit("50000", "20000"))
        // Only the 7 free transfers left is asserted directly. The bills line reads as used up
        // with these values.
        app.prefs.savePremiumDetails(PremiumDetails(null, "", 7, 3, "", "", "", 5, 10, null, null, true))
        val details = Robolectric.buildActivity(PremiumDetailsActivity::class.java).setup().get()
        // The limits are stored as strings and shown with thousands separators: 50000 becomes
        // NGN50,000 and 20000 becomes NGN20,000.
        assertTrue(details.findViewById<TextView>(R.id.maxDailyLimitTV).text.contains("Daily limit: NGN50,000"))
        assertTrue(details.findViewById<TextView>(R.id.dailyLimitTV).text.contains("Available today: NGN20,000"))
        assertEquals("7 free transfers left", details.findViewById<TextView>(R.id.transfersTV).text.toString())
        assertEquals("You have used up your free bills", details.findViewById<TextView>(R.id.billsTV).text.toString())
    }
}
