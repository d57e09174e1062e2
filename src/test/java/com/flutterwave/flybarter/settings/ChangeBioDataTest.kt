/*
 * Tests a phone-number change on ChangeBioDataActivity, opened directly with the extras the
 * security tab passes. askForPhoneChange picks Nigeria in the country picker, types a local number
 * and submits it. On success, resend only shows a toast, and the code the backend issued for the
 * old number moves the account to the new number and sends the user to the splash to sign in
 * again. When another account already uses the number, the server's message is shown and the
 * screen never reaches the verify step.
 */
package com.flutterwave.flybarter.settings

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.settings.biodata.ChangeBioDataActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeBioDataTest {
    @get:Rule val app = BackendRule()

    /**
     * Submits the number with no wait, so each test polls for its own outcome.
     */
    private fun askForPhoneChange(newNumber: String): ChangeBioDataActivity {
        // The screen the security tab opens for a phone change (type 1, with the current number).
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeBioDataActivity::class.java)
            .putExtra("biodata type", 1).putExtra("user_data", "+2348012345678")
        val change = Robolectric.buildActivity(ChangeBioDataActivity::class.java, intent).setup().get()
        // With NG chosen, the local number's leading 0 is replaced by the country code, as the
        // resend toast's number shows.
        change.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("NG")
        change.findViewById<EditText>(R.id.identifierEt).setText(newNumber)
        change.findViewById<View>(R.id.continueBtn).performClick()
        return change
    }

    @Test
    fun aNewPhoneNumberConfirmedWithTheCodeSentToItReplacesTheOldOne() {
        app.signIn()
        val change = askForPhoneChange("08098765432")
        assertTrue(app.waitUntil { change.findViewById<View>(R.id.verifyBtn) != null })
        // "Resend code" sends a new one and only says so
        change.findViewById<View>(R.id.retryOTPTxt).performClick()
        assertTrue(app.toastShown("We sent a code to 2348098765432"))
        // Resend must not navigate, so the started-activity queue stays empty.
        assertNull(shadowOf(change).nextStartedActivity)

        // The code is keyed by the account's current number, since the account has not moved yet.
        change.findViewById<EditText>(R.id.pinView).setText(app.backend.profile.changeCode("+2348012345678"))
        change.findViewById<View>(R.id.verifyBtn).performClick()

        assertTrue(app.toastShown("Update successful, kindly login."))
        assertNotNull(app.backend.accounts.find("+2348098765432"))
        // Null for the old number shows the account was renamed, not copied.
        assertNull(app.backend.accounts.find("+2348012345678"))
        val next = shadowOf(change).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The splash is started with ACTION_VIEW, so the user has to sign in again.
        assertEquals(Intent.ACTION_VIEW, next.action)
    }

    @Test
    fun aPhoneNumberAnotherAccountUsesIsRefusedWithTheServersMessage() {
        // Registering the target number on another account first makes the change clash.
        app.signUp("+2348098765432", "bola@example.com", "Bola")
        app.signIn()
        val change = askForPhoneChange("08098765432")

        assertTrue(app.toastShown("Another account uses this phone number"))
        // A missing verify button shows the flow stopped before the code step.
        assertNull(change.findViewById<View>(R.id.verifyBtn))
    }
}
