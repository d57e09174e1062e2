/*
 * Makes the fingerprint manager report a reader, signs up, and logs in with the password. The test
 * then checks that the login asks the fingerprint enrollment screen for a result and passes it the
 * password under "pass". Skipping enrollment finishes that screen. Once its result code is handed
 * back to the welcome activity, the app goes on to the main screen.
 */
package com.flutterwave.flybarter.start

import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.fingerprint.FingerPrintEnrollmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import com.flutterwave.flybarter.money.open

/** On a phone with a fingerprint reader the first login offers fingerprint sign-in; skipping it opens the app. */
@RunWith(RobolectricTestRunner::class)
class FingerprintTest {
    @get:Rule val app = BackendRule()

    @Test
    fun theFirstLoginOffersFingerprintSignInAndSkippingItOpensTheApp() {
        val context = RuntimeEnvironment.getApplication()
        Shadow.extract<ShadowFingerprintManager>(context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager)
            .setIsHardwareDetected(true)
        app.signUp("+2348031234567", "ada@example.com", password = "Secret#123")
        val home = app.launch()
        app.logIn(home, "08031234567", "Secret#123")
        // askedFor takes the welcome activity's for-result requests in order until one targets the
        // enrollment screen; the !! fails the test if none ever came.
        val offer = app.askedFor(home, FingerPrintEnrollmentActivity::class.java)!!
        assertEquals("Secret#123", offer.intent.getStringExtra("pass"))
        val enrollment = Robolectric.buildActivity(FingerPrintEnrollmentActivity::class.java, offer.intent).setup().get()
        enrollment.click(ViewIds.skipBtn)
        assertTrue(enrollment.isFinishing)
        // Only the result code is given back, with a null intent, as the skip leaves no data to
        // pass on.
        shadowOf(home).receiveResult(offer.intent, shadowOf(enrollment).resultCode, null)
        app.open(home, MainActivity::class.java)
    }
}
