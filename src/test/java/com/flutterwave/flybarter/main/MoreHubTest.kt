/*
 * Opens the More tab and taps each of its eight rows in turn, collecting the screen started after
 * each tap. startedScreens takes every started intent it reads, so each tap is seen on its own,
 * and the two lists pair row i with screen i.
 */
package com.flutterwave.flybarter.main

import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreHubTest {
    @get:Rule val app = BackendRule()

    @Test
    fun eachRowOfTheMoreTabOpensItsService() {
        app.signIn()
        val main = app.launch()
        main.findViewById<View>(R.id.tabMore).performClick()
        app.waitUntil { true }
        val opened = listOf(ViewIds.bankAccountInfoLay, ViewIds.sendMoneyToWhatsAppLay, ViewIds.sendMoneyToBankAccountLay,
            ViewIds.sendMoneyToNfcLay, ViewIds.makeAQrPaymentLay, ViewIds.loanFromMigoLay, ViewIds.barterAmbassadorLay,
            ViewIds.contactSupportLay).map { row ->
            main.findViewById<View>(row).performClick()
            app.waitUntil { true }
            // first() is the newest screen started by this tap, and it throws if the tap started
            // none.
            startedScreens(main).first()
        }
        assertEquals(listOf("ShareBankAccountActivity", "SendToWhatsAppActivity", "SendMoneyAbroadActivity",
            "NfcIdsListActivity", "mVisaActivity", "LoanCreditActivity", "InviteActivity", "FAQActivity"), opened)
    }
}
