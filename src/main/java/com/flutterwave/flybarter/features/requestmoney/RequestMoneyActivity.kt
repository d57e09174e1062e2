/*
 * Shows contacts already on Barter and other phone contacts, and lets the user pick one to request
 * money from. onCreate gets MainViewModel from the injector, sets up listeners and adapters, asks
 * for READ_CONTACTS, then observes the view models. MainViewModel supplies contact lists, search
 * states, loading flags and errors. Picks from either adapter or from SendMoneyViewModel's
 * resolved username go to requestMoneyVm.selectPerson, and personSelection emissions open the
 * amount screen. Its result comes back through onActivityResult into sendRequest, and a successful
 * BVN verification resends the stored request.
 */
package com.flutterwave.flybarter.features.requestmoney

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.injection.activityInjector
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.features.bvnverification.BvnVerificationActivity
import com.flutterwave.flybarter.features.enteramount.EnterAmountActivity
import com.flutterwave.flybarter.features.invite.InviteActivity
import com.flutterwave.flybarter.features.main.ContactsSearchState
import com.flutterwave.flybarter.features.main.ContactsState
import com.flutterwave.flybarter.features.main.MainViewModel
import com.flutterwave.flybarter.features.sendmoney.SendMoneyViewModel
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.uihelpers.adapters.ContactsAdapter2
import com.flutterwave.flybarter.uihelpers.adapters.PeopleAdapter
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_request_money.*
import pub.devrel.easypermissions.EasyPermissions

class RequestMoneyActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate before anything that touches it: the permission check, the listeners
     * and the observers.
     */
    lateinit var mainVm: MainViewModel
    /**
     * ViewModelProviders.of(this) scopes this to the activity, so the same instance survives
     * configuration changes. Being lazy, it is first created at the setRequestType call in
     * onCreate.
     */
    val requestMoneyVm: RequestMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(RequestMoneyViewModel::class.java)
    }

    val sendMoneyVm: SendMoneyViewModel by lazy {
        ViewModelProviders.of(this).get(SendMoneyViewModel::class.java)
    }

    /**
     * One dialog is shared by the loading flags of mainVm and requestMoneyVm, so whichever emits
     * last decides whether it is visible.
     */
    val loadingDialog : LoadingDialog by lazy {
        LoadingDialog(this)
    }

    private var barterAdapter: ContactsAdapter2? = null
    private var nonBarterAdapter: PeopleAdapter? = null
    /**
     * These three request codes must stay distinct, because onActivityResult and the permission
     * callbacks route results by comparing against them.
     */
    val bvnRequestCode = 957
    val enterAmountRequestCode = 877
    private val contactsPermissionRequestCode = 875

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_money)
        // This must run before requestContactsPermission and observeViewModels, which read mainVm
        // at once; reading an unassigned lateinit would throw.
        mainVm = activityInjector(this).mainViewModelFactory().create()
        setupClickListeners()
        requestMoneyVm.setRequestType(intent.getStringExtra(TYPE_KEY))

        phoneContactsHeaderTv.setOnClickListener { mainVm.loadContacts(true) }

        requestContactsPermission()

        observeViewModels()
    }

    private fun setupAdapters() {

        // The adapter calls back with the tag it was built with, and only a non-null person with
        // the "request_money" tag is forwarded. Picks from this list are flagged as Barter
        // contacts (true), while picks from the phone-contact list below pass false.
        barterAdapter = ContactsAdapter2("request_money", object : Callbacks.onPersonSelectedListener{
            override fun onPersonSelected(person: People?, sourceTag: String) {
                if(sourceTag == "request_money" && person != null) {
                    requestMoneyVm.selectPerson(person, true)
                }
            }
        })

        nonBarterAdapter = PeopleAdapter {
            requestMoneyVm.selectPerson(it, false)
        }

        // Cached item views are rebound without re-inflation; the phone-contact list keeps more of
        // them (100 against 20).
        barterContactsRV.setItemViewCacheSize(20)
        nonBarterRV.setItemViewCacheSize(100)
        barterContactsRV.adapter = barterAdapter
        nonBarterRV.adapter = nonBarterAdapter
    }

    private fun requestContactsPermission() {
        // When the permission is missing, contacts are not loaded here. Loading waits for
        // onPermissionsGranted, and the toast explains the request while the system dialog is up.
        if(!EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            EasyPermissions.requestPermissions(
                this,
                "Barter needs to access your contacts to be able to show you those on Barter you can request from.",
                contactsPermissionRequestCode,
                Manifest.permission.READ_CONTACTS
            )

            Toast.makeText(this, "We want to make it incredibly easy to send and request money by showing you all your contacts that are already on Barter!.", Toast.LENGTH_LONG).show()

        } else {
            mainVm.loadContacts(false)
        }
    }

    private fun setupClickListeners() {
        requestMoneyLinkLayout.setOnClickListener {
            // The request-link screen receives every extra this activity was started with,
            // including TYPE_KEY.
            startActivity(Intent(this, RequestMoneyLinkActivity::class.java).also {
                it.putExtras(intent)
            })
        }

        findViewById<Button>(R.id.inviteBtn).setOnClickListener {
            startActivity(Intent(this, InviteActivity::class.java))
        }

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { finish() }

        requestMoneyVm.setRequestType(intent.getStringExtra(TYPE_KEY))

        searchNonBarterContactsEt.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                editable?.apply { mainVm.setNonBarterSearchQuery(toString()) }
            }
        })

        searchBarterContactsEt.addTextChangedListener(object: SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                // A leading "@" is dropped before searching, so "@user" and "user" give the same
                // query. Only one prefix is removed.
                editable?.apply { mainVm.setRequestMoneySearchQuery(toString().removePrefix("@")) }
            }
        })

        // Runs last, after the views it uses are available from setContentView in onCreate.
        setupAdapters()
    }

    /**
     * Both callbacks ignore any request code but the contacts one.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == contactsPermissionRequestCode) mainVm.loadContacts(false)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == contactsPermissionRequestCode) {
            Toast.makeText(
                this,
                "You need this permission to select phone number from your contacts.",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handing the raw result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun observeViewModels() {

        mainVm.loadingState.observe(this, Observer {
            it?.let {
                if(it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        mainVm.nonBarterInfoVisibility.observe(this, Observer {
            it?.apply {
                availableNonBarterContact.visibility = if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })

        mainVm.errorMessage.observe(this, Observer {
            it?.apply {
                // Errors from mainVm are copied into requestMoneyVm.errorMessage, so the single
                // observer further down shows errors from both as toasts.
                requestMoneyVm.errorMessage.value = this
            }
        })

        requestMoneyVm.personSelection.observe(this, Observer {
            it?.apply {
                // The selection's second component is passed on as isBarterContact. The screen's
                // result returns to onActivityResult under enterAmountRequestCode.
                startActivityForResult(Intent(this@RequestMoneyActivity, EnterAmountActivity::class.java).also { enterAmountIntent ->
                    enterAmountIntent.putExtra("isBarterContact", second)
                    enterAmountIntent.putExtra("sendMoneyToWhatsApp", false)
                    enterAmountIntent.putExtra(
                        "instruction", "Request Money"
                    )
                    enterAmountIntent.putExtra("type", "Request Money")

                }, enterAmountRequestCode)
            }
        })

        mainVm.barterContactsResponse.observe(this, Observer { barterContacts ->
            barterContacts?.let {
                (findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.barterContactsRV).adapter as ContactsAdapter2?)?.apply {
                    // Fills in a missing country from the mobile number, editing the contact
                    // objects in place. Contacts without a number, or with a country already set,
                    // are left alone; the adapter is then told to redraw everything.
                    for(contact in barterContacts.people) {
                        contact.mobileNumber?.apply {
                            contact.country = contact.country ?: Utils.helpers.getRegionForNumber(this, this@RequestMoneyActivity)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        })

        // The three states decide what is shown. Loaded fills both lists and fades the invite card
        // out. Searching hides the lists and shows the invite prompt. Error hides all contact
        // views and shows the message on the invite card.
        mainVm.requestMoneyViewState.observe(this, Observer { contactsState ->
            when (contactsState) {
                is ContactsState.Loaded -> {
                    (contactsState.barterState as? ContactsSearchState.ContactsAvailableState)?.contacts?.apply {
                        // This is a list diff submission. When the Barter state is not
                        // ContactsAvailableState, the previous list stays in the adapter.
                        barterAdapter?.submitList(this)
                    }
                    applyContactsState(contactsState.nonBarterState)
                    Utils.helpers.hide(inviteCard)
                    // The card is hidden first, and the fade to 0 keeps its alpha at 0. Searching
                    // and Error both restore it by fading to 1.
                    inviteCard.animate().setDuration(500L).alpha(0f)
                    Utils.helpers.showAll(listOf(contactOnBarterHeaderTv, searchBarterContactsEt, barterContactsRV))
                }
                is ContactsState.Searching -> {
                    Utils.helpers.hideAll(listOf(barterContactsRV, nonBarterRV, availableNonBarterContact))
                    Utils.helpers.showAll(listOf(contactOnBarterHeaderTv, searchBarterContactsEt, inviteCard))
                    inviteHeaderTv.text = "Don’t see who you’re looking for?"
                    inviteCard.animate().setDuration(500L).alpha(1f)
                }

                is ContactsState.Error -> {
                    Utils.helpers.hideAll(listOf(contactOnBarterHeaderTv, searchBarterContactsEt, barterContactsRV, nonBarterRV, phoneContactsHeaderTv, searchNonBarterContactsEt, availableNonBarterContact))
                    Utils.helpers.show(inviteCard)
                    inviteHeaderTv.text = contactsState.message
                    inviteCard.animate().setDuration(500L).alpha(1f)
                }
            }
        })

        requestMoneyVm.requiresVerification.observe(this, Observer {
            it?.apply {
                // After a successful verification, onActivityResult calls resendStoredRequest, so
                // the user does not have to pick an amount again.
                if (it) startActivityForResult(
                    Intent(
                        this@RequestMoneyActivity,
                        BvnVerificationActivity::class.java
                    ), bvnRequestCode
                )
            }
        })

        requestMoneyVm.toastMessage.observe(this, Observer {
            it?.apply {
                // A message here is treated as success and opens the success screen with a fixed
                // "tx_type" of 4, not a toast.
                startActivity(Intent(this@RequestMoneyActivity, SuccessActivity::class.java).also { intent ->
                    intent.putExtra("msg", this)
                    intent.putExtra("tx_type", 4)
                })
            }
        })

        requestMoneyVm.isLoading.observe(this, Observer {
            it?.apply {
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }
        })

        requestMoneyVm.errorMessage.observe(this, Observer {
            it?.apply {
                Toast.makeText(this@RequestMoneyActivity, it, Toast.LENGTH_SHORT).show()
            }
        })

        sendMoneyVm.resolvedUserName.observe(this, Observer {
            // A non-null first component marks the result as a Barter user. A null third component
            // means nothing is selected.
            val isBarterContact = it?.first != null
            it?.apply {
                if (third == null) return@Observer
                // A resolved Barter user's full name is split into its name parts
                requestMoneyVm.selectPerson(
                    People("", if(isBarterContact) first?.split(" ")?.last() else it.second,
                    if(isBarterContact) first?.split(" ")?.getOrNull(1) else "",
                    second, ""),
                    isBarterContact
                )
            }
        })
    }

    /**
     * Any other ContactsSearchState subtype changes nothing. Each branch sets the visibility of
     * the same group of views, so a later state fully replaces the earlier layout.
     */
    private fun applyContactsState(nonBarterState: ContactsSearchState) {
        if(nonBarterState is ContactsSearchState.ContactsAvailableState) {
            nonBarterAdapter?.submitList(nonBarterState.contacts)
            Utils.helpers.showAll(listOf(nonBarterRV, searchNonBarterContactsEt, phoneContactsHeaderTv))
            Utils.helpers.hide(availableNonBarterContact)
        } else if(nonBarterState is ContactsSearchState.EmptySearchResultsState) {
            Utils.helpers.hide(nonBarterRV)
            Utils.helpers.showAll(listOf(searchNonBarterContactsEt, phoneContactsHeaderTv, availableNonBarterContact))
            availableNonBarterContact.text = "Couldn't find the contact you're searching for"
        } else if(nonBarterState is ContactsSearchState.NoContactsState) {
            Utils.helpers.hideAll(listOf(nonBarterRV, searchNonBarterContactsEt))
            Utils.helpers.showAll(listOf(phoneContactsHeaderTv, availableNonBarterContact))
            availableNonBarterContact.text = nonBarterState.message
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == enterAmountRequestCode && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val amount = getStringExtra("amount")
                val note = getStringExtra("note")
                // Missing extras default to a Barter contact and to not being a send-money result.
                // A result flagged isSendMoney is ignored, because this screen only sends
                // requests.
                val isBarterContact = getBooleanExtra("isBarterContact", true)
                val recurring = getStringExtra("recurring")

                if (!getBooleanExtra("isSendMoney", false)) {
                    requestMoneyVm.sendRequest(amount, note, isBarterContact, recurring)
                }
            }
        }
        else if (requestCode == bvnRequestCode && resultCode == Activity.RESULT_OK) {
            // This only runs when verification returns RESULT_OK. A cancelled verification leaves
            // the stored request unsent.
            requestMoneyVm.resendStoredRequest()
        }
    }
}
