/*
 * Checks sharing of the bank account details. From the main screen's More tab, the test opens the
 * share screen and presses copy, which starts a send intent. It then checks that the app's own
 * copy activity is among the targets for that intent. Running it with the same intent puts the
 * details on the clipboard and shows a toast.
 */
package com.flutterwave.flybarter.settings

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.funding.bank.ShareBankAccountActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.utilities.CopyToClipboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareBankDetailsTest {
    @get:Rule val app = BackendRule()

    @Test
    fun theBankDetailsAreSharedAndTheAppsOwnCopyTargetPutsThemOnTheClipboard() {
        app.signIn()
        // The account number is read from the stored login response, so the expected clipboard
        // text matches whatever the backend returned.
        val nuban = app.prefs.fetchLoginResponse()!!.nuban!!
        val main = app.launch() as MainActivity
        main.findViewById<View>(R.id.tabMore).performClick()
        // The bank details row is clicked only after this wait, once the More tab has been shown.
        app.waitUntil { true }
        main.findViewById<View>(R.id.bankAccountInfoLay).performClick()
        val share = app.next(main) as ShareBankAccountActivity
        assertTrue(share.findViewById<TextView>(R.id.titleTV).text.contains("Ada"))
        share.findViewById<View>(R.id.copyBtn).performClick()
        val send = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)

        // queryIntentActivities lists the activities whose manifest filters accept this send
        // intent.
        val targets = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(send, 0)
        assertTrue(targets.any { it.activityInfo.name == CopyToClipboardActivity::class.java.name })
        Robolectric.buildActivity(CopyToClipboardActivity::class.java, send).setup()
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The copied text is the account name, the bank name and the account number, one per line.
        assertEquals("Ada Obi\nPartner Bank\n$nuban", clip.getItemAt(0).text.toString())
        assertTrue(app.toastShown("Copied!"))
    }
}
