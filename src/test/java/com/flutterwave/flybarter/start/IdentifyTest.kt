package com.flutterwave.flybarter.start

import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.phoneverification.RegisterEntryPointFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A2: the identifier check tells a new number from an account's (an account's is in SignInTest). */
@RunWith(RobolectricTestRunner::class)
class IdentifyTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aNumberWithNoAccountOpensSignUpWithTheNumberFilledIn() {
        val home = app.launch()
        app.identify(home, "08031234567")
        assertTrue(app.waitUntil { home.current() is RegisterEntryPointFragment })
        assertEquals("+2348031234567", home.findViewById<EditText>(ViewIds.phoneEt).text.toString())
        assertEquals(null, app.backend.accounts.find("+2348031234567"))
    }
}
