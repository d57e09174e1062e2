package com.flutterwave.flybarter.programmes

import android.view.View
import androidx.core.os.bundleOf
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.cards.resetProcessState
import com.flutterwave.flybarter.cards.start
import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponseData
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponseDataData
import com.flutterwave.flybarter.data.model.responses.LoanOffer
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.loan.LoanCreditActivity
import com.flutterwave.flybarter.features.loan.creditterms.CreditTermsFragment
import com.flutterwave.flybarter.features.loan.outcome.CreditOutcomeFragment
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.content.Intent

/**
 * Job I2 from the eligibility outcome on: the eligibility check itself (loan/eligibility) and the
 * bank list/resolve of the add-bank screen are other owners' endpoints.
 */
@RunWith(RobolectricTestRunner::class)
class LoanTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = resetProcessState()

    @Test
    fun acceptingALoanOfferTakesThePinAndPaysThePrincipalIntoTheWallet() {
        app.signIn()
        val account = app.backend.accounts.find("+2348012345678")
        // The eligibility check's answer, as the app stores it, and the offer on the server.
        app.backend.programmes.offer(account, "OFFER-1", 20000.0)
        app.prefs.saveEligibilityResp(LoanEligibilityResponse("success", "You are eligible", null,
            LoanEligibilityResponseData(LoanEligibilityResponseDataData("30", LoanOffer("20000", "1000", "OFFER-1", "30")), "00")))
        // The payout bank account, added through the app's repository as the add-bank screen adds it.
        val added = runBlocking { NetworkRepository(app.prefs).addBank(AddBankRequest("Ada Obi", "0123456789", "savings", "058", "NG")) }
        app.waitUntil { added.value != null }
        assertEquals("058", app.backend.programmes.payoutAccount(account)!!.get("BankCode").asString)

        app.start()
        val loan = Robolectric.buildActivity(LoanCreditActivity::class.java).setup().get()
        loan.supportFragmentManager.beginTransaction()
            .replace(R.id.container, CreditOutcomeFragment().apply { arguments = bundleOf("Status" to true) }).commitNow()
        loan.findViewById<View>(ViewIds.continueBtn).performClick()
        val terms = { loan.supportFragmentManager.fragments.filterIsInstance<CreditTermsFragment>().firstOrNull()?.view }
        assertTrue(app.waitUntil { terms() != null })
        terms()!!.findViewById<View>(ViewIds.continueBtn).performClick()
        app.waitUntil { true }

        val pin = shadowOf(loan).nextStartedActivityForResult
        assertEquals(EnterPinActivity::class.java.name, pin.intent.component!!.className)
        shadowOf(loan).receiveResult(pin.intent, Activity.RESULT_OK, Intent().putExtra("pin", "1234"))
        assertTrue(app.waitUntil { shadowOf(loan).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name })
        assertEquals("Your loan of NGN 20,000.00 has been paid into your wallet", shadowOf(loan).nextStartedActivity.getStringExtra("msg"))
        assertEquals(20000.0, app.backend.ledger.balance(account, "NGN"), 0.0)
    }
}
