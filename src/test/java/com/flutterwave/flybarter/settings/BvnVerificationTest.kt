/*
 * Checks BVN verification from Settings against the fake backend. The first test enters a date of
 * birth and an 11-digit BVN and waits for the OTP field. It then types the code the backend issued
 * and checks the toast, the backend's stored BVN, the RESULT_OK result and the BVN list cached in
 * prefs. The second test checks that field errors are set per field and that a corrected field has
 * its error cleared.
 */
package com.flutterwave.flybarter.settings

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BvnVerificationTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aBvnConfirmedWithTheCodeSentToThePhoneVerifiesTheAccount() {
        app.signIn()
        // Robolectric starts no manifest content providers: start Facebook's (analytics) as the system would.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val settings = app.openSettings()
        // The verify row is expected to be visible for an account whose BVN is not yet stored.
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.verifyAccountLay).visibility)
        settings.findViewById<View>(R.id.verifyAccountLay).performClick()
        val bvn = app.next(settings) as BvnVerificationActivity
        bvn.findViewById<EditText>(R.id.dobEt).setText("1990-05-17")
        // Eleven digits, the length the form accepts.
        bvn.findViewById<EditText>(R.id.bvnEt).setText("22212345678")
        bvn.findViewById<View>(R.id.continueBtn).performClick()
        // The OTP field only appears once the backend accepts the first step, so it is polled.
        assertTrue(app.waitUntil { bvn.findViewById<View>(R.id.otpEt) != null })

        // changeCode returns the code the backend issued for this account, read here the way the
        // phone would receive it.
        bvn.findViewById<EditText>(R.id.otpEt).setText(app.backend.profile.changeCode("+2348012345678"))
        bvn.findViewById<View>(R.id.verifyBtn).performClick()

        assertTrue(app.toastShown("Your BVN has been verified"))
        assertEquals("22212345678", app.backend.profile.bvn("+2348012345678"))
        assertEquals(Activity.RESULT_OK, shadowOf(bvn).resultCode)
        // The cached list must hold exactly one entry after verification, or single throws.
        assertEquals("22212345678", app.prefs.fetchUserBvns()!!.single().bvn)
    }

    @Test
    fun aCorrectedBvnNoLongerShowsItsError() {
        app.signIn()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.verifyAccountLay).performClick()
        val bvn = app.next(settings) as BvnVerificationActivity
        app.waitUntil { bvn.findViewById<View>(R.id.bvnEt) != null }
        bvn.findViewById<EditText>(R.id.dobEt).setText("1990-05-17")
        // Seven digits, short of the eleven needed, so the BVN field gets the length error.
        bvn.findViewById<EditText>(R.id.bvnEt).setText("2221234")
        bvn.findViewById<View>(R.id.continueBtn).performClick()
        app.waitUntil { true }
        assertEquals("Enter a valid 11 digit bvn", bvn.findViewById<TextInputLayout>(R.id.bvnTil).error?.toString())

        // The BVN is now right, but the date is left empty: only the date is wrong
        bvn.findViewById<EditText>(R.id.dobEt).setText("")
        bvn.findViewById<EditText>(R.id.bvnEt).setText("22212345678")
        bvn.findViewById<View>(R.id.continueBtn).performClick()
        app.waitUntil { true }
        assertEquals("Enter a valid dob", bvn.findViewById<TextInputLayout>(R.id.dobTil).error?.toString())
        // A null error shows the earlier BVN error is cleared when the value becomes valid.
        assertNull(bvn.findViewById<TextInputLayout>(R.id.bvnTil).error)
    }
}
