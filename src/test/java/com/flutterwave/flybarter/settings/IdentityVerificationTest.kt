/*
 * Checks that finishing an identity scan moves the user's verification to the same status on the
 * backend and in local preferences. The verification screen is built directly from an intent
 * carrying the reference extra. The test reads its status line, feeds in a scan reference, and
 * checks the toast, the backend record, the stored record and that the screen closes.
 */
package com.flutterwave.flybarter.settings

import android.content.Intent
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.ixrerex.IxrerexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentityVerificationTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aFinishedIdentityScanPutsTheVerificationUnderReview() {
        app.signIn()
        // The screen settings open with the verification reference; the vendor's scan engine is a stand-in,
        // so the test hands over the scan reference as the vendor SDK reports it.
        val intent = Intent(RuntimeEnvironment.getApplication(), IxrerexActivity::class.java)
            .putExtra("REF", "VREF-1").putExtra("show_landing_page", true)
        val identity = Robolectric.buildActivity(IxrerexActivity::class.java, intent).setup().get()
        // Before any scan, the status line shows N/A.
        assertEquals("Ada, your verification status: N/A", identity.findViewById<TextView>(R.id.ixrerexStatusTV).text.toString())

        identity.onScanFinished("SCAN-42")

        assertTrue(app.toastShown("Thanks, your documents are being reviewed"))
        assertEquals("P", app.backend.profile.verification("+2348012345678"))
        // single() also fails if preferences hold no verification or more than one.
        assertEquals("P", app.prefs.fetchUserVerifications()!!.single().status)
        assertTrue(identity.isFinishing)
    }
}
