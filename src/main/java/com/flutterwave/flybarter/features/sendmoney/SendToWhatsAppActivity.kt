/*
 * Collects a recipient's phone number, typed or picked from contacts, and runs the send-money flow
 * to that number on screen. The continue button normalises the number to E.164 and asks
 * SendMoneyViewModel to resolve it. The activity then observes that view model's LiveData and
 * responds to each step by launching another activity for a result. Those activities are amount
 * entry, PIN entry, PIN creation and incomplete-transaction handling. Each result is routed back
 * into the view model through onActivityResult, and a send result opens SuccessActivity.
 */
package com.flutterwave.flybarter.features.sendmoney

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.main.MainViewModel
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.android.synthetic.main.activity_send_to_whats_app.*
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions callbacks so that a granted contacts permission resumes the contact
 * picker.
 */
class SendToWhatsAppActivity : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Each request code tags one child activity, so onActivityResult can tell the results apart.
     * The contact picker uses 23211 and the incomplete-transaction screen uses 2317 as literals.
     */
    val enterAmountRequestCode = 987
    val enterPinRequestCode = 988
    val createPinRequestCode = 989
    val contactsPermissionRequestCode = 909
    /**
     * Created lazily, so the loading dialog exists only once sendingMoney first reports true.
     */
    val dialogHelper by lazy { LoadingDialog(this) }
    private val phoneUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(this) }
    /**
     * The custom factory ignores modelClass and returns whatever the injected main component
     * creates, cast to T.
     */
    val mainViewModel by viewModels<MainViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val appComponent = this@SendToWhatsAppActivity.injector()
                @Suppress("UNCHECKED_CAST")
                return appComponent.mainComponent.create() as T
            }
        }
    }
    /**
     * Scoped to this activity, so every observer and onActivityResult branch shares one
     * SendMoneyViewModel instance.
     */
    val sendMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(SendMoneyViewModel::class.java)
    }

    /**
     * Fills phoneNumberEt as a side effect in two steps: it maps the picked contact URI to its
     * _ID, then queries phone rows with that contact ID. The returned string is always empty.
     */
    private fun readContactNumber(uri: Uri): String {
        var cursor: Cursor?
        if (contentResolver != null) {
            cursor = contentResolver.query(uri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    // The selection arg binds contactId to the CONTACT_ID placeholder, so only
                    // this contact's phone rows come back.
                    val phoneCursor = contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,  arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(contactId), null)
                    if (phoneCursor != null) {
                        // Only the first phone row is used. A contact with several numbers yields
                        // whichever one the provider returns first, and a contact with none leaves
                        // the field unchanged.
                        if (phoneCursor.moveToFirst()) {
                            val phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // Spaces are stripped before the leading-zero step, so "080 1234"
                            // becomes "0801234" before it is passed to Utils.removeLeadingZero.
                            phoneNumberEt.setText(Utils.removeLeadingZero(phone.replace(" ", "")))
                        }
                        if (!phoneCursor.isClosed) {
                            phoneCursor.close()
                        }
                    }
                }
            }
            cursor?.close()
        }
        return ""
    }



    /**
     * Opens the system contact picker straight away when READ_CONTACTS is held. Otherwise it first
     * shows a rationale dialog, and only the YES button triggers the runtime permission request.
     */
    private fun pickContactWithPermission(requestCode: Int) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(intent, requestCode)
        } else {
            val message = "Barter needs access to your contacts to find your friends and family that already use Barter so you can request and send money to them"
            val contactsDialog = AlertDialog.Builder(this).apply {
                setMessage(message)
                setPositiveButton("YES") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // The result of this request returns via onRequestPermissionsResult to
                    // onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(
                        this@SendToWhatsAppActivity,
                        message,
                        contactsPermissionRequestCode,
                        Manifest.permission.READ_CONTACTS
                    )
                }
                setNegativeButton("NO") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    Toast.makeText(this@SendToWhatsAppActivity, "We want to make it incredibly easy to send and request money by showing you all your contacts that are already on Barter!.", Toast.LENGTH_LONG).show()
                }
            }
            contactsDialog.show()
        }
    }

    /**
     * Once contacts access is granted, this calls the picker again. The permission check now
     * passes, so the pick intent launches with the 23211 code that onActivityResult expects.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode== contactsPermissionRequestCode) pickContactWithPermission(23211)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        Toast.makeText(this, "You need this permission to select phone number from your contacts.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Forwarding to EasyPermissions is what dispatches the grant or denial to the two callbacks
     * above. Without it neither callback would run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }



    /**
     * Routes every child activity's result into the send flow. Except for code 2317, results other
     * than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == enterAmountRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val amount = it.getStringExtra("amount")
                val description = it.getStringExtra("note")
                // Amount results only proceed when the amount screen marks them as a send. A
                // missing isBarterContact extra defaults to true here.
                val isSendMoney = it.getBooleanExtra("isSendMoney", false)
                if (isSendMoney) {
                    val frequency = it.getStringExtra("recurring")
                    val isBarterContact = it.getBooleanExtra("isBarterContact", true)
                    sendMoneyViewModel.prepareSendMoney(amount, description, frequency, isBarterContact)
                }
            }
        } else if (requestCode == enterPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")
                sendMoneyViewModel.sendMoneyWithPin(pin)
            }
        } else if (requestCode == createPinRequestCode && resultCode == Activity.RESULT_OK) {
            data?.let {
                val pin = it.getStringExtra("pin")
                sendMoneyViewModel.sendMoneyWithPin(pin)
            }
        } else if (requestCode == 23211 && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data
            if (contactUri != null) {
                readContactNumber(contactUri)
                continueBtn.performClick()
            }

        } else if (requestCode == 23211 && resultCode == Activity.RESULT_OK) {
            val contactUri = data?.data
            if (contactUri != null) {
                readContactNumber(contactUri)
                continueBtn.performClick()
            }

        } else if (requestCode == 2317) {
            sendMoneyViewModel.onActivityResult(resultCode)
        }

    }

    /**
     * Wires the view model outputs into the activity's navigation and UI. Each emission either
     * updates the screen or starts the next child activity.
     */
    private fun observeViewModels() {
        mainViewModel.sendMoneyResult.observe(this, Observer {
            if (it == null) return@Observer
            // A Pair whose first value is false marks an invalid number. Otherwise the second
            // value is resolved as an identifier.
            if (!it.first) phoneNumberEt.error = "Please provide a valid phone number"
            else sendMoneyViewModel.resolveIdentifier(it.second, true)
        })
        sendMoneyViewModel.resolving.observe(this, Observer { show ->
            if (show == null) return@Observer
            if (show) progressBar.visibility = View.VISIBLE
            else progressBar.visibility = View.GONE
        })

        // A missing map or missing key is treated as false for both flags before they are passed
        // to IncompletedTxHandlerActivity.
        sendMoneyViewModel.verificationEvent.observeNonNull(this) {
            val insufficientFund = it?.get("insufficient") ?: false
            val unverifiedUser = it?.get("unverification") ?: false

            val intent = Intent(this, IncompletedTxHandlerActivity::class.java).apply {
                putExtra("insufficient", insufficientFund)
                putExtra("unverification", unverifiedUser)
            }

            startActivityForResult(intent, 2317)
        }

        // Turns a resolved (name, phone, isBarterContact) triple into a person selection. A null
        // isBarterContact stops the flow at this point.
        sendMoneyViewModel.resolvedUserName.observe(this, Observer { payload ->
            payload?.let {
                val name = it.first
                val phoneNumber = it.second
                val isBarterContact = it.third
                if (isBarterContact == null) return@Observer
                val hasName = name != null
                // Splitting on spaces keeps at most two parts: a three-word name "A B C" gives
                // firstName "A" and lastName "B", and "C" is dropped.
                val firstName = name?.split(" ")?.let { nameChunks -> if (nameChunks.isNotEmpty()) nameChunks.first() else null }
                // A single-word name has no last name
                val lastName = name?.split(" ")?.let { nameChunks -> if (hasName && nameChunks.size > 1) nameChunks[1] else null }
                // hasName tells the view model whether a name was resolved at all, separately from
                // the split parts.
                sendMoneyViewModel.selectPerson(People("", firstName, lastName, phoneNumber, null), true, hasName, isBarterContact)
            }
        })

        // The second value of the selection is forwarded so the amount screen knows whether the
        // recipient is a Barter contact. That screen returns it later under the same key.
        sendMoneyViewModel.personSelection.observe(this, Observer {
            it?.let { selection ->
                val intent = Intent(this, EnterAmountActivity::class.java).apply {
                    putExtra("isBarterContact", selection.second)
                    putExtra("sendMoneyToWhatsApp", true)
                    putExtra("instruction", "Send Money")
                    putExtra("type", "Send Money")
                }
                // The amount screen's result comes back to the enterAmountRequestCode branch,
                // which calls prepareSendMoney.
                startActivityForResult(intent, enterAmountRequestCode)
            }
        })

        // Only an explicit true opens PIN entry. Null or false emissions do nothing.
        sendMoneyViewModel.transactionPinRequired.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(intent, enterPinRequestCode)
            }
        })
        // Any non-null emission, whatever its value, opens PIN creation.
        sendMoneyViewModel.pinMissing.observe(this, Observer {
            it?.let {
                val intent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(intent, createPinRequestCode)
            }
        })

        // Shows or hides the blocking loading dialog while a send is in progress.
        sendMoneyViewModel.sendingMoney.observe(this, Observer {
            it?.let {
                if (it) dialogHelper.show()
                else dialogHelper.dismiss()
            }
        })
        sendMoneyViewModel.errorMessage.observe(this, Observer {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
        sendMoneyViewModel.sendMoneyResult.observe(this, Observer {
            it?.let {
                val successIntent = Intent(this, SuccessActivity::class.java)
                successIntent.apply {
                    putExtra("msg", it.message)
                    // Transaction type 0 is passed unchanged to SuccessActivity, along with the
                    // result's message, reference and no-auth settings flag.
                    putExtra("tx_type", 0)
                    putExtra("ref", it.reference)
                    putExtra(Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG, it.showChangeNoAuthSettingsDialog)

                }
                startActivity(successIntent)

            }
        })
    }



    /**
     * Builds the screen and attaches the click handlers, then registers the observers that drive
     * the rest of the flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_to_whats_app)

        backBtn.setOnClickListener { onBackPressed() }
        continueBtn.setOnClickListener {
            if (it == null) return@setOnClickListener
            // Trimming and removing inner spaces before the empty check means a field holding only
            // spaces is rejected.
            val phoneNumber = phoneNumberEt.text.toString().trim().replace(" ", "")
            if (phoneNumber.isEmpty()) {
                phoneNumberEt.error = "Please provide a valid phone number"
                return@setOnClickListener
            }
            // The country picker's ISO code tells Utils.formatPhoneE164 how to read the local
            // number. A null result is treated as an invalid number.
            val isoCode = ccp.selectedCountryNameCode
            val normalizedPhone = Utils.removeLeadingZero(phoneNumber)
            val e164 = Utils.formatPhoneE164(this, normalizedPhone, isoCode)
            if(e164 == null) {
                phoneNumberEt.error = "Please provide a valid phone number"
                return@setOnClickListener
            }
            // Resolution runs only with a formatted E.164 string. Its outcome arrives through
            // resolving and resolvedUserName.
            sendMoneyViewModel.resolveIdentifier(e164, true)
        }
        // Uses the same request code that onPermissionsGranted uses, so both paths land in the
        // contact-result branch.
        pickContactTV.setOnClickListener { pickContactWithPermission(23211) }
        // Observers are registered once per activity instance and are bound to its lifecycle.
        observeViewModels()
    }
}
