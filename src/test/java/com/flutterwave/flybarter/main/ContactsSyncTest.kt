/*
 * Gives the app a fake contacts provider and checks that the contacts it saves to prefs after
 * launch are marked by whether their number belongs to a backend user. PhoneBook is registered
 * under the com.android.contacts authority, and READ_CONTACTS is granted before launch so the
 * app's read is allowed. Only Bola's number is signed up, so exactly one of the two contacts
 * should be flagged as on the app.
 */
package com.flutterwave.flybarter.main

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import com.flutterwave.flybarter.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsSyncTest {
    @get:Rule val app = BackendRule()

    /** The phone book: Bola (an app user) and Kemi (not one). */
    class PhoneBook : ContentProvider() {
        // The rows follow the ContactsContract Data layout, with one name row and one phone row
        // per CONTACT_ID, so four rows make two contacts.
        private val rows = listOf(
            arrayOf<Any?>(1L, StructuredName.CONTENT_ITEM_TYPE, "Bola", "Ade", null, null),
            arrayOf<Any?>(1L, Phone.CONTENT_ITEM_TYPE, null, null, "0803 111 2222", "+2348031112222"),
            arrayOf<Any?>(2L, StructuredName.CONTENT_ITEM_TYPE, "Kemi", "Ojo", null, null),
            arrayOf<Any?>(2L, Phone.CONTENT_ITEM_TYPE, null, null, "0805 333 4444", "+2348053334444"))
        private val columns = listOf(Data.CONTACT_ID, Data.MIMETYPE, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
            Phone.NUMBER, Phone.NORMALIZED_NUMBER)

        // Ignores selection, args and order and returns every row, keeping only the requested
        // columns in the requested order. It needs a non-null projection that names only entries
        // of columns.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { row -> addRow(projection!!.map { row[columns.indexOf(it)] }) } }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun phoneContactsAreMatchedWithAppUsers() {
        app.signUp("+2348031112222", "bola@example.com", "Bola")
        app.signIn()
        Robolectric.setupContentProvider(PhoneBook::class.java, "com.android.contacts")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        app.launch()
        // Two saved contacts means one per CONTACT_ID; the phone rows were merged into their
        // names.
        assertTrue(app.waitUntil { app.prefs.fetchPhoneContacts()?.size == 2 })
        // The map is keyed by first name; Bola and Kemi differ, so no entry overwrites another.
        val onApp = app.prefs.fetchPhoneContacts()!!.associate { it.firstName to it.currentlyOnBarter }
        assertEquals(mapOf("Bola" to true, "Kemi" to false), onApp)
    }
}
