/*
 * Collects a recipient's name and phone number, lets the user pick a dialling prefix from a popup,
 * and saves the person into the device address book. The continue button validates the input and
 * checks contact permissions. It either inserts at once or requests the permissions; on a grant,
 * onPermissionsGranted repeats the validation and inserts. After a successful batch insert the
 * view model resolves the number. Its LiveData drives a loading dialog and, once a People value
 * arrives, hands it back to the caller with RESULT_OK and finishes.
 */
package com.flutterwave.flybarter.features.addnewrecipient

import android.Manifest
import android.app.Activity
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.OperationApplicationException
import android.database.Cursor
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_add_new_recipient.*
import pub.devrel.easypermissions.EasyPermissions

class AddNewRecipientActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate before the ccp click listener that shows it is registered.
     */
    lateinit var countryCodeMenu: PopupMenu

    /**
     * Each entry's list index becomes its menu item id, and the text inside the parentheses
     * becomes the prefix shown in ccp.
     */
    private val countryCodes = listOf(
        "Cameroon(+237)", "Côte d'Ivoire(+225)", "Ghana(+233)",
        "Kenya(+254)", "Nigeria(+234)", "Rwanda(+250)", "South Africa(+27)",
        "Tanzania(+255)", "Uganda(+256)", "United Kingdom(+44)",
        "United States(+1)", "Zambia(+260)"
    )

    // ── Contact saving ────────────────────────────────────────────────────────

    private fun checkPermissionAndSave(
        name: String,
        phone: String,
        country: String,
        picture: String?
    ) {
        // Both contact permissions must be held; otherwise the request goes out with
        // permissionRequestCode and saving continues in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS)
        ) {
            // An empty picture string becomes null, so insertContact and the view model see no
            // picture rather than "".
            insertContact(name, phone, country, picture?.ifEmpty { null })
        } else {
            EasyPermissions.requestPermissions(
                this,
                "We need permission to save this contact into your phone",
                permissionRequestCode,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS
            )
        }
    }

    /**
     * Scans existing contacts for a name match and stops with a toast on a hit. Otherwise it
     * inserts a raw contact with a name row and a phone row in one batch. Only if the batch does
     * not throw does it start the number lookup in the view model.
     */
    private fun insertContact(name:  String,phone:String,country: String,picture:String?) {
        val resolver = contentResolver
        // Queries every contact with all columns; the non-null assertion throws if the provider
        // returns no cursor.
        val cur: Cursor = resolver.query(
            ContactsContract.Contacts.CONTENT_URI, null, null, null, null
        )!!

        if (cur.count > 0) {
            while (cur.moveToNext()) {
                val existingName = cur.getString(
                    cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                )
                // The match is a substring test, so a new name contained in any existing display
                // name, such as "Home" inside "Home Office", stops the save.
                if (existingName != null && existingName.contains(name)) {
                    Toast.makeText(this, "The contact name - $name already exists", Toast.LENGTH_SHORT).show()
                    // The cursor is closed on this early return as well as after the loop.
                    cur.close()
                    return
                }
            }
        }

        cur.close()
        val ops = ArrayList<ContentProviderOperation>()
        // The first operation creates the raw contact; its result sits at index 0 of the batch,
        // which the next two operations reference.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "$name@google.com")
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, "com.google")
                .build()
        )
        // withValueBackReference with index 0 fills RAW_CONTACT_ID with the id produced by the
        // first operation, so the name and phone rows attach to the new raw contact within the
        // same batch.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build()
        )
        // Both callers pass the E.164 form from formatPhoneE164, stored here with the home type.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_HOME)
                .build()
        )

        // The view model is called only after applyBatch returns; a RemoteException or
        // OperationApplicationException is just printed, leaving the screen open with no loading
        // dialog.
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops)
            viewModel.resolvePhoneNumber(name, phone, country, picture)
        } catch (e: RemoteException) {
            e.printStackTrace()
        } catch (e: OperationApplicationException) {
            e.printStackTrace()
        }
    }

    /**
     * Links the request made in checkPermissionAndSave to the grant callback; grants with other
     * codes are ignored there.
     */
    private val permissionRequestCode = 300

    /**
     * The values given to checkPermissionAndSave were not kept, so this rereads and revalidates
     * the form. It then calls insertContact directly because the permissions are now held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == permissionRequestCode) {
            val name    = friendNameET.text.toString().trim()
            val phone   = phoneNumberEt.text.toString().trim()
            val ccpRaw  = ccp.text.toString()
            // ccp holds the prefix picked from the menu, e.g. "+234" from "Nigeria(+234)". The "+"
            // is removed and "234" is looked up, giving "" when the map has no entry.
            val country = Utils.helpers.getCountryCodeMap()[ccpRaw.removePrefix("+")] ?: ""

            val normalized    = Utils.helpers.removeLeadingZero(phone)
            val e164Number = Utils.helpers.formatPhoneE164(this, normalized, country)
            // The phone error is set before the name check, so an empty name with a bad number
            // marks both fields, and only a non-empty name with a valid number reaches insertion.
            if (e164Number == null) phoneNumberEt.error = "Please provide a valid phone number"
            when {
                name.isEmpty()   -> friendNameET.error  = "Name is a compulsory field"
                e164Number == null -> {}
                else             -> insertContact(name, e164Number, country, null)
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(
            this,
            "You need this permission to save contacts on your phone.",
            Toast.LENGTH_SHORT
        ).show()
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    val viewModel by lazy { ViewModelProviders.of(this).get(AddNewRecipientViewModel::class.java) }

    val progressDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_recipient)
        setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The popup is anchored to ccp; the listener stores the chosen item id in ccp.tag and
        // returns false only when no item is delivered.
        countryCodeMenu = PopupMenu(this, ccp)
        countryCodeMenu.setOnMenuItemClickListener { item ->
            item?.let { menuItem ->
                val id = menuItem.itemId
                ccp.tag  = id
                // "United States(+1)" becomes "+1": the text after the first "(" and before the
                // next ")".
                ccp.text = menuItem.title.toString().substringAfter("(").substringBefore(")")
                true
            } ?: false
        }
        for ((index, code) in countryCodes.withIndex()) {
            // Group 1, item id equal to the list index and order index + 1, so items appear in
            // list order and an id maps back to its countryCodes entry.
            countryCodeMenu.menu.add(1, index, index + 1, code)
        }
        ccp.setOnClickListener { countryCodeMenu.show() }

        // Same validation as onPermissionsGranted, but routed through checkPermissionAndSave so
        // permissions are checked first; the picture is always null from here.
        continueBtn.setOnClickListener {
            val name    = friendNameET.text.toString().trim()
            val phone   = phoneNumberEt.text.toString().trim()
            val ccpRaw  = ccp.text.toString()
            val country = Utils.helpers.getCountryCodeMap()[ccpRaw.removePrefix("+")] ?: ""
            val normalized    = Utils.helpers.removeLeadingZero(phone)
            val e164Number = Utils.helpers.formatPhoneE164(this, normalized, country)
            if (e164Number == null) phoneNumberEt.error = "Please provide a valid phone number"
            when {
                name.isEmpty()   -> friendNameET.error  = "Name is a compulsory field"
                e164Number == null -> {}
                else -> checkPermissionAndSave(name, e164Number, country, null)
            }
        }

        // A non-null People ends the screen with it as the result extra; resolvePhoneNumber posts
        // one whether the lookup succeeded or failed.
        viewModel.peopleLiveData.observe(this, { people ->
            people?.let {
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("add new reciepent key", people) })
                finish()
            }
        })

        // Shows or hides the loading dialog; null values are skipped.
        viewModel.loadingLiveData.observe(this, { showLoader ->
            showLoader?.let { if (showLoader) progressDialog.show() else progressDialog.dismiss() }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
