package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule val app = BackendRule()

    @Test
    fun aNewHandleIsSavedByTheBackendAndShownBackOnTheProfile() {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        val edit = app.next(settings) as EditProfileActivity
        edit.findViewById<EditText>(R.id.userHandleEt).setText("adaobi")
        edit.findViewById<View>(R.id.updateBtn).performClick()

        assertTrue(app.toastShown("Profile updated!"))
        assertEquals("adaobi", app.backend.profile.handle("+2348012345678"))
        app.waitUntil { app.prefs.fetchLoginResponse()?.username == "adaobi" }
        assertEquals("adaobi", edit.findViewById<EditText>(R.id.userHandleEt).text.toString())
        assertEquals("adaobi", app.prefs.fetchLoginResponse()?.username)
    }
}
