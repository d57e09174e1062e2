/*
 * Covers the loan flow from the More tab against the fake backend. checkEligibility seeds a
 * received transfer, opens LoanCreditActivity, submits an amount and waits for the eligibility
 * result. The full borrow path then goes through the outcome, the credit terms and the PIN.
 * Because the account has no payout bank, it continues through AddBankActivity and ends with the
 * success screen's message and the wallet balance. Results from the add-bank screen are handed
 * back to the loan screen by hand with receiveResult, because Robolectric does not deliver
 * activity results on its own.
 */
package com.flutterwave.flybarter.programmes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.cards.item
import com.flutterwave.flybarter.features.addbank.AddBankActivity
import com.flutterwave.flybarter.features.loan.LoanCreditActivity
import com.flutterwave.flybarter.features.loan.creditterms.CreditTermsFragment
import com.flutterwave.flybarter.features.loan.eligibility.EligibilityFragment
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.start.askedFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.flutterwave.flybarter.money.startFacebookSdk

/**
 * JUnit makes a new test instance for each test, so each test gets its own BackendRule and starts
 * from an empty backend.
 */
@RunWith(RobolectricTestRunner::class)
class LoanTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    /** A signed-in user who received NGN 10,000 opens the loan from the More tab and checks [amount]. */
    private fun checkEligibility(amount: String): LoanCreditActivity {
        app.signIn()
        // The final balance check relies on this credit: 10,000 received plus the 20,000 principal
        // gives the 30,000 expected at the end.
        app.backend.ledger.receive(app.backend.accounts.find("+2348012345678"), "transfer", 10000.0, "NGN", "Tunde Bakare", "Rent share", "BTR0001")

        val main = app.launch()
        main.findViewById<View>(R.id.tabMore).performClick()
        // A condition that is already true only lets the rule run its wait once, so the tab switch
        // can settle before its row is clicked.
        app.waitUntil { true }
        main.findViewById<View>(ViewIds.loanFromMigoLay).performClick()
        val loan = app.next(main) as LoanCreditActivity
        loan.findViewById<EditText>(ViewIds.amountEt).setText(amount)
        loan.findViewById<View>(ViewIds.continueBtn).performClick()
        // Eligibility is fetched asynchronously, so the result text is polled until it is filled
        // in.
        assertTrue(app.waitUntil { loan.findViewById<TextView>(ViewIds.eligibleAmountTv)?.text?.isNotEmpty() == true })
        return loan
    }

    @Test
    fun aUserWhoReceivedMoneyBorrowsFromTheMoreTabAndThePrincipalLandsInTheWallet() {
        val loan = checkEligibility("20000")
        val account = app.backend.accounts.find("+2348012345678")
        assertEquals("\u20a620,000.00", loan.findViewById<TextView>(ViewIds.eligibleAmountTv).text.toString())
        assertEquals("at 5% interest, due in 30 days", loan.findViewById<TextView>(ViewIds.interestDeetsTv).text.toString())
        // Back leaves the outcome for the amount form, which stays
        loan.onBackPressed()
        app.waitUntil { true }
        // After back, the fragment tagged current must again be the amount form, which shows that
        // the outcome was popped and not the whole screen.
        assertTrue(loan.supportFragmentManager.findFragmentByTag("current") is EligibilityFragment)
        loan.findViewById<View>(ViewIds.continueBtn).performClick()
        assertTrue(app.waitUntil { loan.findViewById<TextView>(ViewIds.eligibleAmountTv)?.text?.isNotEmpty() == true })
        // continueBtn is looked up inside the current fragment's own view, because an
        // activity-wide findViewById returns the first match in the hierarchy, and that can belong
        // to another fragment.
        loan.supportFragmentManager.findFragmentByTag("current")!!.requireView().findViewById<View>(ViewIds.continueBtn).performClick()

        // A lambda, so each call reads the fragment manager again; the terms fragment appears only
        // after the outcome's continue is processed.
        val terms = { loan.supportFragmentManager.fragments.filterIsInstance<CreditTermsFragment>().firstOrNull()?.view }
        assertTrue(app.waitUntil { terms() != null })
        terms()!!.findViewById<View>(ViewIds.continueBtn).performClick()
        app.waitUntil { true }
        enterPin(loan)

        // No payout bank yet: the server asks for one and the app opens the add-bank screen.
        val addBankStarted = app.askedFor(loan, AddBankActivity::class.java)!!
        // Built with the same intent the loan screen started, so the screen sees the extras it was
        // launched with.
        val addBank = Robolectric.buildActivity(AddBankActivity::class.java, addBankStarted.intent).setup().get()
        addBank.findViewById<View>(ViewIds.bankEt).performClick()
        assertTrue(app.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(ViewIds.recycler) != null })
        val banks = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ViewIds.recycler)
        // Position 1 is the second bank in the dialog's list; its bank code 058 is asserted on the
        // stored payout account below.
        banks.item(1).performClick() // Access Bank, GTBank, Zenith Bank
        addBank.findViewById<EditText>(ViewIds.accNoEt).setText("0123456789")
        // The account number resolves to an account name through the backend, so the field is
        // polled until that name appears.
        assertTrue(app.waitUntil { addBank.findViewById<TextView>(ViewIds.resolvedTv).text.toString() == "Ngozi Eze" })
        addBank.findViewById<EditText>(ViewIds.typeEt).setText("Savings")
        addBank.findViewById<View>(ViewIds.continueBtn).performClick()
        assertTrue(app.waitUntil { addBank.isFinishing })
        assertEquals("058", app.backend.programmes.payoutAccount(account)!!.get("BankCode").asString)
        // The result code and intent are read from the finished add-bank shadow, so the loan
        // screen gets exactly what add-bank set.
        shadowOf(loan).receiveResult(addBankStarted.intent, shadowOf(addBank).resultCode, shadowOf(addBank).resultIntent)

        assertTrue(app.waitUntil { shadowOf(loan).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name })
        assertEquals("Your loan of NGN 20,000.00 has been paid into your wallet", shadowOf(loan).nextStartedActivity.getStringExtra("msg"))
        // A delta of 0.0 demands an exact balance: 10,000 plus 20,000.
        assertEquals(30000.0, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun anAmountWithKoboIsCheckedForEligibilityInFull() {
        // The decimal part must survive eligibility: 1500.50 is shown as 1,500.50, not rounded or
        // cut to whole naira.
        val loan = checkEligibility("1500.50")
        assertEquals("\u20a61,500.50", loan.findViewById<TextView>(ViewIds.eligibleAmountTv).text.toString())
    }
}
