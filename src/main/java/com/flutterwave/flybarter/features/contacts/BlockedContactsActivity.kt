/*
 * Hosts a two-screen flow in one container: a list of blocked contacts and, for a chosen contact,
 * that contact's transactions with an option to unblock them. The fragments report selections and
 * unblock requests back through listener interfaces, and the activity passes them on to the view
 * model. The activity observes the view model's LiveData and pushes each result into the fragment
 * that currently sits in the container. A back-stack listener refetches the list and resets the
 * title whenever the list fragment is on top again.
 */
package com.flutterwave.flybarter.features.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockedContactsActivity : AppCompatActivity(),
    BlockedContactsFragment.ContactSelectedListener, BlockedContactTxFragment.UnblockListener {

    /**
     * Scoped to this activity through ViewModelProvider, so the same instance survives
     * configuration changes and outlives the fragments it feeds.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BlockedContactsViewModel::class.java)
    }
    private val loadingDialog by lazy { LoadingDialog(this) }

    private fun observeViewModel() {
        // Results are dropped silently when the container holds anything other than the list
        // fragment, for example while the transactions screen is showing.
        observeNonNull(viewModel.blockedContacts, this) {
            supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
                if (fragment is BlockedContactsFragment) {
                    fragment.showContacts(it)
                }
            }
        }
        observeNonNull(viewModel.blockedContactList, this) {
            supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
                if (fragment is BlockedContactsFragment) {
                    fragment.showContacts(it)
                }
            }
        }
        observeNonNull(viewModel.errorMessage, this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        observeNonNull(viewModel.loading, this) {
            if (it) loadingDialog.show() else loadingDialog.dismiss()
        }
        // When the view model reports an empty state, the screen closes itself through a back
        // press.
        observeNonNull(viewModel.emptyState, this) {
            if (it) {
                onBackPressed()
            }
        }
        // The pair carries the contact in first and its transactions in second, and both go to the
        // transactions fragment only if that fragment is in the container.
        observeNonNull(viewModel.groupedTransactions, this) {
            supportFragmentManager.findFragmentById(R.id.container)?.let { fragment ->
                if (fragment is BlockedContactTxFragment) {
                    fragment.bindContact(it.first)
                    fragment.showTransactions(it.second)
                }
            }
        }
        // Each contact emitted here opens a new confirmation sheet, so every unblock request made
        // through onUnblock shows a sheet.
        observeNonNull(viewModel.selectedContactLive, this) {
            showUnblockSheet(it)
        }
        // After a successful unblock, popping the back stack returns to the list, and the
        // back-stack listener then refetches it.
        observeNonNull(viewModel.unblockStatus, this) {
            if (it) {
                onBackPressed()
            }
        }
    }

    private fun showUnblockSheet(contact: BlockedContact) {

        BottomSheetDialog(this).apply {
            val layout = LayoutInflater.from(this@BlockedContactsActivity).inflate(R.layout.request_unblock_contact_bottom_sheet, null, false)
            setContentView(layout)
            show()
            layout.findViewById<TextView>(ViewIds.subtitleTV).text =
                    "Are you sure you want to unblock \n${contact.fullname.capitalizeWords()}?"
            // Confirming starts the unblock and closes the sheet. Cancelling below only closes it.
            layout.findViewById<Button>(ViewIds.sendNowBtn).setOnClickListener {
                viewModel.unblockUser(contact)
                dismiss()
            }
            layout.findViewById<Button>(ViewIds.sendLaterBtn).setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Only an id arrives from the fragment. The view model turns it into a contact and emits it on
     * selectedContactLive, which shows the sheet.
     */
    override fun onUnblock(id: String) {
        viewModel.updateSelectedContact(id)
    }

    override fun onContactSelected(blockedContact: BlockedContact) {
        // The transactions screen is keyed by blackListedUserId. It is added to the back stack so
        // that back returns to the list.
        val txFragment = BlockedContactTxFragment.newInstance(blockedContact.blackListedUserId)
        supportFragmentManager.beginTransaction().apply {
            replace(this@BlockedContactsActivity.findViewById<FrameLayout>(ViewIds.container).id, txFragment, "")
            addToBackStack("")
            commit()
        }
        viewModel.onBlockedContactsClicked(blockedContact)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked_contacts)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        // The up arrow is hidden, but a navigation click still acts as back.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        val contactsFragment = BlockedContactsFragment.newInstance()
        // Refresh the list and the title when returning to the contacts list
        supportFragmentManager.addOnBackStackChangedListener {
            val containerRef = supportFragmentManager.findFragmentById(R.id.container)
            if (containerRef is BlockedContactsFragment) {
                viewModel.fetchBlockedContacts()
                findViewById<TextView>(ViewIds.toolbar_title).text = "Blocked Contacts"
            } else if (containerRef is BlockedContactTxFragment) {
                findViewById<TextView>(ViewIds.toolbar_title).text = ""
            }

        }
        // On recreation the restored fragment is kept, so the contactsFragment created above is
        // used only on a fresh start.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, contactsFragment, "current")
            commit()

        }
        viewModel.fetchBlockedContacts(true)
        // Observers are attached after the fetch starts. LiveData still delivers the latest value
        // once this activity is active.
        observeViewModel()
    }
}
