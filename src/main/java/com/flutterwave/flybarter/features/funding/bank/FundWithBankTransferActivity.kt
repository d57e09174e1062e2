/*
 * Shows the user's bank-transfer details and lets them copy the account number. onCreate sets up
 * the toolbar, asks the view model to load the details, then observes them. Each value that
 * arrives fills in the bank name and account text and rebinds the copy button.
 */
package com.flutterwave.flybarter.features.funding.bank

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import kotlinx.android.synthetic.main.activity_fund_with_bank_transfer_v2.*

internal class FundWithBankTransferActivity : AppCompatActivity() {

    // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance is
    // returned across configuration changes.
    val viewModel: BankAccountViewModel by lazy {
        ViewModelProviders.of(this).get(BankAccountViewModel::class.java)
    }

    val clipboardManager: ClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fund_with_bank_transfer_v2)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The value is set before observing, which is safe because LiveData hands its latest value
        // to an observer once the observer becomes active.
        viewModel.loadUserDetails()
        observeBankDetails()
    }

    private fun observeBankDetails() {
        viewModel.bankDetailsLiveData.observe(this, Observer { bankDetails ->
            bankDetails?.let {
                bankNameTV.text = it.first
                // The account number is shown with a fixed " (Savings Account)" suffix.
                bankAccountTV.text = "${it.second} (Savings Account)"
                poweredByTv.text = getString(R.string.powered_by_bank, it.first)
                // The listener is replaced on each emission, so copying always uses the most
                // recent account number.
                copyBtn.setOnClickListener {
                    val clipData = ClipData.newPlainText("Bank Account", bankDetails.second)
                    clipboardManager.setPrimaryClip(clipData)
                    Toast.makeText(this, "Bank Account Copied!", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
