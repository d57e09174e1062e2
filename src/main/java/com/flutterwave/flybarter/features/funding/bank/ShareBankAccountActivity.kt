/*
 * Greets the user by first name and lets them send their bank details as plain text through an
 * ACTION_SEND intent. The bank-detail observer rebinds the share button and fills in the
 * powered-by line; a second observer sets the title. Both read from the same view model, which
 * loads once in onCreate.
 */
package com.flutterwave.flybarter.features.funding.bank

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.android.synthetic.main.activity_share_bank_account.*

internal class ShareBankAccountActivity : AppCompatActivity() {

    val viewModel: BankAccountViewModel by lazy {
        ViewModelProviders.of(this).get(BankAccountViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_bank_account)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Loaded before the observers are added; LiveData still delivers the stored values once
        // the activity is started.
        viewModel.loadUserDetails()
        viewModel.bankDetailsLiveData.observe(this, Observer { bankDetails ->
            bankDetails?.let {
                copyBtn.setOnClickListener {
                    if (it != null) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_SEND
                        // The shared text has three lines: full name, bank name, then account
                        // number.
                        intent.putExtra(
                            Intent.EXTRA_TEXT, "${bankDetails.third}\n${bankDetails.first}\n${bankDetails.second}"
                        )
                        intent.type = "text/plain"
                        startActivity(intent)
                    }
                }
                // The bank name is passed through Utils.toTitleCase before it goes into the
                // powered-by string.
                poweredByTv.text = getString(
                    R.string.powered_by_bank, Utils.toTitleCase(bankDetails.first)
                )
            }
        })
        viewModel.userNameLiveData.observe(this, Observer { userName ->
            userName?.let {
                // The first name from the view model fills the greeting string; a missing first
                // name arrives here as the text "null".
                titleTV.text = getString(R.string.greeting, it)
            }
        })
    }
}
