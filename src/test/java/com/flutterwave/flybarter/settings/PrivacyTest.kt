/*
 * Covers the privacy screen's link to password and PIN settings, and the start-up prompt for users
 * without identity verification. The prompt test registers a user outside the default country
 * through the repository, stores that user as login would, and launches the main screen. It then
 * steps through the verify prompt by hand. The prompt's result is handed back to the main screen,
 * and the test waits for the identity check to start with a verification reference.
 */
package com.flutterwave.flybarter.settings

import android.content.Intent
import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.features.security.VerifyCheckActivity
import com.flutterwave.flybarter.features.security.privacy.PrivacyActivity
import android.os.Looper
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.model.requests.DeviceInfo
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import com.flutterwave.flybarter.features.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy screen, which nothing in the app starts (it is opened over the started app), and the verify prompt. */
@RunWith(RobolectricTestRunner::class)
class PrivacyTest {
    @get:Rule val app = BackendRule()

    @Test
    fun thePrivacyScreenLeadsToPasswordAndPin() {
        app.signIn()
        app.launch()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.passwordAndPinTV).performClick()
        assertTrue(app.next(privacy) is PasswordAndPINActivity)
    }

    @Test
    fun aUserAbroadWithoutVerificationIsPromptedAtStartAndVerifyOpensTheIdentityCheck() {
        signInAbroad()
        val main = app.launch() as MainActivity
        // The first activity the main screen starts for a result has to be the verify prompt.
        val prompt = shadowOf(main).nextStartedActivityForResult
        assertEquals(VerifyCheckActivity::class.java.name, prompt.intent.component!!.className)
        // The prompt is built with the very intent the main screen sent, so it sees the same
        // extras.
        val verify = Robolectric.buildActivity(VerifyCheckActivity::class.java, prompt.intent).setup().get()
        verify.findViewById<View>(R.id.verifyBtn).performClick()
        assertTrue(verify.isFinishing)
        // Robolectric does not return results between activities on its own, so the prompt's
        // result code is delivered to the main screen here.
        shadowOf(main).receiveResult(prompt.intent, shadowOf(verify).resultCode, null)

        // Back on the main screen the profile is checked again; the identity check is what Verify opened.
        var identity: Intent? = null
        assertTrue(app.waitUntil {
            // nextStartedActivity removes each intent it returns. The elvis keeps an earlier match
            // so that a later poll returning null or another screen does not erase it.
            identity = shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == IxrerexActivity::class.java.name } ?: identity
            identity != null
        })
        assertTrue(identity!!.getStringExtra("REF")!!.startsWith("VER"))
    }

    /** A Ghanaian user (no identity verification yet) signed in and stored as login stores it. */
    private fun signInAbroad() {
        val repository = NetworkRepository(app.prefs)
        val device = DeviceInfo("Robolectric", "", app.prefs.fetchDeviceId(), "android", "35", "serial")
        // Runs a suspending call that returns LiveData, then idles the main looper so posted
        // values arrive. The !! fails the setup if no value was posted.
        fun <T> await(call: suspend () -> LiveData<Resource<T>>): Resource<T> {
            val live = runBlocking { call() }
            shadowOf(Looper.getMainLooper()).idle()
            return live.value!!
        }
        await { repository.register(SignUpBody(null, null, "kofi@example.com", null, "GH", "+233241234567", false, device, null, null)) }
        // Registration must come first: it makes the backend issue the OTP that this step reads
        // back for the same number.
        await { repository.validateAccountSignUpv2(RegisterOtpConfirmBody(app.backend.accounts.lastOtp("+233241234567"), "+233241234567")) }
        val response = await { repository.completeSignUp(CompleteSignUpDetails("+233241234567", "Kofi", "Mensah", "secret1")) }.data!!
        app.prefs.saveUserDetails(response)
        // Only a wallet flagged as default is saved as the selected one. If there is none, nothing
        // is saved.
        response.wallets?.firstOrNull { it.isDefault }?.let { app.prefs.saveSelectedWallet(it) }
    }
}
