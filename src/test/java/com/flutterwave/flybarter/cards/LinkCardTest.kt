/*
 * Walks a newly signed-up user through linking a card on the onboarding screen, using Robolectric
 * and the BackendRule backend. Each attempt fills in the number, expiry and CVV, taps continue,
 * waits for the debit confirm dialog and accepts it. The result set on RavePayActivity then
 * decides the outcome. An unpaid result must leave the NGN balance at zero and show the failure,
 * while a successful one credits 4,100 as a funding entry and moves on to inviting contacts. The
 * second test checks that an expiry typed as a single month digit survives the field's formatting.
 */
package com.flutterwave.flybarter.cards

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.invite.InviteContactsFragment
import com.flutterwave.flybarter.start.click
import com.flutterwave.flybarter.start.signUpToLinkCard
import com.flutterwave.flybarter.start.current
import com.flutterwave.flybarter.start.type
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.raveandroid.RavePayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.flutterwave.flybarter.money.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class LinkCardTest {
    @get:Rule
    val app = BackendRule()

    @Before
    fun setUp() = startFacebookSdk()

    /** The confirm dialog showing now, if any; the loading dialog doesn't count. */
    private fun shownConfirm() =
        ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it !is LoadingDialog }

    @Test
    fun aNewUserLinksACardByPayingTheOnboardingAmountIntoTheWalletAndAnUnpaidChargeShowsTheFailure() {
        // Sign-up through the screens ends on the card-linking screen.
        val home = app.signUpToLinkCard()
        val account = app.backend.accounts.find("+2348031234567")

        // Called twice, so after a failed payment the same form fields must still be there to fill
        // in again.
        fun linkCard() {
            home.type(ViewIds.cardNumberEt, "5531886652142950")
            home.type(ViewIds.cardExpiryEt, "09/32")
            home.type(ViewIds.cvvEt, "564")
            home.click(ViewIds.continueBtn)
            // A click before the screen's own chain ends first shows the loading dialog, then the confirm.
            assertTrue(app.waitUntil { shownConfirm() != null })
            val confirm = shownConfirm()!!
            // The NGN4,100.00 named here is the same amount later found as the wallet balance
            // after a successful link.
            assertEquals("We would debit your card with NGN4,100.00. This would be added to your balance and is used to link your card.",
                org.robolectric.Shadows.shadowOf(confirm).message.toString())
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.waitUntil { true }
        }

        // The payment service answers unpaid: nothing is credited and the screen says so.
        linkCard()
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        assertTrue(home.findViewById<TextView>(ViewIds.titleTV).text.startsWith("We were unable to connect to your bank"))
        assertEquals(0.0, app.backend.ledger.balance(account, "NGN"), 0.0)

        // The first attempt ran with whatever result RavePayActivity already held, which the
        // asserts above show was unpaid. Success is set only for the retry.
        RavePayActivity.nextResult = RavePayActivity.RESULT_SUCCESS
        linkCard()
        assertTrue(app.waitUntil { home.current() is InviteContactsFragment })
        assertEquals("Card linked successfully", ShadowToast.getTextOfLatestToast())
        // Exactly 4,100, because the failed attempt added nothing, so the balance equals the one
        // confirmed debit.
        assertEquals(4100.0, app.backend.ledger.balance(account, "NGN"), 0.0)
        assertEquals("funding", app.backend.ledger.of(account).first().type)
    }

    @Test
    fun anExpiryTypedAsOneMonthDigitAndASlashIsKeptAndTheCardCanStillBeLinked() {
        val home = app.signUpToLinkCard()
        // Typed a key at a time: "1", then "/", then the year.
        home.type(ViewIds.cardExpiryEt, "1")
        home.type(ViewIds.cardExpiryEt, "1/")
        // After one month digit and a slash, the field must neither pad the month nor drop the
        // slash.
        assertEquals("1/", home.findViewById<TextView>(ViewIds.cardExpiryEt).text.toString())
        home.type(ViewIds.cardExpiryEt, "1/32")
        home.type(ViewIds.cardNumberEt, "5531886652142950")
        home.type(ViewIds.cvvEt, "564")
        home.click(ViewIds.continueBtn)
        assertTrue(app.waitUntil { shownConfirm() != null })
        // The short expiry reaches the same confirm step and amount as a full one.
        assertTrue(org.robolectric.Shadows.shadowOf(shownConfirm()!!).message.startsWith("We would debit your card with NGN4,100.00."))
    }
}
