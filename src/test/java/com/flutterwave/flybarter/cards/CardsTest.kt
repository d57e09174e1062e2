/*
 * Drives the cards screens against the rule's backend, whose cards and ledger the tests read and
 * change directly. Each test starts from user(), which signs in, credits ₦50,000 and sets a BVN.
 * Navigation helpers build on one another: openCardsTab, then openDetails, then openCardList.
 * Started screens such as the PIN screen and the fund/withdraw screen are not left to the
 * platform; their results are handed back by hand through enterPin and fundOrWithdraw. Every debit
 * in the tests works out at ₦750 per dollar.
 */
package com.flutterwave.flybarter.cards

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.savedcards.SavedCardsActivity2
import com.flutterwave.flybarter.features.virtualcards.CardListActivity
import com.flutterwave.flybarter.features.virtualcards.UpgradeCardsToNewProviderActivity
import com.flutterwave.flybarter.features.virtualcards.carddetails.CardDetailsActivity
import com.flutterwave.flybarter.features.virtualcards.create.ChooseCardTypeActivity
import com.flutterwave.flybarter.features.virtualcards.create.CreateCardActivity
import com.flutterwave.flybarter.features.virtualcards.fundandwithdraw.FundAndWithdrawCardActivity
import com.flutterwave.flybarter.features.virtualcards.fundandwithdraw.MarketDollarRateComparisonActivity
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
import org.robolectric.shadows.ShadowToast
import com.flutterwave.flybarter.money.startFacebookSdk
import com.flutterwave.flybarter.money.texts

/** The cards tab, creating a card and a gift card, card details and freezing, terminating, funding and withdrawing. */
@RunWith(RobolectricTestRunner::class)
class CardsTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    /**
     * One mobile number is used for sign-in and for every account lookup.
     */
    private val mobile = "+2348012345678"

    /** A signed-in user with ₦50,000 and a BVN on file (card details need one for NG users). */
    private fun user() = app.signIn(mobile).let {
        app.backend.ledger.credit(app.backend.accounts.find(mobile), "NGN", 50000.0)
        // apply returns the account, so user() hands back the account with its BVN set. The credit
        // above reaches the same account through a separate lookup.
        app.backend.accounts.find(mobile).apply { bvn = "22212345678" }
    }

    private fun openCardsTab(): MainActivity {
        // The cast fails the test if launch does not open MainActivity.
        val main = app.launch() as MainActivity
        main.findViewById<View>(R.id.tabCards).performClick()
        // The cards tab has loaded once its stack list exists in the view tree.
        app.waitUntil { main.findViewById<View>(ViewIds.cardStacksRV) != null }
        return main
    }

    /** Card details need a BVN on file (NG users): the profile the main screen loaded brought the account's. */
    private fun openDetails(card: View) {
        // The tap waits until prefs holds a non-empty BVN list. Without it, the details would not
        // open for an NG user.
        app.waitUntil { !app.prefs.fetchUserBvns().isNullOrEmpty() }
        card.performClick()
    }

    /** From the cards tab, the card list screen of the first card. */
    private fun openCardList(): CardListActivity {
        val main = openCardsTab()
        val stack = main.findViewById<RecyclerView>(ViewIds.cardStacksRV)
        // The test waits until the stack has at least one card before tapping the front of the
        // first one.
        app.waitUntil { (stack.adapter?.itemCount ?: 0) > 0 }
        openDetails(stack.item(0).findViewById(R.id.frontLay))
        val list = app.next(main) as CardListActivity
        // The list screen is returned only after its card list has at least one row.
        app.waitUntil { (list.findViewById<RecyclerView>(R.id.cardsRecycler).adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** Feeds the PIN screen [from] opened last the PIN the user types. */
    private fun enterPin(from: Activity, pin: String = "1234") {
        val started = shadowOf(from).nextStartedActivityForResult
        // The last screen started for a result must be the PIN screen; otherwise the test fails
        // here.
        assertEquals(EnterPinActivity::class.java.name, started.intent.component!!.className)
        // The answer carries the PIN in the "pin" extra, the same way the PIN screen returns it.
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("pin", pin))
    }

    /** Types an amount on the fund/withdraw screen [from] opened, once it has its rate, and hands its answer back. */
    private fun fundOrWithdraw(from: CardListActivity, button: Int, amount: String, typed: (FundAndWithdrawCardActivity) -> Unit = {}) {
        from.findViewById<RecyclerView>(R.id.cardsRecycler).item(0).findViewById<View>(button).performClick()
        // The start record is peeked rather than taken, so it stays queued for app.next. Its
        // intent is kept to route the result back later.
        val started = shadowOf(from).peekNextStartedActivityForResult()
        val screen = app.next(from) as FundAndWithdrawCardActivity
        // One screen serves both funding and withdrawal. It is ready once either of its rate
        // values has arrived.
        app.waitUntil { screen.viewModel.ratesConvert.value != null || screen.viewModel.terminateRate.value != null }
        screen.findViewById<EditText>(R.id.amountEt).setText(amount)
        // The hook runs after the amount is typed and before continue, so it sees the quote for
        // that amount.
        typed(screen)
        screen.findViewById<View>(R.id.continueBtn).performClick()
        // Continue must finish the screen. Its result code and data are then delivered to the list
        // screen, as the platform would deliver them.
        assertTrue(screen.isFinishing)
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** The card debit's confirmation dialog, once shown. */
    private fun debitConfirmation(): AlertDialog {
        // The lambda searches all shown android.app AlertDialogs for the last one whose message
        // mentions the debit, and it is checked again on every poll.
        val confirm = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { shadowOf(it).message?.contains("You will be debited") == true } }
        assertTrue(app.waitUntil { confirm() != null })
        return confirm()!!
    }

    /** The first naira amount in [text]. */
    private fun naira(text: CharSequence) = text.toString().substringAfter("₦").takeWhile { it.isDigit() || it == ',' || it == '.' }.replace(",", "").toDouble()

    @Test
    fun cardsTabShowsTheCardAndItsListShowsTheCardsTransactions() {
        val account = user()
        // The card is issued directly in the backend with a $20 balance.
        app.backend.cards.issue(account, "Shopping", 20.0)

        val main = openCardsTab()
        val stack = main.findViewById<RecyclerView>(ViewIds.cardStacksRV)
        assertTrue(app.waitUntil { (stack.adapter?.itemCount ?: 0) == 1 })
        assertEquals("$20.00", stack.item(0).findViewById<TextView>(R.id.amountTv).text.toString())

        openDetails(stack.item(0).findViewById(R.id.frontLay))
        val list = app.next(main) as CardListActivity
        val txs = list.findViewById<RecyclerView>(R.id.txRecycler)
        assertTrue(app.waitUntil { (txs.adapter?.itemCount ?: 0) == 1 })
        // The row's texts form the failure message, and one of them must mention the card funding.
        assertTrue(txs.item(0).texts().toString(), txs.item(0).texts().any { it.contains("Card funding") })
        // the date badge: the day over the month, parsed from the transaction's date
        assertTrue(Regex("\\d\\d\n\\w{3}").matches(txs.item(0).findViewById<TextView>(ViewIds.initialsTv).text))
    }

    @Test
    fun creatingAVirtualCardPaysFromTheWalletAndShowsTheNewCard() {
        val account = user()
        val main = openCardsTab()
        // With no cards, the tab shows noCardLayout, and its create button starts card creation.
        main.findViewById<View>(ViewIds.noCardLayout).findViewById<View>(ViewIds.createButton).performClick()
        val choose = app.next(main) as ChooseCardTypeActivity
        choose.findViewById<View>(ViewIds.chooseVirtualCardBtn).performClick()
        // Each step's views appear only after the previous click, so the test waits for each one.
        app.waitUntil { choose.findViewById<View>(ViewIds.cardNameET) != null }
        choose.findViewById<EditText>(ViewIds.cardNameET).setText("Travel")
        choose.findViewById<View>(ViewIds.virtualCardBtn).performClick()
        app.waitUntil { choose.findViewById<View>(ViewIds.continueVirtualCardBtn) != null }
        choose.findViewById<View>(ViewIds.continueVirtualCardBtn).performClick()

        val create = app.next(choose) as CreateCardActivity
        create.findViewById<EditText>(R.id.amountEt).setText("20")
        val quote = create.findViewById<TextView>(ViewIds.convertedTv)
        // The converted quote appears once the rate arrives. Its naira amount is compared with the
        // wallet debit further down.
        assertTrue(app.waitUntil { quote.text.isNotEmpty() })
        create.findViewById<View>(R.id.createButton).performClick()
        // The debit confirmation: the card's amount plus the creation fee the profile quotes (none); continuing asks for the PIN.
        val confirm = debitConfirmation()
        assertTrue(shadowOf(confirm).message.toString(), shadowOf(confirm).message.startsWith("You will be debited a total of $20.0 "))
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitUntil { true }
        // Card creation goes ahead only after the PIN is returned to the create screen.
        enterPin(create)

        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your card has been created" })
        val card = app.backend.cards.of(account).single()
        assertEquals("Travel", card.name)
        assertEquals(20.0, card.balance, 0.0)
        // $20 × ₦750 = ₦15,000, which leaves ₦35,000.
        assertEquals(50000.0 - 20 * 750, app.backend.ledger.balance(account, "NGN"), 0.0)
        // the screen quoted what was taken
        assertEquals(50000.0 - app.backend.ledger.balance(account, "NGN"), naira(quote.text), 0.0)

        // After creation the app starts MainActivity again, and its stack shows the new card.
        val cardsTab = app.next(create) as MainActivity
        val stack = cardsTab.findViewById<RecyclerView>(ViewIds.cardStacksRV)
        assertTrue(app.waitUntil { (stack.adapter?.itemCount ?: 0) == 1 })
        assertEquals("$20.00", stack.item(0).findViewById<TextView>(R.id.amountTv).text.toString())
    }

    @Test
    fun cardDetailsShowTheCardAndFreezeIt() {
        val account = user()
        val card = app.backend.cards.issue(account, "Shopping", 20.0)
        val list = openCardList()
        list.findViewById<RecyclerView>(R.id.cardsRecycler).item(0).findViewById<View>(R.id.cardDetailsBtn).performClick()
        val details = app.next(list) as CardDetailsActivity

        val number = details.findViewById<TextView>(ViewIds.cardNumberTV).text.toString()
        // The number is shown grouped with spaces, and removing them gives the card's pan.
        assertEquals(card.pan, number.replace(" ", ""))
        details.findViewById<View>(ViewIds.copycardNumberTV).performClick()
        val clipboard = details.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the spaced text that is displayed onto the clipboard.
        assertEquals(number, clipboard.primaryClip!!.getItemAt(0).text.toString())

        val freeze = details.findViewById<Button>(ViewIds.freezeCardBtn)
        assertEquals(details.getString(R.string.freeze_card), freeze.text.toString())
        freeze.performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your card has been frozen" })
        // Freezing sets the backend card's status to "blocked", and the button then offers to
        // unfreeze.
        assertEquals("blocked", card.status)
        assertEquals(details.getString(R.string.unfreeze_card), freeze.text.toString())
    }

    @Test
    fun fundingACardMovesWalletMoneyToItAndWithdrawingBringsItBack() {
        val account = user()
        val card = app.backend.cards.issue(account, "Shopping", 20.0)
        val list = openCardList()

        // These are filled inside the hook, which runs while fundOrWithdraw has the screen open.
        var quote = ""
        var ourRate = ""
        fundOrWithdraw(list, R.id.cardFundingBtn, "10") { screen ->
            quote = screen.findViewById<TextView>(ViewIds.conversionInfoTV).text.toString()
            screen.findViewById<View>(ViewIds.rateComparisonTV).performClick()
            val market = app.next(screen) as MarketDollarRateComparisonActivity
            ourRate = market.findViewById<TextView>(ViewIds.barterPriceTV).text.toString()
            assertTrue(market.findViewById<TextView>(ViewIds.parallelMarketPriceTV).text.contains("₦"))
        }
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your card has been funded with $10.00" })
        assertEquals(30.0, card.balance, 0.0)
        // $30 × ₦750 = ₦22,500, which leaves ₦27,500.
        assertEquals(50000.0 - 30 * 750, app.backend.ledger.balance(account, "NGN"), 0.0)
        // the quote and the rate compared with the market are what the funding took
        val taken = 50000.0 - 20 * 750 - app.backend.ledger.balance(account, "NGN")
        assertEquals(taken, naira(quote), 0.0)
        assertEquals(taken / 10, naira(ourRate), 0.0)

        // Unlike funding, a withdrawal asks the list screen for the PIN after the fund/withdraw
        // screen returns.
        fundOrWithdraw(list, R.id.cardWithdrawalBtn, "5")
        enterPin(list)
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "$5.00 has been withdrawn to your wallet" })
        assertEquals(25.0, card.balance, 0.0)
        // $25 × ₦750 = ₦18,750, which leaves ₦31,250. The $5 returned ₦3,750 at the same rate.
        assertEquals(50000.0 - 25 * 750, app.backend.ledger.balance(account, "NGN"), 0.0)
        val cards = list.findViewById<RecyclerView>(R.id.cardsRecycler)
        // The row's amount changes only after the list reloads the card.
        assertTrue(app.waitUntil { cards.item(0).findViewById<TextView>(R.id.amountTv).text.toString() == "$25.00" })
    }

    @Test
    fun aWrongPinRefusesTheWithdrawalWithTheServersMessageAndMovesNoMoney() {
        val account = user()
        val card = app.backend.cards.issue(account, "Shopping", 20.0)!!
        val list = openCardList()
        fundOrWithdraw(list, R.id.cardWithdrawalBtn, "5")
        // "9999" is not the "1234" that the other tests accept.
        enterPin(list, "9999")
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Incorrect PIN" })
        assertEquals(20.0, card.balance, 0.0)
        // The balance stays at ₦35,000, the amount left after the card was issued.
        assertEquals(50000.0 - 20 * 750, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun terminatingACardPaysItsBalanceBackToTheWallet() {
        val account = user()
        app.backend.cards.issue(account, "Shopping", 20.0)
        val list = openCardList()
        list.findViewById<RecyclerView>(R.id.cardsRecycler).item(0).findViewById<View>(R.id.cardDetailsBtn).performClick()
        val details = app.next(list) as CardDetailsActivity
        details.findViewById<View>(ViewIds.terminateCardBtn).performClick()
        // A second confirm button appears after the first tap, and the test waits for it.
        app.waitUntil { details.findViewById<View>(ViewIds.terminateCardCheckBtn) != null }
        details.findViewById<View>(ViewIds.terminateCardCheckBtn).performClick()

        // The prompt says what the wallet gets back at the card rate.
        val prompt = { ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull() }
        // This prompt is an androidx AlertDialog, unlike the debit confirmation, so it is looked
        // for separately.
        assertTrue(app.waitUntil { prompt() != null })
        prompt()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your card has been terminated" })
        assertTrue(app.backend.cards.of(account).isEmpty())
        // The card is gone and its $20 × ₦750 = ₦15,000 is back, so the wallet is at ₦50,000
        // again.
        assertEquals(50000.0, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun sendingAGiftCardPaysFromTheWalletAndGivesTheRecipientTheCard() {
        val account = user()
        app.signUp("+2348099990000", "bola@example.com", "Bola")
        // The recipient is looked up by email, the same address the gift form is given.
        val recipient = app.backend.accounts.find("bola@example.com")
        val main = openCardsTab()
        main.findViewById<View>(ViewIds.noCardLayout).findViewById<View>(ViewIds.createButton).performClick()
        val choose = app.next(main) as ChooseCardTypeActivity
        choose.findViewById<View>(ViewIds.chooseGiftCardBtn).performClick()
        app.waitUntil { choose.findViewById<View>(ViewIds.giftCardBarter) != null }
        choose.findViewById<View>(ViewIds.giftCardBarter).performClick()
        // The first press of chooseCardBtn moves the form to the amount choices, where gift20
        // appears.
        choose.findViewById<View>(ViewIds.chooseCardBtn).performClick()
        app.waitUntil { choose.findViewById<View>(ViewIds.gift20) != null }
        choose.findViewById<View>(ViewIds.gift20).performClick()
        choose.findViewById<EditText>(ViewIds.recipientEmailET).setText("bola@example.com")
        choose.findViewById<EditText>(ViewIds.recipientNameET).setText("Bola")
        choose.findViewById<EditText>(ViewIds.personalMessageET).setText("Happy birthday")
        app.waitUntil { choose.findViewById<TextView>(R.id.moneyRate).text.isNotEmpty() } // the rate has come
        choose.findViewById<View>(ViewIds.chooseCardBtn).performClick()

        // The debit must be confirmed before the PIN screen is started.
        debitConfirmation().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitUntil { true }
        enterPin(choose)

        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Your gift card has been sent" })
        val card = app.backend.cards.of(recipient).single()
        assertEquals("Gift Card", card.group)
        assertEquals(20.0, card.balance, 0.0)
        assertTrue(app.backend.cards.of(account).isEmpty())
        // The $20 gift card is taken from the sender at ₦750 per dollar, and the sender has no
        // card of its own.
        assertEquals(50000.0 - 20 * 750, app.backend.ledger.balance(account, "NGN"), 0.0)
    }

    @Test
    fun savedCardsTurnOnAutoChargeChooseTheDefaultAndRemoveOneWithThePin() {
        val account = user()
        app.backend.cards.saveCard(account, "5399838383838381")
        app.backend.cards.saveCard(account, "4187451234567890")
        app.launch()
        // The saved-cards screen is built directly after launch instead of being reached by taps.
        val screen = Robolectric.buildActivity(SavedCardsActivity2::class.java).setup().get()
        app.waitUntil { screen.findViewById<View>(ViewIds.autoChargeSwitch) != null }

        screen.findViewById<View>(ViewIds.autoChargeSwitch).performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Auto-charge is on" })
        // The switch turns auto-charge on in the backend, as well as showing the toast.
        assertTrue(app.backend.cards.autoCharge(account))

        screen.findViewById<View>(ViewIds.savedAndCardsListLay).performClick()
        assertTrue(app.waitUntil { (screen.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView)?.adapter?.itemCount ?: 0) == 2 })
        val list = screen.findViewById<RecyclerView>(ViewIds.savedCardsRecyclerView)
        // The second saved card is shown masked: first six digits, six asterisks, last four.
        assertEquals("418745******7890", list.item(1).findViewById<TextView>(ViewIds.maskedCardNoTV).text.toString())
        list.item(1).performClick()
        app.waitUntil { screen.findViewById<View>(ViewIds.isDefaultSwitch) != null }
        screen.findViewById<View>(ViewIds.isDefaultSwitch).performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Card ending in 7890 is now your default card" })
        // Only the second card is now the default, and the list keeps the order in which the cards
        // were saved.
        assertEquals(listOf(false, true), app.backend.cards.savedCards(account).map { it.isDefault })

        screen.findViewById<View>(ViewIds.removeCardBtn).performClick()
        app.waitUntil { true }
        // Removing a card goes ahead only after the PIN is returned to the saved-cards screen.
        enterPin(screen)
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Card removed" })
        assertEquals(listOf("539983******8381"), app.backend.cards.savedCards(account).map { it.maskedPan })
    }

    @Test
    fun aCardOnTheOldProviderIsMovedToTheNewOneBeforeItsDetailsOpen() {
        val account = user()
        val card = app.backend.cards.issue(account, "Shopping", 20.0)!!
        // A card that is not migrated makes the details button open the upgrade screen instead of
        // the details.
        card.migrated = false
        val list = openCardList()
        list.findViewById<RecyclerView>(R.id.cardsRecycler).item(0).findViewById<View>(R.id.cardDetailsBtn).performClick()
        val upgrade = app.next(list) as UpgradeCardsToNewProviderActivity
        upgrade.findViewById<View>(ViewIds.upgradeBtn).performClick()
        assertTrue(app.waitUntil { ShadowToast.getTextOfLatestToast() == "Card migrated successfully" })
        assertTrue(card.migrated)
        assertTrue(upgrade.isFinishing)
        // After the migration, the upgrade screen finishes and starts the card list again.
        assertEquals(CardListActivity::class.java.name, shadowOf(upgrade).nextStartedActivity.component!!.className)
    }
}
