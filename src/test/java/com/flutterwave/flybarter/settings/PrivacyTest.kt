package com.flutterwave.flybarter.settings

import android.app.Activity
import android.view.View
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.features.security.VerifyCheckActivity
import com.flutterwave.flybarter.features.security.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Nothing in the app starts the privacy screen or the verify prompt (see the report): both are opened over the started app. */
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
    fun theVerifyPromptAnswersVerifyOrLater() {
        app.signIn()
        app.launch()
        val verify = Robolectric.buildActivity(VerifyCheckActivity::class.java).setup().get()
        verify.findViewById<View>(R.id.verifyBtn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(verify).resultCode)
        assertTrue(verify.isFinishing)
        val later = Robolectric.buildActivity(VerifyCheckActivity::class.java).setup().get()
        later.findViewById<View>(R.id.laterBtn).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(later).resultCode)
    }
}
