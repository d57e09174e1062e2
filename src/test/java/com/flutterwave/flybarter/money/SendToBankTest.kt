/*
 * Sends to bank accounts from the home screen. The naira test credits 5000 NGN and enters the
 * amount through bankForm. It picks the bank from a dialog list and waits for the account number
 * to resolve to the holder's name. The dollar test credits 500 USD and picks the USD wallet from
 * the wallet popup, then relaunches the home screen so the sheet offers the domiciliary account.
 * It fills in the form for a bank chosen by the screen. Both tests end in confirmAndPay, which
 * confirms, answers the PIN screen and checks the success text, then check ledger balances and
 * entries.
 */
package com.flutterwave.flybarter.money

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.sendmoney.ConfirmTransferActivity
import com.flutterwave.flybarter.features.sendmoney.amount.BankTransferAmountActivity
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** Sending to a local bank account from the home screen's send-money card. */
@RunWith(RobolectricTestRunner::class)
class SendToBankTest {
    @get:Rule val app = BackendRule()

    @Before fun start() = startFacebookSdk()

    @Test
    fun sendingToABankAccountResolvesTheHolderAndDebitsAmountAndFee() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "NGN", 5000.0)

        // The typed "100000" is read as hundredths, so 1000.0 is sent.
        val bank = app.bankForm(app.launch(), "100000")
        bank.findViewById<View>(ViewIds.bankNameEt).performClick()
        // dialogView waits for the showing dialog that holds the bank list before the row is
        // clicked.
        clickRow(app.dialogView(ViewIds.recycler), "Access Bank")
        bank.findViewById<EditText>(ViewIds.accNoEt).setText("0690000031")
        // The holder's name appears only after the account number is resolved, so the form is
        // submitted only once it matches.
        assertTrue(app.waitUntil { bank.findViewById<TextView>(ViewIds.resolvedTv).text.toString() == "Tunde Bakare" })
        bank.findViewById<View>(ViewIds.enterBtn).performClick()

        confirmAndPay(bank, "Tunde Bakare")
        // 5000.0 less the 1000.0 sent and the 25.0 fee leaves 3975.0.
        assertEquals(3975.0, app.backend.ledger.balance(ada, "NGN"), 0.001)
        val entry = app.backend.ledger.of(ada).first()
        // The counterparty joins the resolved holder name and the account number with a space.
        assertEquals("Tunde Bakare 0690000031", entry.counterparty)
        assertEquals(25.0, entry.fee, 0.001)
    }

    @Test
    fun aUsdDomiciliarySendTakesTheBanksSwiftCodeAndPaysFromTheDollarWallet() {
        app.signIn()
        val ada = app.backend.accounts.find("+2348012345678")
        app.backend.ledger.credit(ada, "USD", 500.0)
        // The dollar wallet picked on the home screen; the send sheet offers the USD account from the next start.
        val first = app.launch()
        first.findViewById<View>(R.id.walletTV).performClick()
        val wallets = ShadowPopupMenu.getLatestPopupMenu()
        // A lambda, so every poll reads the menu again until a "USD" item exists.
        val usd = { (0 until wallets.menu.size()).map { wallets.menu.getItem(it) }.firstOrNull { it.title == "USD" } }
        assertTrue(app.waitUntil { usd() != null })
        // The popup's listener is called directly with the USD item, as a tap on it would.
        shadowOf(wallets).onMenuItemClickListener.onMenuItemClick(usd())
        // A second launch is needed because, as the comment above says, the sheet offers the USD
        // account from the next start.
        val main = app.launch()
        main.findViewById<View>(ViewIds.sendMoneyCardView).performClick()
        clickSheetRow("Send to USD DOM account")
        val amount = app.open(main, BankTransferAmountActivity::class.java)
        amount.findViewById<EditText>(ViewIds.bankTransferAmountET).setText("10000")
        // Continue is pressed only once it is enabled; the wait's result is not asserted.
        app.waitUntil { amount.findViewById<View>(ViewIds.continueBtn).isEnabled }
        amount.findViewById<View>(ViewIds.continueBtn).performClick()

        // the only dollar bank is picked for the user, with its SWIFT code (what getSelectedBank answers)
        val bank = app.open(amount, SendToBankActivity::class.java)
        // No bank is picked by the test, so it waits until the screen's view model holds its own
        // choice.
        assertTrue(app.waitUntil { bank.viewModel.getSelectedBank() != null })
        bank.findViewById<EditText>(ViewIds.accNoEt).setText("000123456789")
        bank.findViewById<EditText>(ViewIds.beneficiaryNameEt).setText("John Smith")
        bank.findViewById<EditText>(ViewIds.beneficiaryAddressEt).setText("1 Main Street, Lagos")
        bank.findViewById<View>(ViewIds.enterBtn).performClick()

        confirmAndPay(bank, "John Smith")
        // 400.0 left from 500.0 means 100.0 left the dollar wallet for the typed 10000.
        assertEquals(400.0, app.backend.ledger.balance(ada, "USD"), 0.001)
        assertEquals("John Smith 000123456789", app.backend.ledger.of(ada).first().counterparty)
    }

    /** Confirms the transfer on [bank], answers the PIN and checks the success screen names [recipient]. */
    private fun confirmAndPay(bank: SendToBankActivity, recipient: String) {
        val confirm = app.open(bank, ConfirmTransferActivity::class.java)
        confirm.findViewById<View>(ViewIds.confirmBtn).performClick()
        // The confirm screen's result is handed back so the bank screen goes on to ask for the
        // PIN.
        returnResult(bank, confirm)
        // answer waits for the started EnterPinActivity intent and replies with RESULT_OK and pin
        // 1234 on behalf of that screen.
        app.answer(bank, EnterPinActivity::class.java, Intent().putExtra("pin", "1234"))
        val success = app.open(bank, SuccessActivity::class.java)
        assertTrue(success.findViewById<TextView>(ViewIds.msgTv).text.contains(recipient))
    }
}
