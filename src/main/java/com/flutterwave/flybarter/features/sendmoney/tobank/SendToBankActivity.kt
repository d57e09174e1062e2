/*
 * Collects a recipient's bank, account and payment details for a money transfer and hands them to
 * SendToBankViewModel, which chooses the form variant and drives every later step. onCreate wires
 * the click and text listeners, registers all observers, and only then passes the "transfer data"
 * extra to the view model. Each emitted view state clears field errors and rebuilds which input
 * groups are visible. Choices the user makes (bank, branch, country, beneficiary, recurrence) are
 * stored as view tags, and submitTransfer reads them back into one viewModel.submitTransfer call.
 * PIN, confirmation and incomplete-transaction screens are started for a result, and
 * onActivityResult feeds their outcome back to the view model.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.aldoapps.autoformatedittext.AutoFormatEditText
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.Callbacks
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.data.TransferData
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankBranch
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.ConfirmTransferActivity
import com.flutterwave.flybarter.features.sendmoney.beneficiaries.BeneficiaryListFragment
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.BankView
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.adapters.CountryAdapter
import com.flutterwave.flybarter.uihelpers.adapters.BankAdapter
import com.flutterwave.flybarter.utilities.FieldError
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.observeNonNull
import com.flutterwave.flybarter.utilities.toNullIfEmpty
import com.flutterwave.flybarter.utilities.extensions.appIsInDarkMode
import com.flutterwave.flybarter.utilities.extensions.setVisibilities
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.OnClickListener
import java.util.Locale

/**
 * Keeps almost no form state in fields: the selected Bank, BankBranch, CountryListResponseData,
 * Beneficiary and recurrence id live in the tag of the view that shows them. Anything that changes
 * a selection has to update both the tag and the text, because submitTransfer and the text
 * watchers read the tag.
 */
class SendToBankActivity : AppCompatActivity() {

    /**
     * Assigned in setupCountryList. onCreate runs that before observeViewModel, so the
     * country-list observer never reaches this field uninitialised.
     */
    lateinit var countryListAdapter: CountryAdapter
    /**
     * Created on first use and reused for every country list; only its content view is set once,
     * in setupCountryList.
     */
    val countrySheet by lazy { BottomSheetDialog(this) }
    /**
     * One sheet is shared by the bank list and the branch list. Whichever list is shown last
     * replaces the content view, so opening branches first dismisses the bank list.
     */
    val bankSheet by lazy { BottomSheetDialog(this) }
    /**
     * Shown and dismissed only from the getLoadingEvent observer; a null loading value leaves it
     * as it is.
     */
    val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Taken from the formatted transfer data in onCreate and empty when the extra or its currency
     * is missing. selectBank passes it to viewModel.onBankSelected.
     */
    private var recipientCurrency = ""

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance survives a
     * rotation; onDestroy relies on this when it skips tracking during a configuration change.
     */
    val viewModel: SendToBankViewModel by lazy {
        ViewModelProviders.of(this).get(SendToBankViewModel::class.java)
    }
    /**
     * Set in onCreate from the injector before observeViewModel runs, which observes its ranges
     * and amountError; any earlier access would throw.
     */
    lateinit var validAmountVm: AmountValidationViewModel

    /**
     * Used by BankView whenever it is not in sort-code mode. The bank list returned for this
     * request arrives through getBanksList, whose observer opens the bank picker.
     */
    private val bankClickListener = View.OnClickListener {
        viewModel.loadBankList(show = true)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {

        // Views that a branch below does not mention keep the visibility an earlier state gave
        // them, so every branch lists both what it shows and what it hides.
        viewModel.getSendToBankViewState().observe(this) { viewState ->
            this.resetFormState()
            when (viewState) {
                is BankTransferOption.MobileMoneyTransfer -> {
                    findViewById<TextView>(ViewIds.titleTv).text = "Mobile Money"
                    findViewById<EditText>(ViewIds.bankNameEt).hint = "Mobile Money Operator"
                    setAccountHint("Mobile Number")

                    // The currency button shows the recipient currency only in this variant; the
                    // other branches do not touch it.
                    findViewById<Button>(ViewIds.currencyBtn).text = viewState.recipientCurrency
                    listOf<View>(
                        findViewById<BankView>(ViewIds.bankNameEt),
                        findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil)
                    ).setVisibilities(true)

                    listOf<View>(
                        findViewById(ViewIds.routingTil),
                        findViewById<EditText>(ViewIds.countryEt),
                        findViewById<TextView>(ViewIds.orTv),
                        findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                        findViewById<TextInputLayout>(ViewIds.bankAddressTil),
                        findViewById<TextView>(ViewIds.resolvedTv),
                        findViewById<TextView>(ViewIds.amountErrorTV),
                        findViewById<TextView>(ViewIds.recipientDetailsTv)
                    ).setVisibilities(false)

                    // Here setBeneficiaryFields gets no views to toggle, so a selected beneficiary
                    // only fills fields and may move the layout; the bank and name fields stay
                    // visible.
                    if (viewState.hasApplicableBeneficiaries) {
                        findViewById<EditText>(ViewIds.beneficiaryEt).visibility = View.VISIBLE
                        setBeneficiaryFields(viewState.selectedBeneficiary)
                    } else {
                        // In this branch hasApplicableBeneficiaries is false, so passing it hides
                        // both the beneficiary picker and the "or" label.
                        listOf(
                            findViewById<TextView>(ViewIds.beneficiaryEt),
                            findViewById<TextView>(ViewIds.orTv)
                        ).setVisibilities(viewState.hasApplicableBeneficiaries)
                    }
                }
                is BankTransferOption.StandardBankTransfer -> {

                    findViewById<TextView>(ViewIds.titleTv).text = "Send Money"

                    // Layout depends on currency. NGN uses a picked bank plus a resolved account
                    // name. EUR, GBP and USD use routing, country, bank name and address fields
                    // typed by hand. Any other currency uses a picked bank, a resolved name and an
                    // editable beneficiary name, with a branch field for five currencies.
                    when (viewState.recipientCurrency) {
                        "NGN" -> {
                            listOf<View>(
                                findViewById<TextView>(ViewIds.bankNameEt),
                                findViewById<TextView>(ViewIds.resolvedTv)
                            ).setVisibilities(true)

                            listOf<View>(
                                findViewById(ViewIds.routingTil),
                                findViewById<EditText>(ViewIds.countryEt),
                                findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                                findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil),
                                findViewById<TextInputLayout>(ViewIds.bankAddressTil)
                            ).setVisibilities(false)
                            // Within this branch the currency is always NGN, so both this check
                            // and the branch-field list below resolve to GONE.
                            findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).visibility =
                                if (viewState.recipientCurrency != "NGN") View.VISIBLE else View.GONE

                            findViewById<EditText>(ViewIds.branchNameEt).visibility = if (listOf(
                                    "GHS",
                                    "UGX",
                                    "ZMW",
                                    "TZS",
                                    "RWF"
                                ).contains(viewState.recipientCurrency)
                            ) View.VISIBLE else View.GONE

                            findViewById<EditText>(ViewIds.bankNameEt).hint = "Bank name"
                            setAccountHint("Account Number")

                            if (viewState.hasApplicableBeneficiaries) {
                                findViewById<EditText>(ViewIds.beneficiaryEt).visibility =
                                    View.VISIBLE
                                // When a beneficiary is selected, the "or" label, bank field and
                                // account layout are hidden because the beneficiary supplies those
                                // values. Without one they are shown again.
                                setBeneficiaryFields(
                                    viewState.selectedBeneficiary,
                                    findViewById(ViewIds.orTv),
                                    findViewById<BankView>(ViewIds.bankNameEt),
                                    findViewById<TextInputLayout>(ViewIds.accNoTil)
                                )
                            } else {
                                listOf(
                                    findViewById<TextView>(ViewIds.beneficiaryEt),
                                    findViewById<TextView>(ViewIds.orTv)
                                ).setVisibilities(viewState.hasApplicableBeneficiaries)
                            }

                            // The digits-only key listener is set after inputType, so it is the
                            // listener that stays on the field. The same three lines repeat in the
                            // other local-bank branches because a previous variant may have
                            // changed them.
                            findViewById<TextInputEditText>(ViewIds.accNoEt).inputType =
                                InputType.TYPE_CLASS_NUMBER
                            findViewById<TextInputEditText>(ViewIds.accNoEt).keyListener =
                                DigitsKeyListener.getInstance("0123456789")
                            findViewById<TextInputLayout>(ViewIds.accNoTil).hint = "Account Number"
                        }
                        "EUR", "GBP", "USD" -> {
                            // International transfers have no bank picker and no account-name
                            // lookup, so the picker and resolved name are hidden and the routing,
                            // country, bank name, beneficiary name and address fields are shown.
                            listOf<View>(
                                findViewById<BankView>(ViewIds.bankNameEt),
                                findViewById<TextView>(ViewIds.resolvedTv)
                            ).setVisibilities(false)

                            listOf<View>(
                                findViewById(ViewIds.routingTil),
                                findViewById<EditText>(ViewIds.countryEt),
                                findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                                findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil),
                                findViewById<TextInputLayout>(ViewIds.bankAddressTil)
                            ).setVisibilities(true)
                            if (viewState.hasApplicableBeneficiaries) {
                                findViewById<EditText>(ViewIds.beneficiaryEt).visibility =
                                    View.VISIBLE
                                // A selected beneficiary hides the "or" label, bank field and
                                // resolved name; an empty selection shows them again.
                                setBeneficiaryFields(
                                    viewState.selectedBeneficiary,
                                    findViewById(ViewIds.orTv),
                                    findViewById<BankView>(ViewIds.bankNameEt),
                                    findViewById<TextView>(ViewIds.resolvedTv)
                                )
                            } else {
                                listOf(
                                    findViewById<TextView>(ViewIds.beneficiaryEt),
                                    findViewById<TextView>(ViewIds.orTv)
                                ).setVisibilities(viewState.hasApplicableBeneficiaries)
                            }
                            // GBP switches BankView into sort-code mode with no click listener.
                            // EUR and USD get bankClickListener back, in case an earlier GBP state
                            // removed it.
                            if (viewState.recipientCurrency == "GBP") {
                                findViewById<BankView>(ViewIds.bankNameEt)?.setSortCodeMode(
                                    true,
                                    null
                                )
                            } else {
                                findViewById<BankView>(ViewIds.bankNameEt)?.setSortCodeMode(
                                    false,
                                    bankClickListener
                                )
                            }

                            // The hint follows the same GBP test as the mode above, so a sort-code
                            // field is labelled as such and the other currencies read "bank name".
                            findViewById<EditText>(ViewIds.bankNameEt).hint =
                                if (listOf("GBP").contains(viewState.recipientCurrency)) {
                                    getString(R.string.sort_code)
                                } else {
                                    getString(R.string.bank_name)
                                }
                        }
                        else -> {
                            // Covers every currency except NGN, EUR, GBP and USD. It matches the
                            // NGN layout, but the beneficiary name field stays visible next to the
                            // resolved name.
                            listOf<View>(
                                findViewById<BankView>(ViewIds.bankNameEt),
                                findViewById<TextView>(ViewIds.resolvedTv),
                                findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil)
                            ).setVisibilities(true)

                            listOf<View>(
                                findViewById(ViewIds.routingTil),
                                findViewById<EditText>(ViewIds.countryEt),
                                findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                                findViewById<TextInputLayout>(ViewIds.bankAddressTil)
                            ).setVisibilities(false)

                            // For example "GHS" shows the branch field, which then loads branches
                            // for the selected bank, while "KES" falls through to GONE.
                            findViewById<EditText>(ViewIds.branchNameEt).visibility = if (listOf(
                                    "GHS",
                                    "UGX",
                                    "ZMW",
                                    "TZS",
                                    "RWF"
                                ).contains(viewState.recipientCurrency)
                            ) View.VISIBLE else View.GONE

                            findViewById<EditText>(ViewIds.bankNameEt).hint = "Bank name"
                            setAccountHint("Account Number")

                            if (viewState.hasApplicableBeneficiaries) {
                                findViewById<EditText>(ViewIds.beneficiaryEt).visibility =
                                    View.VISIBLE
                                setBeneficiaryFields(
                                    viewState.selectedBeneficiary,
                                    findViewById(ViewIds.orTv),
                                    findViewById<BankView>(ViewIds.bankNameEt),
                                    findViewById<TextInputLayout>(ViewIds.accNoTil)
                                )
                            } else {
                                listOf(
                                    findViewById<TextView>(ViewIds.beneficiaryEt),
                                    findViewById<TextView>(ViewIds.orTv)
                                ).setVisibilities(viewState.hasApplicableBeneficiaries)
                            }

                            findViewById<TextInputEditText>(ViewIds.accNoEt).inputType =
                                InputType.TYPE_CLASS_NUMBER
                            findViewById<TextInputEditText>(ViewIds.accNoEt).keyListener =
                                DigitsKeyListener.getInstance("0123456789")
                            findViewById<TextInputLayout>(ViewIds.accNoTil).hint = "Account Number"
                        }
                    }
                }
                is BankTransferOption.DomiciliaryTransfer -> {
                    // Domiciliary transfers need a full name and an address for the recipient, so
                    // those layouts are shown and relabelled. The bank picker is restored through
                    // bankClickListener.
                    findViewById<TextView>(ViewIds.titleTv).text = "Send Money"
                    listOf<View>(
                        findViewById<BankView>(ViewIds.bankNameEt),
                        findViewById<TextInputLayout>(ViewIds.beneficiaryAddressTil),
                        findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil)
                    ).setVisibilities(true)
                    listOf<View>(
                        findViewById(ViewIds.routingTil),
                        findViewById<EditText>(ViewIds.countryEt),
                        findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                        findViewById<TextInputLayout>(ViewIds.bankAddressTil),
                        findViewById<TextView>(ViewIds.resolvedTv)
                    ).setVisibilities(false)

                    findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).hint = "Full name"
                    findViewById<TextInputLayout>(ViewIds.beneficiaryAddressTil).hint =
                        "Recipient's address"
                    findViewById<EditText>(ViewIds.beneficiaryEt).hint = "Select a beneficiary"

                    findViewById<BankView>(ViewIds.bankNameEt).setSortCodeMode(
                        false,
                        bankClickListener
                    )
                    if (viewState.hasApplicableBeneficiaries) {
                        findViewById<EditText>(ViewIds.beneficiaryEt).visibility =
                            View.VISIBLE
                        // A selected beneficiary hides the "or" label, bank, address, account and
                        // name inputs, because the beneficiary fills all of them. The account
                        // input type is not reset in this branch and keeps whatever an earlier
                        // state set.
                        setBeneficiaryFields(
                            viewState.selectedBeneficiary,
                            findViewById(ViewIds.orTv),
                            findViewById<BankView>(ViewIds.bankNameEt),
                            findViewById<TextInputLayout>(ViewIds.beneficiaryAddressTil),
                            findViewById<TextInputLayout>(ViewIds.accNoTil),
                            findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil)
                        )
                    } else {
                        listOf(
                            findViewById<TextView>(ViewIds.beneficiaryEt),
                            findViewById<TextView>(ViewIds.orTv)
                        ).setVisibilities(viewState.hasApplicableBeneficiaries)
                    }
                }
                is BankTransferOption.PartnerFintechTransfer -> {
                    // Partner transfers start from the local-bank layout and then restyle it with
                    // the partner's name, bank and colours; the purpose field is hidden as well.
                    listOf<View>(
                        findViewById<TextView>(ViewIds.resolvedTv),
                    ).setVisibilities(true)
                    listOf<View>(
                        findViewById(ViewIds.routingTil),
                        findViewById<EditText>(ViewIds.countryEt),
                        findViewById<TextInputLayout>(ViewIds.bankNameIntlTil),
                        findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil),
                        findViewById<TextInputLayout>(ViewIds.bankAddressTil),
                        findViewById<TextInputLayout>(ViewIds.purposeTil)
                    ).setVisibilities(false)

                    viewState.partner.let { partner ->
                        findViewById<TextView>(ViewIds.titleTv).text =
                            partner.name?.let { "Send to $it" } ?: "Send Money"
                        // A partner with a single bank gets that bank preselected and locked
                        partner.banks?.let { banks ->
                            if (banks.size == 1) {
                                // Only applies when the partner lists exactly one bank with both
                                // code and name. The bank field loses its icon, is disabled and
                                // its click listener is cleared, so the user cannot open the
                                // picker or change the bank.
                                banks.first().let {
                                    if (it.bankCode != null && it.bankName != null) {
                                        findViewById<BankView>(ViewIds.bankNameEt).also { bv ->
                                            bv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                            bv.isEnabled = false
                                            bv.setOnClickListener(null)
                                        }
                                        // clear = false skips the account-name lookup that
                                        // selectBank would otherwise start for an account number
                                        // already typed.
                                        selectBank(
                                            Bank(
                                                code = it.bankCode,
                                                name = it.bankName
                                            ),
                                            clear = false
                                        )
                                    }
                                }
                            }
                        }
                        // The colour string goes through Color.parseColor, which throws
                        // IllegalArgumentException for text it cannot parse.
                        partner.buttonCOlor?.let {
                            val color = Color.parseColor(it)
                            // mutate() gives this button its own drawable state, so the tint does
                            // not reach other views that share the same drawable.
                            findViewById<Button>(ViewIds.enterBtn).background =
                                findViewById<Button>(ViewIds.enterBtn).background?.mutate()
                                    ?.apply {
                                        // Enabled and disabled states get the same colour, so the
                                        // button keeps the partner colour even while disabled.
                                        val states = arrayOf(
                                            intArrayOf(-android.R.attr.state_enabled),
                                            intArrayOf(android.R.attr.state_enabled),
                                        )
                                        val colors = intArrayOf(
                                            color,
                                            color
                                        )
                                        val colorStateList = ColorStateList(states, colors)
                                        setTintList(colorStateList)
                                    }
                            // The text colour comes from getContrastColor on the same parsed
                            // colour, keeping the label readable on the tinted background.
                            findViewById<Button>(ViewIds.enterBtn).setTextColor(
                                Utils.helpers.getContrastColor(
                                    color
                                )
                            )
                        }
                        // The partner background colour is applied only in dark mode, to the
                        // status bar, root layout and scroll view.
                        partner.backgroundColor?.let {
                            if (appIsInDarkMode()) {
                                window.apply {
                                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and
                                    // FLAG_TRANSLUCENT_STATUS cleared for the window to draw
                                    // statusBarColor.
                                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                    statusBarColor = Color.parseColor(it)
                                }
                                findViewById<ConstraintLayout>(ViewIds.root).also { layout ->
                                    layout.setBackgroundColor(Color.parseColor(it))
                                }
                                findViewById<ScrollView>(ViewIds.scroll_view).also { scrollView ->
                                    scrollView.setBackgroundColor(Color.parseColor(it))
                                }
                            }
                        }
                    }

                    // Overrides the hide a few lines above: a partner transfer in any currency
                    // other than NGN shows the beneficiary name field again.
                    findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).visibility =
                        if (viewState.recipientCurrency != "NGN") View.VISIBLE else View.GONE

                    findViewById<EditText>(ViewIds.branchNameEt).visibility = if (listOf(
                            "GHS",
                            "UGX",
                            "ZMW",
                            "TZS",
                            "RWF"
                        ).contains(viewState.recipientCurrency)
                    ) View.VISIBLE else View.GONE

                    findViewById<EditText>(ViewIds.bankNameEt).hint = "Bank name"
                    setAccountHint("Account Number")

                    if (viewState.hasApplicableBeneficiaries) {
                        findViewById<EditText>(ViewIds.beneficiaryEt).visibility = View.VISIBLE
                        // With a selected beneficiary this also hides the bank field, including a
                        // single bank locked above.
                        setBeneficiaryFields(
                            viewState.selectedBeneficiary,
                            findViewById(ViewIds.orTv),
                            findViewById<TextInputLayout>(ViewIds.accNoTil),
                            findViewById<TextView>(ViewIds.resolvedTv),
                            findViewById<BankView>(ViewIds.bankNameEt),
                        )
                    } else {
                        listOf(
                            findViewById<TextView>(ViewIds.beneficiaryEt),
                            findViewById<TextView>(ViewIds.orTv)
                        ).setVisibilities(viewState.hasApplicableBeneficiaries)
                    }

                    findViewById<TextInputEditText>(ViewIds.accNoEt).inputType =
                        InputType.TYPE_CLASS_NUMBER
                    findViewById<TextInputEditText>(ViewIds.accNoEt).keyListener =
                        DigitsKeyListener.getInstance("0123456789")
                    findViewById<TextInputLayout>(ViewIds.accNoTil).hint = "Account Number"
                }
                else -> {} // Do nothing
            }
        }

        // Field-level validation failures go to handleFieldError, which picks the view that shows
        // each message.
        observeNonNull(viewModel.getErrorEvent(), this, this::handleFieldError)

        // Branches come back for the bank stored in the bank field's tag. The sheet is dismissed
        // and refilled with a new list, and a pick stores the BankBranch as the branch field's tag
        // for submitTransfer.
        viewModel.getBankBranches().observe(this) { branches ->
            if (branches != null) {
                bankSheet.dismiss()
                val selectBankView =
                    LayoutInflater.from(this).inflate(R.layout.select_bank_lay, null, false)
                selectBankView.findViewById<RecyclerView>(ViewIds.recycler).layoutManager =
                    LinearLayoutManager(this)
                val adapter = FastItemAdapter<BankBranch>()
                adapter.withSelectable(true)
                adapter.withOnClickListener(OnClickListener<BankBranch> { _, _, branch, _ ->
                    findViewById<EditText>(ViewIds.branchNameEt).tag = branch
                    // The cast throws when a branch has a null branchName; otherwise the name is
                    // shown uppercased in the default locale.
                    findViewById<EditText>(ViewIds.branchNameEt).setText(
                        (branch.branchName as String).uppercase(Locale.getDefault())
                    )
                    bankSheet.dismiss()
                    true
                })
                selectBankView.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
                adapter.add(branches)
                bankSheet.setContentView(selectBankView)
                bankSheet.show()
            }
        }

        // Writes the same branch-field visibility the view-state branches set, so whichever of the
        // two observers fires last decides it.
        viewModel.getMobileVerified().observe(this) {
            findViewById<View>(ViewIds.branchNameEt).visibility =
                if (it == true) View.VISIBLE else View.GONE
        }

        // Opening the list first clears the current selection and hides the keyboard, so the
        // fragment is not covered by the soft keyboard.
        viewModel.getBeneficiariesEvent().observe(this) {
            it?.let {
                selectBeneficiary(null)
                Utils.helpers.hideKeyboard(this)
                toggleBeneficiaryList()
            }
        }
        // Any non-null generic result is a finished transfer. Message, reference and the no-auth
        // settings flag are passed to SuccessActivity with tx_type 0.
        viewModel.getGenericResult().observe(this) {
            it?.let {response ->
                Intent(this, SuccessActivity::class.java).also { intent ->
                    intent.putExtra("msg", response.message)
                    intent.putExtra("tx_type", 0)
                    intent.putExtra("ref", response.reference)
                    intent.putExtra(
                        Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        (it.showChangeNoAuthSettingsDialog)
                    )
                    startActivity(intent)
                }
            }
        }

        // Countries whose isOfac is set are dropped and the rest are sorted by name. When the
        // filtered list is empty or response.show is false, nothing is submitted to the adapter or
        // shown.
        viewModel.getCountryListForm().observe(this) { response ->
            if (response != null) {
                val countries = response.data
                    .filter { it.isOfac == null }
                    .sortedWith(compareBy { it.name })
                    .toMutableList()
                if (countries.isNotEmpty() && response.show) {
                    countryListAdapter.submitList(countries)
                    countrySheet.show()
                }
            }
        }
        viewModel.getErrorMessage().observe(this) {
            if (it != null) {
                showSnackbar(it)
            }
        }
        // The event is reset to false after launching, because LiveData replays its last value to
        // new observers and a rotation would otherwise open the screen again.
        viewModel.getShowCreatePinEvent().observe(this) {
            if (it == true) {
                Intent(this, CreatePinActivity::class.java).also {
                    startActivityForResult(it, 4114)
                }
                viewModel.getShowCreatePinEvent().value = false
            }
        }

        // A when with no else ignores a null value, leaving the dialog as it was.
        viewModel.getLoadingEvent().observe(this) {
            when (it) {
                true -> loadingDialog.show()
                false -> loadingDialog.dismiss()
            }
        }
        // Same one-shot pattern as create-PIN: reset to false after launching EnterPinActivity so
        // a replay cannot start it twice.
        viewModel.getShowPinEvent().observe(this) {
            if (it == true) {
                Intent(this, EnterPinActivity::class.java).also {
                    startActivityForResult(it, 4115)
                }
                viewModel.getShowPinEvent().value = false
            }
        }
        // Missing keys in the error map default to false. Whatever result
        // IncompletedTxHandlerActivity returns reaches viewModel.onActivityResultCode.
        observeNonNull(viewModel.getValidationErrorsEvent(), this) {
            it?.let {
                Intent(this, IncompletedTxHandlerActivity::class.java).also { intent ->
                    intent.putExtra("insufficient", it["insufficient"] ?: false)
                    intent.putExtra("unverification", it["unverification"] ?: false)
                    startActivityForResult(
                        intent,
                        2317
                    )
                }
            }
        }

        // Transfer type 1 drops every bank whose isMicroFinanceBank is non-null; any other type
        // shows the full list.
        observeNonNull(viewModel.getBanksList(), this) {
            if (it != null) {
                when (viewModel.getTransferType()) {
                    1 -> showBankPicker(it.filter { bank -> bank.isMicroFinanceBank == null }.toList())
                    else -> showBankPicker(it.toList())
                }
            }
        }

        // A single bank from the view model is selected straight away, without the picker, and
        // with clear left true, so an already typed account number is looked up again.
        observeNonNull(viewModel.getSingleBankEvent(), this) {
            it?.let { bank -> selectBank(bank) }
        }

        viewModel.getSingleBankEvent().observe(this) { }
        // The bank fetches are sources of bankResult, so they only answer while it is observed.
        viewModel.getBankResult().observe(this, BankResponseObserver.instance)
        // A result applies only when its accountnumber equals what is in the field now. For
        // example, a reply for "0123" that arrives after the user typed "01234" clears the
        // resolved name instead of showing it.
        viewModel.getAccountResolveResult().observe(this) { result ->
            findViewById<TextInputEditText>(ViewIds.accNoEt).text.toString().let {
                if (result != null && it == result.accountnumber) {
                    findViewById<TextView>(ViewIds.resolvedTv).text = result.accountname
                    // The resolved name is copied into the name field, which is then locked; the
                    // account text watcher unlocks it on the next edit.
                    findViewById<TextInputEditText>(ViewIds.beneficiaryNameEt).apply {
                        setText(result.accountname)
                        isEnabled = false
                    }
                } else {
                    findViewById<TextView>(ViewIds.resolvedTv).text = ""
                }
            }
        }
        // The lookup spinner shows only while a lookup runs and the account layout is visible, so
        // hidden account fields never show a spinner.
        viewModel.getFormVisible().observe(this) { show ->
            findViewById<ProgressBar>(ViewIds.accountNumberResolveProgressBar).visibility =
                if (show == true && findViewById<TextInputLayout>(ViewIds.accNoTil).visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }

        viewModel.getShowPinEvent().observe(this) { show ->
            if (show == true) {
                Intent(this, EnterPinActivity::class.java).also {
                    startActivityForResult(it, 4115)
                }
                viewModel.getShowPinEvent().value = false
            }
        }

        viewModel.getShowCreatePinEvent().observe(this) { show ->
            if (show == true) {
                Intent(this, CreatePinActivity::class.java).also {
                    startActivityForResult(it, 4114)
                }
                viewModel.getShowCreatePinEvent().value = false
            }
        }

        // The details go to ConfirmTransferActivity under "transfer details"; an OK result there
        // moves on to the PIN screen through routeToPinScreen.
        viewModel.getConfirmTransferEvent().observe(this) { transferDetails ->
            if (transferDetails != null) {
                Intent(
                    this,
                    ConfirmTransferActivity::class.java
                ).also { intent ->
                    intent.putExtra("transfer details", transferDetails)
                    startActivityForResult(intent, 4110)
                }
            }
        }

        // The empty body still counts as an observer, which keeps ranges active while the activity
        // is started.
        observeNonNull(validAmountVm.ranges, this) { }
        // A non-blank message shows the amount error line; null or blank hides it.
        validAmountVm.amountError.observe(this) {
            if (it.isNullOrBlank().not()) {
                findViewById<TextView>(ViewIds.amountErrorTV).text = it
                findViewById<TextView>(ViewIds.amountErrorTV).visibility = View.VISIBLE
            } else findViewById<TextView>(ViewIds.amountErrorTV).visibility = View.GONE
        }
    }

    /**
     * Builds the country sheet content once. A pick stores the country as the field's tag, which
     * submitTransfer reads, shows its name and closes the sheet.
     */
    private fun setupCountryList() {
        val view =
            LayoutInflater.from(this).inflate(R.layout.beneficiary_list_layout, null, false)

        view.findViewById<TextView>(ViewIds.title_textView2).text = "Select a country"
        countryListAdapter =
            CountryAdapter(object : Callbacks.OnCountrySelectedListener {
                override fun onCountrySelected(country: CountryListResponseData) {
                    findViewById<EditText>(ViewIds.countryEt).apply {
                        tag = country
                        setText(country.name)
                    }
                    countrySheet.dismiss()
                }
            })
        view.findViewById<RecyclerView>(ViewIds.recycler2).adapter = countryListAdapter
        countrySheet.setContentView(view)
    }

    /**
     * Inflates a new layout and adapter on every call, so the picker always shows the latest list.
     * A tap goes to selectBank, which closes the sheet.
     */
    private fun showBankPicker(list: List<Bank>) {
        LayoutInflater.from(this).inflate(R.layout.select_bank_lay, null, false).also {
            val adapter = BankAdapter(list, object : Callbacks.OnBankSelectedListener {
                override fun onBankSelected(bank: Bank) {
                    selectBank(bank)
                }
            })
            it.findViewById<RecyclerView>(ViewIds.recycler).adapter = adapter
        }.also {
            bankSheet.setContentView(it)
            bankSheet.show()
        }
    }

    /**
     * The tag lookup keeps repeated beneficiary events from stacking several list fragments.
     * Closing pops the back stack entry that the add created.
     */
    private fun toggleBeneficiaryList(show: Boolean = true) {
        if (show) {
            if (supportFragmentManager.findFragmentByTag(BeneficiaryListFragment.TAG) == null) {
                BeneficiaryListFragment().also {
                    supportFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            android.R.animator.fade_in,
                            android.R.animator.fade_out
                        )
                        add(findViewById<FrameLayout>(ViewIds.beneficiariesContainer).id, it, BeneficiaryListFragment.TAG)
                        addToBackStack(it.tag)
                    }.commit()
                }
            }
        } else {
            if (supportFragmentManager.findFragmentByTag(BeneficiaryListFragment.TAG) != null) {
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * showSnackbar is an extension on Utils.helpers, so it is only reachable inside this with
     * block.
     */
    private fun showSnackbar(message: String) {
        with(Utils.helpers) {
            findViewById<ConstraintLayout>(ViewIds.root).showSnackbar(message)
        }
    }

    /**
     * Runs before every view state and every submit, so an error from a field that the new layout
     * hides does not come back later.
     */
    private fun resetFormState() {
        findViewById<TextView>(ViewIds.amountErrorTV).visibility = View.GONE
        findViewById<TextInputLayout>(ViewIds.routingTil).error = null
        findViewById<TextInputEditText>(ViewIds.bankNameIntlEt).error = null
        findViewById<TextInputLayout>(ViewIds.accNoTil).error = null
        findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).error = null
        findViewById<EditText>(ViewIds.countryEt).error = null
        findViewById<TextInputLayout>(ViewIds.bankAddressTil).error = null
        findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).error = null
        findViewById<TextInputLayout>(ViewIds.purposeTil).error = null
        findViewById<TextInputLayout>(ViewIds.beneficiaryAddressTil).error = null
    }

    /**
     * Both PIN screens return the PIN in the "pin" extra and it goes to the same
     * submitTransactionPin call. Confirmation proceeds only when data is non-null. The
     * incomplete-transaction screen forwards any result code. Code 6115 restores the temporary
     * beneficiary on OK and otherwise resets the selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 4114: create PIN, 4115: enter PIN, 4110: confirm transfer, 2317: incomplete transaction
        if (requestCode == 4114 && resultCode == RESULT_OK) {
            data?.let {
                viewModel.submitTransactionPin(it.getStringExtra("pin"))
            }
        } else if (requestCode == 4115 && resultCode == RESULT_OK) {
            data?.let {
                viewModel.submitTransactionPin(it.getStringExtra("pin"))
            }
        } else if (requestCode == 4110 && resultCode == RESULT_OK) {
            data?.let {
                viewModel.routeToPinScreen()
            }
        } else if (requestCode == 2317) {
            viewModel.onActivityResultCode(resultCode)
        } else if (requestCode == 6115) {
            if (resultCode == RESULT_OK) {
                viewModel.restoreTempBeneficiary()
            } else {
                viewModel.resetSelectedBeneficiary()
            }
        }
    }

    /**
     * When the beneficiary list is open, back closes only that list and leaves the activity open.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(BeneficiaryListFragment.TAG) != null) toggleBeneficiaryList(
            false
        )
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: listeners and the country sheet are set up first, observers next, and
        // only then is the transfer data handed to the view model, so the first view state and
        // list results find everything ready.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_to_bank)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        findViewById<Toolbar>(ViewIds.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The amount validator is created here because observeViewModel reads validAmountVm's
        // LiveData.
        validAmountVm = injector().coreComponent.create("SM")
        // format() may return null, in which case recipientCurrency stays empty.
        intent.getParcelableExtra<TransferData>("transfer data")?.let {
            it.format()?.let { data ->
                recipientCurrency = data.recipientCurrency ?: ""
            }
        }

        // Branches are requested only after a bank is chosen, since the bank lives in the bank
        // field's tag; with no bank, tapping does nothing.
        findViewById<EditText>(ViewIds.branchNameEt).setOnClickListener {
            findViewById<BankView>(ViewIds.bankNameEt).tag?.let {
                viewModel.onBankBranchSelected(it as Bank)
            }
        }
        setupCountryList()
        // Each entry is added in group 1 with its index as item id and index + 1 as order. A pick
        // stores the id in the tag, so choosing the third entry gives tag 2, and submitTransfer
        // sends "2" as saveBeneficiary.
        resources.getStringArray(R.array.renewal_frequency_airtime).let {
            val popup = PopupMenu(this, findViewById<EditText>(ViewIds.recurrentEt))
            it.forEachIndexed { index, s ->
                popup.menu.add(1, index, index + 1, s)
            }
            popup.setOnMenuItemClickListener { item: MenuItem? ->
                item?.let {
                    findViewById<EditText>(ViewIds.recurrentEt).apply {
                        tag = item.itemId
                        setText(item.title)
                    }
                    return@setOnMenuItemClickListener true
                } ?: findViewById<EditText>(ViewIds.recurrentEt).apply {
                    tag = null
                }
                return@setOnMenuItemClickListener false
            }
            findViewById<EditText>(ViewIds.recurrentEt).setOnClickListener {
                popup.show()
            }
        }
        // Every edit unlocks the name field that a resolved name locked. When a bank is selected,
        // each non-empty change starts a lookup, so typing ten digits sends ten requests and the
        // account-result observer keeps only the one that matches the final text.
        findViewById<TextInputEditText>(ViewIds.accNoEt).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = findViewById<TextInputEditText>(ViewIds.accNoEt).text.toString()
                findViewById<TextInputEditText>(ViewIds.beneficiaryNameEt).isEnabled = true
                if (input.isNotEmpty()) {
                    findViewById<BankView>(ViewIds.bankNameEt).tag?.let {
                        val bank = it as Bank
                        viewModel.fetchAccountName(
                            input,
                            bank.code
                        )
                    }
                }
            }
        })

        // The message line hides itself whenever its text becomes empty.
        findViewById<TextView>(ViewIds.extraMsgTv).addTextChangedListener(object :
            SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    findViewById<TextView>(ViewIds.extraMsgTv).visibility =
                        if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        findViewById<EditText>(ViewIds.countryEt).setOnClickListener {
            viewModel.loadCountries()
        }

        // Tapping the picker asks the view model to save beneficiaries; the list fragment opens
        // from the getBeneficiariesEvent observer.
        findViewById<EditText>(ViewIds.beneficiaryEt).setOnClickListener {
            viewModel.saveBeneficiaries()
        }

        findViewById<Button>(ViewIds.enterBtn).setOnClickListener {
            submitTransfer()
        }


        // Observers go on before setTransferData so the first state is handled here.
        // loadCountries(false) preloads the list; the country observer shows the sheet only when
        // response.show is true.
        observeViewModel()
        viewModel.setTransferData(intent.getParcelableExtra("transfer data"))
        viewModel.loadCountries(false)
        // This default mode applies until a view state changes it, for example to sort-code mode
        // for GBP.
        findViewById<BankView>(ViewIds.bankNameEt).setSortCodeMode(false, bankClickListener)
    }

    /**
     * Called from selectBank so a branch from the previous bank is never submitted with a new one.
     */
    private fun clearBranchSelection() {
        findViewById<EditText>(ViewIds.branchNameEt).tag = null
        findViewById<EditText>(ViewIds.branchNameEt).setText("")
    }

    /**
     * Reads the form straight from the views; toNullIfEmpty turns empty text into null for the
     * view model. The account name comes from the resolved label when it holds text and from the
     * editable name field otherwise.
     */
    private fun submitTransfer() {
        this.resetFormState()

        val bank = findViewById<BankView>(ViewIds.bankNameEt).tag as? Bank
        val branch = findViewById<EditText>(ViewIds.branchNameEt).tag as? BankBranch
        // Unlike the bank and branch reads, this is a plain cast, so a tag of any other type
        // throws.
        val country = findViewById<EditText>(ViewIds.countryEt)
            .tag as CountryListResponseData?

        val accountNumber =
            findViewById<TextInputEditText>(ViewIds.accNoEt).text.toString().toNullIfEmpty()

        var accountName = findViewById<TextView>(ViewIds.resolvedTv).text.toString()
            .toNullIfEmpty()

        if (accountName.isNullOrBlank()) {
            accountName =
                findViewById<TextInputEditText>(ViewIds.beneficiaryNameEt).text.toString()
                    .toNullIfEmpty()
        }
        val routingNumber =
            findViewById<TextInputEditText>(ViewIds.routingEt).text.toString()
                .toNullIfEmpty()

        val bankNameIntl =
            findViewById<TextInputEditText>(ViewIds.bankNameIntlEt).text.toString().toNullIfEmpty()

        val recipientAddress =
            findViewById<TextInputEditText>(ViewIds.beneficiaryAddressEt).text.toString()
                .toNullIfEmpty()

        val bankAddress = findViewById<TextInputEditText>(ViewIds.bankAddressEt).text.toString()
            .toNullIfEmpty()

        val beneficiary = findViewById<EditText>(ViewIds.beneficiaryEt).tag as? Beneficiary

        // The tag holds the popup item id; toString turns it into the value sent as
        // saveBeneficiary.
        val recurrent = findViewById<EditText>(ViewIds.recurrentEt).tag?.let {
            it.toString().toNullIfEmpty()
        }
        val purposeCode = findViewById<TextInputEditText>(ViewIds.purposeEt).text.toString()
            .toNullIfEmpty()

        // The amount is sent as the text AutoFormatEditText shows, formatting included, and the
        // view model parses it.
        val amount = findViewById<AutoFormatEditText>(ViewIds.amountEt).text.toString().toNullIfEmpty()

        // The swift code comes from viewModel.getSelectedBank() rather than from a view on this
        // screen.
        viewModel.submitTransfer(
            selectedRecipientBank = bank,
            selectedBankBranch = branch,
            selectedCountry = country,
            accountNumber = accountNumber,
            accountName = accountName,
            routingNumber = routingNumber,
            swiftCode = viewModel.getSelectedBank(),
            bankName = bankNameIntl,
            recipientAddress = recipientAddress,
            bankAddress = bankAddress,
            selectedBeneficiary = beneficiary,
            saveBeneficiary = recurrent,
            purpose = purposeCode,
            amountToCollectStr = amount
        )
    }

    /**
     * Routes each error by its fieldType string; types not listed here are ignored. Amount and
     * account-name errors fall back to a snackbar when their field is hidden.
     */
    private fun handleFieldError(
        fieldError: FieldError
    ) {
        when (fieldError.fieldType) {
            "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL" -> {
                with(Utils.helpers) {
                    findViewById<ConstraintLayout>(ViewIds.root).showSnackbar(fieldError.message)
                }
            }
            "phone number",
            "account number" -> {
                findViewById<TextInputLayout>(ViewIds.accNoTil).showShakingError(
                    fieldError.message
                )
            }
            "bank", "bank branch" -> {
                showSnackbar(fieldError.message)
            }
            "amount" -> {
                findViewById<TextView>(ViewIds.amountErrorTV).text = fieldError.message
                if (findViewById<AutoFormatEditText>(ViewIds.amountEt).visibility == View.VISIBLE)
                    findViewById<TextView>(ViewIds.amountErrorTV).visibility = View.VISIBLE
                else showSnackbar(fieldError.message)
            }
            "account name" -> {
                findViewById<TextInputLayout>(ViewIds.beneficiaryNameTil).let {
                    if (it.visibility == View.VISIBLE) {
                        it.showShakingError(
                            fieldError.message
                        )
                    } else showSnackbar(fieldError.message)
                }

            }
            "recipient address" -> {
                findViewById<TextInputLayout>(ViewIds.beneficiaryAddressTil).showShakingError(
                    fieldError.message
                )
            }
            "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL_RETRY" -> {
                with(Utils.helpers) {
                    findViewById<ConstraintLayout>(ViewIds.root).showSnackbar(
                        fieldError.message,
                        "Retry"
                    ) {
                        val input =
                            findViewById<TextInputEditText>(ViewIds.accNoEt).text.toString()
                        val bank: Bank? = findViewById<BankView>(ViewIds.bankNameEt).tag?.let { item ->
                            item as? Bank
                        }
                        val bankCode = bank?.code ?: ""
                        viewModel.fetchAccountName(
                            input,
                            bankCode,
                            auto = true
                        )
                    }
                }
            }
            "beneficiary" -> {
                // Shown when a chosen beneficiary lacks required details; the user has to fill the
                // fields by hand.
                with(Utils.helpers) {
                    findViewById<ConstraintLayout>(ViewIds.root).showSnackbar(
                        "Beneficiary details are incomplete. Please fill in the details manually."
                    )
                }
            }
        }
    }

    /**
     * Remembers which layout updateFieldLayout last applied, so the constraints move only when the
     * selection flips between none and some.
     */
    private var beneficiaryVisible = false
    /**
     * A selected beneficiary hides the given views and an empty selection shows them. Only
     * non-null beneficiary values overwrite fields, so anything else keeps its earlier text. The
     * name is force-unwrapped and throws when a beneficiary without a name is selected.
     */
    private fun setBeneficiaryFields(
        beneficiary: Beneficiary?,
        vararg views: View
    ) {
        val hasBeneficiary = beneficiary != null
        views.forEach {
            it.visibility = if (hasBeneficiary) View.GONE else View.VISIBLE
        }

        if (hasBeneficiary) {
            findViewById<ProgressBar>(ViewIds.accountNumberResolveProgressBar).visibility =
                View.GONE
            beneficiary?.let {
                findViewById<EditText>(ViewIds.beneficiaryEt).apply {
                    tag = it
                    // The picker text is the name lowercased and passed through capitalizeWords,
                    // plus the bank name on a second line when one is present.
                    setText(buildString {
                        append(it.name!!.lowercase(Locale.getDefault()).capitalizeWords())
                        if (!it.bankName.isNullOrBlank()) {
                            append("\n${it.bankName}")
                        }
                    })
                }
                it.accountNumber?.let { accountNumber ->
                    findViewById<TextInputEditText>(ViewIds.accNoEt).setText(accountNumber)
                }
                it.name?.let { accountName ->
                    findViewById<TextInputEditText>(ViewIds.beneficiaryNameEt).setText(accountName)
                }
                it.country?.let { country ->
                    findViewById<EditText>(ViewIds.countryEt).setText(country)
                }
                it.routingNumber?.let { routingNumber ->
                    findViewById<TextInputEditText>(ViewIds.routingEt).setText(routingNumber)
                }
                it.bankAddress?.let { bankAddress ->
                    findViewById<TextInputEditText>(ViewIds.bankAddressEt).setText(bankAddress)
                }
            }
        } else {
            // Clearing the tag is what stops submitTransfer from sending a previous beneficiary.
            findViewById<EditText>(ViewIds.beneficiaryEt).apply {
                tag = null
                setText("")
            }
        }

        if (beneficiaryVisible != hasBeneficiary) {
            updateFieldLayout(hasBeneficiary)
            beneficiaryVisible = hasBeneficiary
        }
    }

    /**
     * Clears any branch, stores the bank as the field's tag and closes the sheet. With clear true
     * and an account number already typed, the account name is looked up again for the new bank.
     * Finally the view model is told about the bank together with the recipient currency.
     */
    private fun selectBank(
        bank: Bank,
        clear: Boolean = true,
    ) {
        clearBranchSelection()
        findViewById<BankView>(ViewIds.bankNameEt)
            .also {
                val displayName = bank.name
                it.setText(displayName)
                it.tag = bank
            }.also {
                bankSheet.dismiss()
            }

        findViewById<BankView>(ViewIds.bankNameEt).setText(bank.name)
        findViewById<TextInputEditText>(ViewIds.accNoEt).text.toString().let {
            if (it.isNotEmpty() && clear) {
                viewModel.fetchAccountName(it, bank.code)
            } else return@let
        }

        viewModel.onBankSelected(recipientCurrency, bank)
    }

    /**
     * The label goes on the TextInputLayout and the inner hint is blanked, so only the layout's
     * floating label shows.
     */
    private fun setAccountHint(text: String) {
        findViewById<TextInputLayout>(ViewIds.accNoTil).hint = text
        findViewById<TextInputEditText>(ViewIds.accNoEt).hint = ""
    }

    /**
     * Public entry for reporting a beneficiary choice to the view model; null clears the
     * selection.
     */
    fun selectBeneficiary(beneficiary: Beneficiary?) {
        viewModel.setSelectedBeneficiary(beneficiary)
    }

    /**
     * Reorders the lower form. With a beneficiary: "or" below the bank address, purpose below the
     * picker, recurrence below purpose. Without: purpose below the bank address, "or" below
     * purpose, recurrence below the picker.
     */
    private fun updateFieldLayout(beneficiarySelected: Boolean) {
        ConstraintSet().apply {
            // Cloning the current constraints keeps every constraint not changed below.
            clone(findViewById<ConstraintLayout>(ViewIds.contentLayout))
            when (beneficiarySelected) {
                true -> {
                    connect(
                        findViewById<TextView>(ViewIds.orTv).id,
                        ConstraintSet.TOP,
                        findViewById<TextInputLayout>(ViewIds.bankAddressTil).id,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        findViewById<TextInputLayout>(ViewIds.purposeTil).id,
                        ConstraintSet.TOP,
                        findViewById<EditText>(ViewIds.beneficiaryEt).id,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        findViewById<EditText>(ViewIds.recurrentEt).id,
                        ConstraintSet.TOP,
                        findViewById<TextInputLayout>(ViewIds.purposeTil).id,
                        ConstraintSet.BOTTOM
                    )
                }
                false -> {
                    connect(
                        findViewById<TextView>(ViewIds.orTv).id,
                        ConstraintSet.TOP,
                        findViewById<TextInputLayout>(ViewIds.purposeTil).id,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        findViewById<TextInputLayout>(ViewIds.purposeTil).id,
                        ConstraintSet.TOP,
                        findViewById<TextInputLayout>(ViewIds.bankAddressTil).id,
                        ConstraintSet.BOTTOM
                    )
                    connect(
                        findViewById<EditText>(ViewIds.recurrentEt).id,
                        ConstraintSet.TOP,
                        findViewById<EditText>(ViewIds.beneficiaryEt).id,
                        ConstraintSet.BOTTOM
                    )
                }
            }
        }.also {
            val transition = AutoTransition().also {
                it.setDuration(300L)
            }
            // The delayed transition must start before applyTo so the moves animate over 300 ms
            // instead of jumping.
            TransitionManager.beginDelayedTransition(
                findViewById<ConstraintLayout>(ViewIds.contentLayout),
                transition
            )
            it.applyTo(findViewById<ConstraintLayout>(ViewIds.contentLayout))
        }
    }

    /**
     * Tracking is skipped when the destroy is part of a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModel.trackTransferDismissed()
    }
}
