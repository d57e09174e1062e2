/*
 * Checks that tapping the terms row in settings opens the terms screen and that its markdown view
 * fills with the fetched text. The first assertion waits for the heading because the text is not
 * there when the screen opens; the second then checks a phrase from the body without waiting.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.TextView
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.terms.TermsAndConditionsActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @get:Rule val app = BackendRule()

    @Test
    fun theTermsAreFetchedFromTheBackendsGistAndShown() {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.termsConditionLay).performClick()
        val terms = app.next(settings) as TermsAndConditionsActivity
        val text = terms.findViewById<TextView>(R.id.markdown_view)
        assertTrue(app.waitUntil { text.text.contains("Terms and Conditions") })
        assertTrue(text.text.contains("transaction PIN"))
    }
}
