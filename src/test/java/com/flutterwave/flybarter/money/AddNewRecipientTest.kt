/*
 * Tests the add-recipient and import-contact screens by building them directly with Robolectric
 * and reading their results from the activity shadows. PhoneBook is registered as the contacts
 * provider so the rows the add screen writes can be inspected. The contacts permissions are
 * granted before that screen starts. The import test opens the prompt twice, once before and once
 * after read permission is granted, and checks a different result code for each button.
 */
package com.flutterwave.flybarter.money

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.features.addnewrecipient.AddNewRecipientActivity
import com.flutterwave.flybarter.features.contacts.ImportContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Adding a new recipient saves them to the phone's contacts and hands them back, on the app or not;
 * the import prompt reports the user's choice. No screen of the app starts either (nor reads their
 * results), so the test opens them directly.
 */
@RunWith(RobolectricTestRunner::class)
class AddNewRecipientTest {
    @get:Rule val app = BackendRule()

    /** An empty phone book that keeps the rows written to it. */
    class PhoneBook : ContentProvider() {
        // Each inserted row is kept in order, so the test can read what the screen wrote.
        val inserted = mutableListOf<ContentValues>()
        // Each query returns an empty cursor with a single display-name column, so no existing
        // contact is found.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME))
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserted.add(values!!)
            // The returned id counts the rows so far: 1 for the first insert, 2 for the next.
            return ContentUris.withAppendedId(uri, inserted.size.toLong())
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before fun start() = startFacebookSdk()

    @Test
    fun aNewRecipientIsSavedToThePhoneAndReturnedAsAnAppUser() {
        app.signUp("+2348033333333", "bola@example.com", "Bola")
        app.signIn()
        // Registered under the contacts authority, so the screen's contact writes land in this
        // provider.
        val book = Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

        val add = Robolectric.buildActivity(AddNewRecipientActivity::class.java).setup().get()
        add.findViewById<EditText>(R.id.friendNameET).setText("Bola Obi")
        // Typed in local format with spaces; the result and the saved number carry the
        // international form.
        add.findViewById<EditText>(R.id.phoneNumberEt).setText("0803 333 3333")
        add.findViewById<View>(R.id.continueBtn).performClick()

        // Polls until the screen finishes; the assertion fails if it never does.
        assertTrue(app.waitUntil { add.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // The extra key is read exactly as the screen writes it.
        val person = shadowOf(add).resultIntent.getParcelableExtra<People>("add new reciepent key")!!
        assertEquals("+2348033333333", person.mobileNumber)
        // True because this number was signed up at the start.
        assertTrue(person.currentlyOnBarter)
        // The first written row is skipped; every other row gives its display name or, when it has
        // none, its phone number, in write order.
        assertEquals(listOf("Bola Obi", "+2348033333333"), book.inserted.drop(1).map {
            it.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME) ?: it.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)
        })
    }

    @Test
    fun theImportPromptReportsAddingByHandOrImporting() {
        val byHand = Robolectric.buildActivity(ImportContactActivity::class.java).setup().get()
        byHand.findViewById<View>(R.id.addNewContactsBtn).performClick()
        // With no read permission granted yet, the add-by-hand button sets this result code.
        assertEquals(3748, shadowOf(byHand).resultCode)

        // The import button is tried only after read permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val import = Robolectric.buildActivity(ImportContactActivity::class.java).setup().get()
        import.findViewById<View>(R.id.importContactsBtn).performClick()
        assertTrue(import.isFinishing)
        assertEquals(3747, shadowOf(import).resultCode)
    }
}
