/*
 * Shows the privacy settings screen and turns the view model's live values into UI: a toast for
 * errors, a loading dialog, a label with the blocked-contacts count, and either navigation or a
 * toast when the blocked-contacts row is tapped. Each resume fetches the blocked contacts again,
 * so the count is refreshed after returning from another screen. Tapping the row does not navigate
 * directly; it asks the view model to decide from the last count, and the hasBlockedContacts
 * observer acts on that answer.
 */
package com.flutterwave.flybarter.features.security.privacy

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.features.contacts.BlockedContactsActivity
import com.flutterwave.flybarter.features.security.PasswordAndPINActivity
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.utilities.observeNonNull

import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyActivity : AppCompatActivity() {
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }

    // ViewModelProviders returns the same instance for this activity across configuration changes,
    // so a fetch in progress survives rotation.
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(PrivacyViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        blockedContactsLay.setOnClickListener {
            viewModel.updateHasBlockedContacts()
        }
        passwordAndPinTV.setOnClickListener {
            startActivity(
                Intent(this, PasswordAndPINActivity::class.java)
            )
        }
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one after onCreate, so the observers set
        // up there are already listening when results arrive.
        viewModel.fetchBlockedContacts()
    }

    private fun observeViewModel() {
        observeNonNull(viewModel.errorMessage, this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
        observeNonNull(viewModel.loading, this) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        observeNonNull(viewModel.hasBlockedContacts, this) {
            if (it) {
                startActivity(Intent(this, BlockedContactsActivity::class.java))
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.empty_blocked_contacts),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        observeNonNull(viewModel.blockedContactsCount, this) {
            numberOfContactsBlockedTV.text = this.getString(R.string.number_of_blocked_contacts, it)
        }
    }
}
