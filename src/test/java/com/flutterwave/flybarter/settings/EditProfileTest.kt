/*
 * Tests Edit profile from Settings against the fake backend. openEditProfile signs in and opens
 * the screen. A new handle is saved by the backend and written back into prefs and the field. A
 * date of birth is picked, saved in ISO form and then locked. A gallery image is registered with
 * the content resolver and returned as the chooser's result, then uploaded. Its avatar URL, once
 * fetched, must serve the same bytes the backend stored.
 */
package com.flutterwave.flybarter.settings

import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.profile.editprofile.EditProfileActivity
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import java.io.ByteArrayInputStream
import org.robolectric.Shadows.shadowOf
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule val app = BackendRule()

    /** Settings' "Edit profile", signed in. */
    private fun openEditProfile(): EditProfileActivity {
        app.signIn()
        val settings = app.openSettings()
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        return app.next(settings) as EditProfileActivity
    }

    @Test
    fun aNewHandleIsSavedByTheBackendAndShownBackOnTheProfile() {
        val edit = openEditProfile()
        // the handle given at sign-up, from the name
        assertEquals("adaobi", edit.findViewById<EditText>(R.id.userHandleEt).text.toString())
        edit.findViewById<EditText>(R.id.userHandleEt).setText("obiada")
        edit.findViewById<View>(R.id.updateBtn).performClick()

        assertTrue(app.toastShown("Profile updated!"))
        assertEquals("obiada", app.backend.profile.handle("+2348012345678"))
        // The login response in prefs is refreshed asynchronously after the update, so it is
        // polled before the field is read.
        app.waitUntil { app.prefs.fetchLoginResponse()?.username == "obiada" }
        assertEquals("obiada", edit.findViewById<EditText>(R.id.userHandleEt).text.toString())
        assertEquals("obiada", app.prefs.fetchLoginResponse()?.username)
    }

    @Test
    fun aDateOfBirthPickedOnceIsSavedAndThenLocked() {
        val edit = openEditProfile()
        edit.findViewById<EditText>(R.id.userHandleEt).setText("obiada")
        // A first update is done and waited for before the date is picked, so the date is saved by
        // a second update.
        edit.findViewById<View>(R.id.updateBtn).performClick()
        assertTrue(app.toastShown("Profile updated!"))
        app.waitUntil { app.prefs.fetchLoginResponse()?.username == "obiada" }

        val dob = edit.findViewById<TextView>(R.id.dateOfBirthTv)
        dob.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so 4 is May; the field then reads 17-05-1990.
            updateDate(1990, 4, 17)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(app.waitUntil { dob.text.toString() == "17-05-1990" })
        edit.findViewById<View>(R.id.updateBtn).performClick()

        // The backend keeps the date as an ISO date-time at midnight, while the field shows
        // day-month-year.
        assertTrue(app.waitUntil { app.backend.profile.dateOfBirth("+2348012345678") == "1990-05-17T00:00:00" })
        // Once a date is saved the field is disabled, so it can't be changed again.
        assertTrue(app.waitUntil { !dob.isEnabled })
        assertEquals("17-05-1990", dob.text.toString())
    }

    @Test
    fun aPhotoPickedFromTheGalleryIsUploadedAndBecomesTheProfilePhoto() {
        val edit = openEditProfile()
        val photo = Uri.parse("content://media/external/images/media/7")
        // The constant is base64; decoding gives the raw bytes the fake gallery serves.
        val png = java.util.Base64.getDecoder().decode(PNG)
        // Registering the stream makes openInputStream on this URI return the bytes, since nothing
        // else backs the content URI.
        shadowOf(edit.contentResolver).registerInputStream(photo, ByteArrayInputStream(png))

        edit.findViewById<View>(R.id.profileIv).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 1, 1L) }
        val chooser = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The chooser's result is handed back by hand with the photo's URI as data, as a gallery
        // pick would return it.
        shadowOf(edit).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(photo))

        assertTrue(app.toastShown("Image updated!"))
        assertTrue(app.backend.profile.photo("+2348012345678")!!.isNotEmpty())
        // The user data in prefs is refreshed asynchronously, so the avatar is polled until it
        // matches the backend's.
        assertTrue(app.waitUntil { app.prefs.fetchUserData()?.avatar == app.backend.profile.avatar("+2348012345678") })
        val served = java.net.URL(app.prefs.fetchUserData()!!.avatar).openStream().use { it.readBytes() }
        // Byte equality shows the URL serves exactly the uploaded image.
        assertTrue(served.contentEquals(app.backend.profile.photo("+2348012345678")))
    }

    /**
     * Holds the test image as a base64 string, decoded where the photo test uses it.
     */
    private companion object {
        /** A small PNG, as a gallery would hand it over. */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mMwTjvzHx9mGBkKAJBamQFnNtdYAAAAAElFTkSuQmCC"
    }
}
