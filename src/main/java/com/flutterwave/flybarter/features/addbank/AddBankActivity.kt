/*
 * Collects a bank, an account type and an account number, asks the view model to resolve the
 * account name as the number is typed, and submits the details once they pass validation. onCreate
 * connects click and text listeners to view-model calls, and observeViewModel draws each LiveData
 * result back into the views. The chosen Bank is stored as the tag of the bank field. Both the
 * account-resolution trigger and validateAndSubmit read it from there. A save that succeeds
 * returns RESULT_OK and closes the screen.
 */
package com.flutterwave.flybarter.features.addbank

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.BankAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddBankActivity : AppCompatActivity() {
    /**
     * Lazy, so the view model is obtained on first use after the activity exists;
     * ViewModelProviders returns the same instance across configuration changes.
     */
    private val viewModel: AddBankViewModel by lazy {
        ViewModelProviders.of(this)[AddBankViewModel::class.java]
    }

    /**
     * A single sheet is reused, and each showBankList call replaces its content view.
     */
    private val bankSheet by lazy {
        BottomSheetDialog(this)
    }
    private val progressDialog by lazy {
        LoadingDialog(this)
    }

    private fun observeViewModel() {
        viewModel.bankResponse.observe(this) {
            // The sheet opens only when the response's show flag is true; tapping the bank field
            // calls fetchBanks with true.
            if (it?.show == true) {
                showBankList(it.banks.toList())
            }
        }

        viewModel.loading.observe(this) {
            it?.run {
                if (it) progressDialog.show() else progressDialog.dismiss()
            }
        }

        // LoginResponse updates are observed but deliberately ignored.
        viewModel.loginResponse.observe(this, NoOpLoginObserver)

        viewModel.accountResolution.observe(this) {
            if(it != null){
                val enteredAcctNo = findViewById<TextInputEditText>(
                    ViewIds.accNoEt
                ).text.toString()
                // A resolution is applied only if its account number still matches the field, so a
                // late reply for an older number cannot show a stale name. For example, after
                // typing 0123 and then 01234, a reply for 0123 hides the name and the continue
                // button.
                if(enteredAcctNo == it.accountnumber){
                    // Clearing accountLoading also lets the accountLoading observer hide the
                    // resolving label.
                    viewModel.accountLoading.value = false
                    findViewById<TextView>(ViewIds.resolvingTv).visibility=View.GONE
                    findViewById<TextView>(ViewIds.resolvedTv).text=it.accountname
                    findViewById<TextView>(ViewIds.resolvedTv).visibility=View.VISIBLE
                    findViewById<Button>(ViewIds.continueBtn).visibility=View.VISIBLE
                }else{
                    findViewById<TextView>(ViewIds.resolvedTv).text=""
                    findViewById<TextView>(ViewIds.resolvedTv).visibility=View.GONE
                    findViewById<Button>(ViewIds.continueBtn).visibility=View.GONE
                }
            }else {
                // A null resolution resets the name and hides the continue button, so the user
                // cannot submit.
                findViewById<TextView>(ViewIds.resolvedTv).text = ""
                findViewById<TextView>(ViewIds.resolvedTv).visibility = View.GONE
                findViewById<Button>(ViewIds.continueBtn).visibility=View.GONE
            }
        }

        // Any emission, whatever its value, ends the screen with RESULT_OK and an empty Intent.
        viewModel.addBankSuccess.observe(this){
            setResult(Activity.RESULT_OK,Intent())
            finish()
        }

        viewModel.accountLoading.observe(this){
            it?.run {
                if(it){
                    findViewById<TextView>(ViewIds.resolvingTv).visibility=View.VISIBLE
                }else findViewById<TextView>(ViewIds.resolvingTv).visibility=View.GONE
            }

        }
    }

    /**
     * The picked label is written into the type field as plain text, and validateAndSubmit only
     * checks that it is non-empty.
     */
    private fun showAccountTypeMenu() {
        val pm = PopupMenu(
            this,
            findViewById(
                ViewIds.typeEt
            )
        )

        pm.inflate(R.menu.account_type_popup)
        pm.setOnMenuItemClickListener {
            when (it?.itemId) {
                R.id.menu_savings -> {
                    findViewById<TextInputEditText>(
                        ViewIds.typeEt
                    ).setText("Savings")
                    true
                }
                R.id.menu_current -> {
                    findViewById<TextInputEditText>(
                        ViewIds.typeEt
                    ).setText("Current")
                    true
                }
                else -> {
                    // Returning false marks any other item as not handled.
                    false
                }
            }
        }
        pm.show()
    }

    private fun showBankList(banks: List<Bank>) {
        val view = LayoutInflater.from(this)
            .inflate(
                R.layout.select_bank_lay,
                null,
                false
            )
        val adapter = BankAdapter(banks,
            object : Callbacks.OnBankSelectedListener {
                override fun onBankSelected(bank: Bank) {
                    // clear the account number only when the bank changes
                    (findViewById<TextInputEditText>(ViewIds.bankEt).tag as Bank?)?.run {
                        if (this.code != bank.code) {
                            findViewById<TextInputEditText>(ViewIds.accNoEt).setText("")
                        }
                    }

                    findViewById<TextInputEditText>(ViewIds.bankEt).setText(bank.name)
                    // The tag, not the displayed name, is what validation and account resolution
                    // read.
                    findViewById<TextInputEditText>(ViewIds.bankEt).tag = bank
                    bankSheet.dismiss()
                }
            })

        view.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
            LinearLayoutManager(this)
        view.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter

        bankSheet.setContentView(view)
        bankSheet.show()
    }

    private fun validateAndSubmit() {
        // remove any existing error
        findViewById<TextInputLayout>(ViewIds.bankTil).error = null
        findViewById<TextInputLayout>(ViewIds.accNoTil).error = null
        findViewById<TextInputLayout>(ViewIds.typeTil).error = null

        val bank = findViewById<TextInputEditText>(
            ViewIds.bankEt
        ).tag as Bank?

        val accType = findViewById<TextInputEditText>(
            ViewIds.typeEt
        ).text.toString()

        // The bank check comes first: with no bank chosen, only the bank error is shown, even if
        // the other fields are empty.
        bank?.let { b ->

            val acctNo = findViewById<TextInputEditText>(
                ViewIds.accNoEt
            ).text.toString()

            var isValid = true

            // validate acct no
            if (acctNo.isEmpty()) {
                // Every failing field gets its own error before the method decides, so the user
                // sees all problems at once.
                isValid = false
                // notify show error
                findViewById<TextInputLayout>(ViewIds.accNoTil).error =
                    "Enter a valid account number"
            }

            if (accType.isEmpty()) {
                isValid = false
                // notify show error
                findViewById<TextInputLayout>(ViewIds.typeTil).error =
                    "Enter a valid account type"
            }

            if (isValid) {
                // The account name sent is whatever resolvedTv shows, as set by the
                // accountResolution observer.
                viewModel.saveAddBank(findViewById<TextView>(ViewIds.resolvedTv).text.toString(), accType, b, acctNo)
            }
        } ?: run {
            // notify show error
            findViewById<TextInputLayout>(ViewIds.bankTil).error = "Choose a bank"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_bank)
        setSupportActionBar(findViewById(ViewIds.toolbar))

        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        findViewById<TextInputEditText>(ViewIds.bankEt).setOnClickListener {
            // This only requests the list; the sheet appears later through the bankResponse
            // observer.
            viewModel.fetchBanks(true)
        }

        findViewById<Button>(ViewIds.continueBtn).setOnClickListener {
            validateAndSubmit()
        }

        findViewById<TextInputEditText>(ViewIds.typeEt).setOnClickListener {
            showAccountTypeMenu()
        }

        findViewById<TextInputEditText>(ViewIds.accNoEt).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val acctNo = findViewById<TextInputEditText>(
                        ViewIds.accNoEt
                    ).text.toString()
                    // Every edit to a non-empty number asks for resolution, but only once a bank
                    // is chosen, because resolution needs the bank's code.
                    if(acctNo.isNotEmpty()) {
                        findViewById<TextInputEditText>(ViewIds.bankEt).tag?.run {
                            viewModel.resolveAccount(acctNo, (this as Bank).code)
                        }
                    }else {
                        // An empty number hides the resolving label and the continue button, so
                        // nothing can be submitted without a number.
                        findViewById<TextView>(ViewIds.resolvingTv).visibility = View.GONE
                        findViewById<Button>(ViewIds.continueBtn).visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            }
        )

        // Observers are attached after the listeners; LiveData then delivers any current value
        // once the activity is started.
        observeViewModel()
    }
}
