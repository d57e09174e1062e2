/*
 * Exercises the transaction history screens against the BackendRule backend. Covered are the
 * Spending tab with its search, stats and type filter; transaction details with notes, categories,
 * related payments, sharing and retries; wallet statements; spending limits; scheduled payments;
 * and the year in review. Helpers seed the backend ledger, either directly or, in userWhoPaidBola,
 * through the app's own repository with the stored session. openSpending then launches the main
 * screen and waits for the expected money-out total before any assertion. Rows are opened by
 * tapping them, results between activities are passed back by hand with receiveResult, and tests
 * check both the screen texts and the backend's ledger or spendings records.
 */
package com.flutterwave.flybarter.history

import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.main.enterPin
import com.flutterwave.flybarter.main.waitForScreen
import android.Manifest
import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyBarter
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.success.SuccessActivity
import kotlinx.coroutines.runBlocking
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.transactions.TxDetailsActivity
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.features.generatestatement.GenerateStatementActivity
import com.flutterwave.flybarter.features.limits.SpendingLimitActivity
import com.flutterwave.flybarter.features.transactions.TxFilterActivity
import com.flutterwave.flybarter.features.yearinreview.YearInReviewActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val app = BackendRule()

    /**
     * The signed-in user's number. Bola's +2348099999999 is a separate account.
     */
    private val mobile = "+2348012345678"

    /** A signed-in user who has sent money to Bola (recorded as name and number) and paid an electricity bill. */
    private fun userWithPayments() {
        app.signIn(mobile)
        val me = app.backend.accounts.find(mobile)
        // A credit of 20,000 NGN leaves room for every debit the tests make, including retries.
        app.backend.ledger.credit(me, "NGN", 20000.0)
        // A 1,500 transfer with a 10 fee. The counterparty string carries both name and number,
        // which the details screen shows separately.
        app.backend.ledger.debit(me, "transfer", 1500.0, 10.0, "NGN", "Bola Ade +2348099999999", "Lunch money")
        // A 2,000 bill with no fee. Money out is therefore 1,500 + 2,000 = 3,500, and the amounts
        // debited total 3,510.
        app.backend.ledger.debit(me, "bill", 2000.0, 0.0, "NGN", "Ikeja Electric", "Prepaid meter")
    }

    /**
     * The app from its launcher, as BackendRule.launch, but waiting for the splash animation, whose
     * composition loads on a background thread, to send the user on.
     */
    /** The Spending tab, once it shows [moneyOut] as the money out of the last 7 days. */
    private fun openSpending(moneyOut: String): MainActivity {
        val main = app.launch() as MainActivity
        main.findViewById<View>(R.id.tabSpending).performClick()
        // Seeing the total tells callers that the list for the seeded entries has loaded.
        app.waitUntil { main.texts().contains(moneyOut) }
        return main
    }

    @Test
    fun theSpendingTabListsTheTransfersAndBillsTheUserMadeAndSearchesThem() {
        userWithPayments()
        // The ledger lists entries newest first, so this tags the bill, which later shows as the
        // only Utilities spending.
        app.backend.ledger.of(app.backend.accounts.find(mobile)).first().tag = "Utilities"
        val main = openSpending("₦3500.0")
        val texts = main.texts()
        assertTrue(texts.toString(), texts.contains("Bola Ade"))
        assertTrue(texts.toString(), texts.contains("Ikeja Electric"))
        // Rows format amounts with grouping and two decimals, while the total shows ₦3500.0
        // unformatted.
        assertTrue(texts.toString(), texts.contains("₦1,500.00"))
        assertTrue(texts.toString(), texts.contains("₦3500.0"))

        // The lower-case query still matches Ikeja Electric, so the search ignores case.
        main.findViewById<EditText>(ViewIds.searchEt).setText("ikeja")
        app.waitUntil { !main.texts().contains("Bola Ade") }
        // ₦2000.0 is the total, now counting only the matching bill.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Ikeja Electric", "₦2000.0")))

        // The second stats card swaps the list for this month's spending per tag.
        main.findViewById<RecyclerView>(ViewIds.txStatsRecycler).smoothScrollToPosition(1)
        app.waitUntil { main.texts().contains("Utilities") }
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Utilities", "1 transactions", "₦ 2,000.00")))
    }

    /** Opens the details of the row showing [text] as the user would, by tapping it. */
    private fun openDetails(main: MainActivity, text: String, shown: String = "to Bola Ade"): TxDetailsActivity {
        // The decor view is laid out first so the text can be found. The climb then reaches the
        // row container, which is the view that takes the click.
        var row: View = main.window.decorView.layOut().withText(text)!!
        while (row.id != ViewIds.container) row = row.parent as View
        row.performClick()
        val details = app.next(main) as TxDetailsActivity
        // Waits for the given text because the details load after the screen opens.
        app.waitUntil { details.texts().contains(shown) }
        return details
    }

    @Test
    fun theDetailsShowTheTransferAndKeepANoteRelatedPaymentsAndAShareableReceipt() {
        userWithPayments()
        val me = app.backend.accounts.find(mobile)
        app.backend.ledger.debit(me, "transfer", 700.0, 10.0, "NGN", "Bola Ade +2348099999999", "Taxi")
        // Money out is now 1,500 + 700 + 2,000 = 4,200. The first Bola Ade row is the newer 700
        // transfer.
        val details = openDetails(openSpending("₦4200.0"), "Bola Ade")
        val texts = details.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("You sent", "to Bola Ade", "₦700.00", "RECIPIENT'S NUMBER", "+2348099999999", "FEE", "₦10.00")))

        details.findViewById<EditText>(ViewIds.notesEt).setText("Shared taxi")
        details.findViewById<Button>(ViewIds.saveNoteBtn).performClick()
        // The newest entry is the 700 transfer whose note was just saved. It is read before the
        // wait and checked after it.
        val entry = app.backend.ledger.of(me).first()
        app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your note has been saved" }
        assertEquals("Shared taxi", entry.note)
        assertEquals("Shared taxi", details.findViewById<EditText>(ViewIds.notesEt).text.toString())

        details.findViewById<Button>(ViewIds.historyBtn).performClick()
        app.waitUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        val related = ShadowDialog.getLatestDialog().window!!.decorView.layOut().texts()
        // The related sheet lists the other transfer to Bola but not the one being viewed.
        assertTrue(related.toString(), related.contains("₦1,500.00") && !related.contains("₦700.00"))

        // Sharing first asks for storage access, which the next call answers.
        shadowOf(details).clickMenuItem(R.id.action_share)
        // The user declines storage access: the receipt is shared without a gallery copy.
        details.onRequestPermissionsResult(23, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // The started intent is a chooser, with the share intent inside it under EXTRA_INTENT.
        val share = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val receipt = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.flutterwave.flybarter.fileprovider", receipt.authority)
        // The content URI must resolve through the app's file provider to a non-empty receipt.
        assertTrue(RuntimeEnvironment.getApplication().contentResolver.openInputStream(receipt)!!.readBytes().isNotEmpty())
    }

    @Test
    fun filteringByTypeShowsOnlyTheMatchingTransactions() {
        userWithPayments()
        // The types the main screen keeps from request/all-products.
        app.prefs.saveAllProductsType(listOf(ProductType("12", "Send Money"), ProductType("10", "Bills Payment")))
        val main = openSpending("₦3500.0")
        main.window.decorView.findViewById<View>(ViewIds.filterIconIV).performClick()
        // Peeked, not taken, so app.next can still consume the start while this intent is kept for
        // receiveResult.
        val request = shadowOf(main).peekNextStartedActivityForResult().intent
        val filter = app.next(main) as TxFilterActivity
        // Only Send Money is ticked, so only transfers should remain.
        rowOf(filter.window.decorView.layOut().withText("Send Money")!!).findViewById<CheckBox>(ViewIds.checkbox).performClick()
        filter.findViewById<Button>(ViewIds.filterBtn).performClick()
        assertTrue(filter.isFinishing)
        shadowOf(main).receiveResult(request, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        app.waitUntil { !main.texts().contains("Ikeja Electric") }
        val texts = main.texts()
        // The total drops to ₦1500.0, the transfer alone.
        assertTrue(texts.toString(), texts.containsAll(listOf("₦1500.0", "Bola Ade")) && !texts.contains("Ikeja Electric"))
    }

    /** Asks for a wallet statement from [from] to [to] days ago on the statement screen. */
    private fun requestStatement(from: Long, to: Long) {
        val screen = Robolectric.buildActivity(GenerateStatementActivity::class.java).setup().get()
        screen.findViewById<EditText>(ViewIds.statementTypeET).performClick()
        val types = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the first entry of the statement type menu through its click listener.
        shadowOf(types).onMenuItemClickListener.onMenuItemClick(types.menu.getItem(0))
        // Dates are entered as day/month/year without padding, counted back from today.
        val day = DateTimeFormatter.ofPattern("d/M/yyyy")
        screen.findViewById<EditText>(ViewIds.startDateET).setText(LocalDate.now().minusDays(from).format(day))
        screen.findViewById<EditText>(ViewIds.endDateET).setText(LocalDate.now().minusDays(to).format(day))
        screen.findViewById<Button>(ViewIds.enterBtn).performClick()
    }

    @Test
    fun aWalletStatementForTheChosenDaysIsSentToTheUsersEmail() {
        userWithPayments()
        // From three days ago to today, which covers the payments seeded just before.
        requestStatement(3, 0)
        app.waitUntil { dialogTexts().contains("Your Wallet statement has been sent to ada@example.com ") }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Your Wallet statement has been sent to ada@example.com "))
        val statement = app.backend.spendings.statements.single()
        // The backend records one statement of the wallet type holding two entries.
        assertEquals("Wallet statement" to 2, statement.type to statement.entries)
    }

    @Test
    fun aStatementEndingBeforeItStartsIsRefusedWithTheServersMessage() {
        userWithPayments()
        // Starts today and ends three days back, giving a reversed range.
        requestStatement(0, 3)
        app.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The start date must come before the end date", ShadowToast.getTextOfLatestToast())
        // The refusal must leave no statement recorded.
        assertTrue(app.backend.spendings.statements.isEmpty())
    }

    @Test
    fun theSpendingLimitsShowWhatIsLeftAfterTodaysPayments() {
        userWithPayments()
        val screen = Robolectric.buildActivity(SpendingLimitActivity::class.java).setup().get()
        // 200,000 − 3,510 = 196,490, so the limits count the 10 fee as well as the 1,500 transfer
        // and the 2,000 bill. Likewise 5,000,000 − 3,510 gives 4,996,490.
        app.waitUntil { screen.texts().contains("₦196,490.00 remaining") }
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("₦10,000,000.00", "₦200,000.00", "₦196,490.00 remaining",
            "₦5,000,000.00", "₦4,996,490.00 remaining")))
    }

    @Test
    fun recurringPaymentsArePausedResumedAndCancelledFromTheList() {
        userWithPayments()
        val me = app.backend.accounts.find(mobile)
        // Newest first, so index 0 is the bill and index 1 is the transfer.
        val (bill, transfer) = app.backend.ledger.of(me).let { it[0] to it[1] }
        val electricity = app.backend.spendings.subscribe(bill, "Monthly")
        val allowance = app.backend.spendings.subscribe(transfer, "Weekly")
        val main = openSpending("₦3500.0")
        main.window.decorView.withText("Scheduled payments")!!.performClick()
        app.waitUntil { main.texts().contains("Bills (Monthly)") }
        // Looked up again on each use so the button read is always the one in the current row
        // after a refresh.
        val pause = { rowOf(main.window.decorView.layOut().withText("Ikeja Electric")!!).findViewById<Button>(ViewIds.pauseBtn) }

        pause().performClick()
        app.waitUntil { pause().text == "Resume" }
        // Pausing maps to the backend status "stopped", and resuming maps back to "active".
        assertEquals("stopped", electricity.status)
        pause().performClick()
        app.waitUntil { pause().text == "Pause" }
        assertEquals("active", electricity.status)

        // Cancelling removes the row and marks that subscription cancelled, while the other one
        // stays.
        rowOf(main.window.decorView.layOut().withText("Bola Ade")!!).findViewById<Button>(ViewIds.cancelBtn).performClick()
        app.waitUntil { !main.texts().contains("Bola Ade") }
        assertEquals("cancelled", allowance.status)
        assertTrue(main.texts().toString(), main.texts().contains("Ikeja Electric"))
        // cancelling the last one empties the list
        rowOf(main.window.decorView.layOut().withText("Ikeja Electric")!!).findViewById<Button>(ViewIds.cancelBtn).performClick()
        assertTrue(main.texts().toString(), app.waitUntil { !main.texts().contains("Ikeja Electric") })
        assertEquals("cancelled", electricity.status)
    }

    @Test
    fun theYearInReviewTellsTheStoryOfThisYearsPayments() {
        userWithPayments()
        // The story plays page by page, five seconds each: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(YearInReviewActivity::class.java).setup().get()
        // The screen's data is stored in prefs once loaded, so its presence means the story can
        // start.
        app.waitUntil { app.prefs.fetchYearInResponse() != null }
        val seen = mutableSetOf<String>()
        // Sixty one-second steps, collecting the texts after each, because every page is on screen
        // only for a while.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); seen.addAll(screen.texts()) }
        assertTrue(seen.toString(), seen.containsAll(listOf("You made 2 transactions this year", "₦3,500.00", "₦0.00", "₦2,000.00")))
        // Two: the transfer and the bill.
        assertEquals(2, app.prefs.fetchYearInResponse()!!.totaltransactions)
    }

    /** One call of the app's repository in the stored session, as a screen's view model makes it. */
    private fun <T> await(call: suspend NetworkRepository.() -> LiveData<Resource<T>>): Resource<T> {
        // A new repository over the app's prefs, so the call carries the session the test signed
        // in.
        val live = runBlocking { NetworkRepository(app.prefs).call() }
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!
    }

    /** Ada signed in with NGN 20,000 who has sent Bola, an app user, NGN 1,500 as the send-to-phone screen sends it. */
    private fun userWhoPaidBola(recurringTypeId: String? = null): Pair<backend.Accounts.Account, backend.Accounts.Account> {
        // Bola signs up first so that the send by phone number reaches an app account.
        app.signUp("+2348099999999", "bola@example.com", "Bola")
        app.signIn(mobile)
        val me = app.backend.accounts.find(mobile)
        app.backend.ledger.credit(me, "NGN", 20000.0)
        // Sent as barter to Bola's number with the name Bola Obi, which is how the history names
        // him. recurringTypeId goes into the body as given.
        await { sendMoney(SendMoneyBody("NGN", "1500", "Lunch", "1234", SendMoneyBodyBarter("+2348099999999", "Bola Obi"),
            "barter", null, recurringTypeId)) }
        return me to app.backend.accounts.find("+2348099999999")
    }

    @Test
    fun retryingATransferToAnAppUserSendsItAgainAfterThePinWhileAFundingOffersNoRetry() {
        val (me, bola) = userWhoPaidBola()
        // An incoming card funding, which adds to the balance but not to money out.
        app.backend.ledger.receive(me, "funding", 5000.0, "NGN", "Card", "Wallet funding", "FUND4242")
        // Money out is only the 1,500 transfer, because the funding is not counted.
        val main = openSpending("₦1500.0")
        val transfer = openDetails(main, "Bola Obi", "to Bola Obi")
        assertEquals(View.VISIBLE, transfer.findViewById<View>(ViewIds.retryTxTV).visibility)
        transfer.findViewById<View>(ViewIds.retryTxTV).performClick()
        val pin = shadowOf(transfer).nextStartedActivityForResult
        assertEquals(EnterPinActivity::class.java.name, pin.intent.component!!.className)
        // Returns the PIN as the PIN screen would, which starts the repeat transfer.
        shadowOf(transfer).receiveResult(pin.intent, Activity.RESULT_OK, Intent().putExtra("pin", "1234"))
        app.waitUntil { shadowOf(transfer).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name }
        val success = shadowOf(transfer).nextStartedActivity
        assertEquals(SuccessActivity::class.java.name, success.component!!.className)
        assertTrue(success.getStringExtra("msg"), success.getStringExtra("msg")!!.endsWith("to Bola Obi was successful"))
        // 20,000 − 1,500 + 5,000 − 1,500 = 22,000, and Bola received 1,500 twice.
        assertEquals(22000.0, app.backend.ledger.balance(me, "NGN"), 0.001)
        assertEquals(3000.0, app.backend.ledger.balance(bola, "NGN"), 0.001)

        val funding = openDetails(main, "Card", "to your Barter account")
        // Fundings show no retry.
        assertEquals(View.GONE, funding.findViewById<View>(ViewIds.retryTxTV).visibility)
    }

    @Test
    fun retryingABankTransferPaysTheSameAccountAgainAfterThePin() {
        app.signIn(mobile)
        val me = app.backend.accounts.find(mobile)
        app.backend.ledger.credit(me, "NGN", 20000.0)
        // A bank account transfer body. The retry must repeat its account number, name, bank and
        // amount.
        val tunde = SendMoneyBodyAccount("NGN", "0690000031", "NG", null, null, "Tunde Bakare", "Access Bank", null, "044", "1000", null)
        await { sendMoney(SendMoneyBody("NGN", "1000", "Rent", "1234", null, "account", tunde)) }
        val transfer = openDetails(openSpending("₦1000.0"), "Tunde Bakare", "to Tunde Bakare")
        transfer.findViewById<View>(ViewIds.retryTxTV).performClick()
        enterPin(transfer)
        assertTrue(app.waitForScreen(transfer, "SuccessActivity"))
        // Two sends at 1,025 each as the test counts them: 20,000 − 2,050 = 17,950.
        assertEquals(20000.0 - 2 * 1025, app.backend.ledger.balance(me, "NGN"), 0.001)
        val again = app.backend.ledger.of(me).first()
        // The newest entry is the retry, with the same counterparty, bank and amount as the first
        // send.
        assertEquals(listOf("bank", "Tunde Bakare 0690000031", "Access Bank", 1000.0), listOf(again.type, again.counterparty, again.bankName, again.amount))
    }

    @Test
    fun retryingABillPaymentPaysTheSameBillAgain() {
        app.signIn(mobile)
        val me = app.backend.accounts.find(mobile)
        app.backend.ledger.credit(me, "NGN", 20000.0)
        await { payBill(BillPayBody("UB159", "BIL113", "45700000002", "2000", "1234", null, false, "NG")) }
        // The backend records the biller in upper case, while the list row shows it in title case.
        val bill = "EKO ELECTRIC PREPAID 45700000002"
        val details = openDetails(openSpending("₦2000.0"), "Eko Electric Prepaid 45700000002", bill)
        details.findViewById<View>(ViewIds.retryTxTV).performClick()
        enterPin(details)
        assertTrue(app.waitForScreen(details, "SuccessActivity"))
        assertEquals(listOf(bill, bill), app.backend.ledger.of(me).filter { it.type == "bill" }.map { it.counterparty })
        // Two payments at 2,100 each: 20,000 − 4,200 = 15,800.
        assertEquals(20000.0 - 2 * 2100, app.backend.ledger.balance(me, "NGN"), 0.001)
    }

    @Test
    fun aCategoryChosenOnTheDetailsIsStoredWithTheTransfer() {
        userWithPayments()
        val details = openDetails(openSpending("₦3500.0"), "Bola Ade")
        details.findViewById<Button>(ViewIds.changeCategoryBtn).performClick()
        app.waitUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.layOut().withText("Family")!!.performClick()
        app.waitUntil { details.findViewById<TextView>(ViewIds.categoryTv).text.toString() == "Family" }
        assertEquals("Family", details.findViewById<TextView>(ViewIds.categoryTv).text.toString())
        // The chosen category is saved as the tag of the only transfer in the ledger.
        assertEquals("Family", app.backend.ledger.of(app.backend.accounts.find(mobile)).single { it.type == "transfer" }.tag)
    }

    @Test
    fun aTransferSentMonthlyIsListedWithTheScheduledPayments() {
        userWhoPaidBola(recurringTypeId = "3")
        val main = openSpending("₦1500.0")
        main.window.decorView.withText("Scheduled payments")!!.performClick()
        // Waits for any row labelled with the Monthly frequency.
        app.waitUntil { main.texts().any { it.endsWith("(Monthly)") } }
        assertTrue(main.texts().toString(), main.texts().any { it.endsWith("(Monthly)") })
        // Only one subscription exists, and the send itself created it.
        assertEquals("Monthly", app.backend.spendings.subscriptions.single().frequency)
    }
}
