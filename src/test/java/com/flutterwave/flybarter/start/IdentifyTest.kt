/*
 * Covers two answers to the identifier check. A number with no account lands on the sign-up entry
 * screen with the number filled in international form, and the check alone creates no account. A
 * number whose sign-up was registered but never confirmed gets the code screen. Entering the
 * latest code sent for it leads on to the full-name screen and marks the number verified on the
 * backend.
 */
package com.flutterwave.flybarter.start

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.requests.DeviceInfo
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.phoneverification.FullNameFragment
import com.flutterwave.flybarter.phoneverification.OtpFragment
import com.flutterwave.flybarter.phoneverification.RegisterEntryPointFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the welcome carousel, the identifier check tells a new number from an account's (an account's is in SignInTest). */
@RunWith(RobolectricTestRunner::class)
class IdentifyTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aNumberWithNoAccountOpensSignUpWithTheNumberFilledIn() {
        val home = app.launch()
        // The welcome carousel's adapter is expected to hold four pages before anything is typed.
        assertEquals(4, home.findViewById<RecyclerView>(ViewIds.demoRv).adapter!!.itemCount)
        app.identify(home, "08031234567")
        assertTrue(app.waitUntil { home.current() is RegisterEntryPointFragment })
        // identify types the local form 08031234567 with NG chosen. The screen shows it as
        // +2348031234567: the leading 0 is dropped and the country's 234 is put in front.
        assertEquals("+2348031234567", home.findViewById<EditText>(ViewIds.phoneEt).text.toString())
        assertEquals(null, app.backend.accounts.find("+2348031234567"))
    }

    @Test
    fun aNumberWhoseSignUpWasNotConfirmedGetsTheCodeScreenAndGoesOnToTheName() {
        // The sign-up is registered through the app's own network repository rather than the
        // screens, so the account exists with its number still unconfirmed.
        val repository = NetworkRepository(app.prefs)
        // The device id is the one stored in the app's prefs, the same one the screens will later
        // send.
        val device = DeviceInfo("Robolectric", "", app.prefs.fetchDeviceId(), "android", "35", "serial")
        runBlocking { repository.register(SignUpBody(null, null, "ada@example.com", null, "NG", "+2348031234567", false, device, null, null)) }
        val home = app.launch()
        app.identify(home, "08031234567")
        assertTrue(app.waitUntil { home.current() is OtpFragment })
        // The identify check for an unconfirmed number issues a fresh code, replacing the one sent
        // at registration, and lastOtp reads that latest one.
        home.type(ViewIds.pinView, app.backend.accounts.lastOtp("+2348031234567"))
        home.click(ViewIds.verifyBtn)
        assertTrue(app.waitUntil { home.current() is FullNameFragment })
        assertTrue(app.backend.accounts.find("+2348031234567").mobileVerified)
    }
}
