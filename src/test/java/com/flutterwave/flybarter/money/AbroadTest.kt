/*
 * Drives the send-money-abroad screens under Robolectric against the rule's test backend, and
 * checks both what the screens show and what the backend ledger records. quoteToGhana goes from
 * the main screen's send card to a quote with a country picked and an amount typed, and returns
 * that screen with the destination amount it shows. newRecipient and form then reach a recipient
 * form inside SendMoneyAbroadActivity, and confirmReview finishes through the review and PIN
 * screens, so each test calls them in that order. The payment tests compare the naira debit with
 * the quoted amount converted back at the backend's rate, plus a 25 naira fee.
 */
package com.flutterwave.flybarter.money

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.sendmoney.abroad.AbroadEnterAmountActivity
import com.flutterwave.flybarter.features.sendmoney.abroad.AbroadToMobileMoneyFragment
import com.flutterwave.flybarter.features.sendmoney.abroad.SendAbroadFragment
import com.flutterwave.flybarter.features.sendmoney.abroad.SendMoneyAbroadActivity
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionFragment
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending money abroad. */
@RunWith(RobolectricTestRunner::class)
class AbroadTest {
    /**
     * Supplies the test backend, the stored prefs and the helpers used throughout to open screens,
     * answer them and wait on conditions.
     */
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    /** Ada paid Kwame's Ghana account once before, through the app's repository. */
    private fun paidKwameBefore() {
        // The account fields are passed by position as the constructor takes them; the name and
        // account number here are what the recent-recipient row and the ledger counterparty show
        // later.
        val kwame = SendMoneyBodyAccount("GHS", "1234567890", "GH", "", "", "Kwame Mensah", "Stanbic Bank Ghana", "", "GH280100", "10", "GH280101")
        // runBlocking gives back the holder of the request's result; its value is filled in later,
        // so the next step polls it.
        val live = kotlinx.coroutines.runBlocking {
            NetworkRepository(app.prefs).sendMoney(SendMoneyBody("GHS", "10", "", "1234", null, "account", kwame))
        }
        // The first test reads its baseline balance right after this call, so the earlier payment
        // must already be debited for that baseline to count only the new transfer.
        app.waitUntil { live.value?.status == Status.SUCCESS }
    }

    /**
     * From the send sheet's "Send money abroad" (the first tap asks for a rating, the next shows the USD notice), the
     * quote screen with Ghana picked, its rate loaded and 1,000 naira typed; with the cedis it quotes.
     */
    private fun quoteToGhana(main: Activity, country: String = "Ghana", currency: String = "GHS"): Pair<AbroadEnterAmountActivity, Double> {
        // Tapping the send card opens the sheet whose rows clickSheetRow taps.
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        app.waitUntil { true }
        // The same row is tapped twice because, as described above, the first tap only brings up
        // the rating prompt.
        repeat(2) { clickSheetRow("Send money abroad"); app.waitUntil { true } }
        // Dismisses the dollar notice so the quote screen starts.
        app.dialogView<View>(ViewIds.continueBtn).performClick()
        val quote = app.open(main, AbroadEnterAmountActivity::class.java)
        // The quote opens on a dollar rate, and the country is changed only once that rate is
        // shown.
        app.waitUntil { quote.findViewById<TextView>(ViewIds.exchangeRateTV).text.contains("USD") }
        quote.findViewById<View>(ViewIds.destCurrencyTV).performClick()
        clickInRow(app.dialogView(ViewIds.currencyRecycler), country, ViewIds.currencyTV)
        // The quote is ready for an amount only once the rate text names the chosen currency.
        app.waitUntil { quote.findViewById<TextView>(ViewIds.exchangeRateTV).text.contains(currency) }
        // The amount field reads typed digits as hundredths, so 100000 is 1,000.00 naira, the
        // figure the first test multiplies by the rate.
        quote.findViewById<EditText>(ViewIds.originAmountET).setText("100000")
        // Thousands separators are stripped before parsing; for example, 1,000 naira at 6/410
        // gives about 14.634 cedis.
        return quote to quote.findViewById<EditText>(ViewIds.destAmountET).text.toString().replace(",", "").toDouble()
    }

    /** The view of [abroad]'s [type] form, once it is shown. */
    private fun form(abroad: SendMoneyAbroadActivity, type: Class<out Fragment>): View {
        // the form pages are children of the screen's SendMoneyAbroadFragment; the review is the activity's
        fun shown() = abroad.supportFragmentManager.fragments.flatMap {
            // Child managers are read only from added fragments, because an unattached fragment's
            // childFragmentManager throws.
            listOf(it) + (if (it.isAdded) it.childFragmentManager.fragments else emptyList())
        }
        // Waits for an instance that already has its view, so requireView on the next line does
        // not throw.
        app.waitUntil { shown().any { type.isInstance(it) && it.view != null } }
        return shown().first { type.isInstance(it) }.requireView()
    }

    /** "Add recipient" on the quote, for a new recipient's [type] form. */
    private fun newRecipient(quote: AbroadEnterAmountActivity, type: Class<out Fragment>): Pair<SendMoneyAbroadActivity, View> {
        quote.findViewById<View>(ViewIds.addRecipientTV).performClick()
        // The form type picks which page is awaited inside the newly opened activity.
        val abroad = app.open(quote, SendMoneyAbroadActivity::class.java)
        return abroad to form(abroad, type)
    }

    /** Confirms the review and answers the PIN screen with 1234. */
    private fun confirmReview(abroad: SendMoneyAbroadActivity) {
        // The review page is one of the activity's own fragments, which form also searches.
        form(abroad, ReviewTransactionFragment::class.java).findViewById<View>(ViewIds.continueBtn).performClick()
        // The PIN screen is answered with a result carrying the pin extra, not by typing.
        app.answer(abroad, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))
    }

    @Test
    fun aQuoteToGhanaPaysARecentRecipientAfterReviewAndPin() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)
        paidKwameBefore()
        // Taken after the earlier transfer, so only this quote's debit is measured.
        val before = app.backend.ledger.balance(ada, "NGN")
        val main = app.launch()

        val (quote, ghs) = quoteToGhana(main)
        // The rate is the number between "= " and the following space in the rate text.
        val rate = quote.findViewById<TextView>(ViewIds.exchangeRateTV).text.toString().substringAfter("= ").substringBefore(" ").toDouble()
        // The quoted cedis must equal 1,000 naira times the shown rate.
        assertEquals(1000 * rate, ghs, 0.001)
        // the quote keeps the backend's rate (6 cedis for 410 naira) to its fourth decimal
        assertEquals(6.0 / 410, rate, 0.0001)
        quote.findViewById<View>(ViewIds.sendMoneyBtn).performClick()
        // The list must hold a single row, the account paid during setup.
        app.waitUntil { quote.findViewById<RecyclerView>(ViewIds.recipientsRV).adapter?.itemCount == 1 }
        clickRow(quote.findViewById(ViewIds.recipientsRV), "Kwame Mensah")

        // A recent recipient goes to ReviewTransactionActivity, not to the in-screen review page
        // the new-recipient tests use.
        val review = app.open(quote, ReviewTransactionActivity::class.java)
        review.findViewById<View>(ViewIds.continueBtn).performClick()
        // The review's result goes back to the quote screen, which then asks for the PIN.
        returnResult(quote, review)
        app.answer(quote, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))

        val success = app.open(quote, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("Kwame Mensah"))
        // ghs * 410 / 6 turns the cedis back into naira: about 14.634 * 410 / 6 = 1,000, plus the
        // 25 naira fee, so 1,025 leaves the balance.
        assertEquals(before - ghs * 410 / 6 - 25.0, app.backend.ledger.balance(ada, "NGN"), 0.01)
        assertEquals("Kwame Mensah 1234567890", app.backend.ledger.of(ada).first().counterparty)
    }

    @Test
    fun aNewGhanaBankRecipientNeedsAnAccountNumberThenIsPaidAfterReviewAndPin() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)
        val main = app.launch()
        val (quote, ghs) = quoteToGhana(main)
        val (abroad, form) = newRecipient(quote, SendAbroadFragment::class.java)
        form.findViewById<EditText>(ViewIds.fullNameEt).setText("Kwame Mensah")
        form.findViewById<View>(ViewIds.bankNameEt).performClick()
        clickRow(app.dialogView(ViewIds.recycler), "Stanbic Bank Ghana")
        form.findViewById<View>(ViewIds.bankBranchEt).performClick()
        // Branches load after the bank is picked; the latest dialog is read null-safely because it
        // may not be up yet, and two rows are expected.
        app.waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(ViewIds.recycler)?.adapter?.itemCount == 2 }
        val branches = app.dialogView<RecyclerView>(ViewIds.recycler)
        clickRow(branches, "Accra Main")
        form.findViewById<EditText>(ViewIds.purposeEt).setText("School fees")
        // Continuing before an account number is typed must stop with the field's error.
        form.findViewById<View>(ViewIds.continueBtn).performClick()
        assertEquals("Please enter a valid account number", form.findViewById<EditText>(ViewIds.accountNumberEt).error?.toString())

        form.findViewById<EditText>(ViewIds.accountNumberEt).setText("1234567890")
        form.findViewById<View>(ViewIds.continueBtn).performClick()
        // The fee is read off the review before confirming, to compare with the fee the backend
        // charged.
        val fee = form(abroad, ReviewTransactionFragment::class.java).findViewById<TextView>(ViewIds.transactionFeeTV).text.toString()
        confirmReview(abroad)

        val success = app.open(abroad, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("Kwame Mensah"))
        // From 5,000 funded: about 5,000 - 1,000 - 25 = 3,975 naira left.
        assertEquals(5000.0 - ghs * 410 / 6 - 25.0, app.backend.ledger.balance(ada, "NGN"), 0.01)
        assertEquals("Kwame Mensah 1234567890", app.backend.ledger.of(ada).first().counterparty)
        // the review showed the fee that was taken
        assertEquals("%.2f NGN".format(app.backend.ledger.of(ada).first().fee), fee)
    }

    @Test
    fun aNewKenyaBankRecipientNeedsAnAccountNumber() {
        app.signIn()
        app.backend.ledger.credit(app.backend.accounts.find("+2348012345678"), "NGN", 5000.0)
        // The same walk with Kenya picked; the quoted amount is not needed.
        val (quote, _) = quoteToGhana(app.launch(), "Kenya", "KES")
        val (_, form) = newRecipient(quote, SendAbroadFragment::class.java)
        form.findViewById<EditText>(ViewIds.fullNameEt).setText("Wanjiru Kamau")
        form.findViewById<View>(ViewIds.bankNameEt).performClick()
        clickRow(app.dialogView(ViewIds.recycler), "KCB Bank")
        form.findViewById<EditText>(ViewIds.purposeEt).setText("School fees")
        // Kenyan banks take no branch
        assertEquals(View.GONE, form.findViewById<View>(ViewIds.bankBranchEt).visibility)
        // No account number was typed, so the same error must show for a Kenyan bank.
        form.findViewById<View>(ViewIds.continueBtn).performClick()
        assertEquals("Please enter a valid account number", form.findViewById<EditText>(ViewIds.accountNumberEt).error?.toString())
    }

    @Test
    fun aCedisAmountTypedInTheReceiveFieldIsCheckedAsTheNairaItCosts() {
        app.signIn()
        // The account is not funded; only the quote's limits are checked.
        val (quote, _) = quoteToGhana(app.launch())
        // 50 naira is under the backend's smallest send (102.50 naira)
        quote.findViewById<EditText>(ViewIds.originAmountET).setText("5000")
        app.waitUntil { true }
        // The error shows for an amount below the minimum.
        assertEquals(View.VISIBLE, quote.findViewById<View>(ViewIds.amountErrorTV).visibility)

        // 50 cedis cost about 3,420 naira, inside the naira limits
        quote.findViewById<EditText>(ViewIds.destAmountET).setText("5000")
        app.waitUntil { true }
        // The naira field is recomputed from the cedis: 50 * 410 / 6 ≈ 3,416.67, hence the check
        // for more than 3,000.
        assertTrue(quote.findViewById<EditText>(ViewIds.originAmountET).text.toString().replace(",", "").toDouble() > 3000)
        // The naira cost is within limits, so the error is hidden again.
        assertEquals(View.GONE, quote.findViewById<View>(ViewIds.amountErrorTV).visibility)
    }

    @Test
    fun aGhanaMobileMoneyWalletIsPaidTheQuotedCedisAfterReviewAndPin() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)
        val main = app.launch()
        val (quote, ghs) = quoteToGhana(main)
        val (abroad, form) = newRecipient(quote, AbroadToMobileMoneyFragment::class.java)
        form.findViewById<EditText>(ViewIds.fullNameEt).setText("Ama Owusu")
        form.findViewById<View>(ViewIds.mobileMoneyOperatorET).performClick()
        // the only operator for cedis is picked for the user
        assertTrue(app.waitUntil { form.findViewById<EditText>(ViewIds.mobileMoneyOperatorET).text.toString() == "MTN Mobile Money" })
        form.findViewById<EditText>(ViewIds.mobileNumberEt).setText("0241234567")
        form.findViewById<EditText>(ViewIds.purposeEt).setText("Rent")
        // A wallet needs no account number, so continuing goes straight to the review.
        form.findViewById<View>(ViewIds.continueBtn).performClick()
        confirmReview(abroad)

        val success = app.open(abroad, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains("to Ama Owusu"))
        // The same debit as for a bank: the quoted cedis in naira plus 25.
        assertEquals(5000.0 - ghs * 410 / 6 - 25.0, app.backend.ledger.balance(ada, "NGN"), 0.01)
        assertEquals("Ama Owusu 0241234567", app.backend.ledger.of(ada).first().counterparty)
    }
}
