/*
 * Lets the user enter a bank or domiciliary transfer amount, shows the fee, rate and debit total,
 * and hands the transfer data on to the next screen. Typed amounts go to
 * BankTransferAmountViewModel and to AmountValidationViewModel. Both send state back through
 * LiveData, which this activity renders into the amount fields, labels, wallet sheet and continue
 * button. Two flags keep amounts written from LiveData from being sent back as user edits.
 * onCreate must create validAmountVm, the country picker and the wallet adapter before
 * observeViewModel, because the observers use all three.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.underline
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.model.responses.FintechPartner
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankActivity
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.uihelpers.adapters.WalletAdapter
import com.flutterwave.flybarter.utilities.CurrencyTextWatcher
import com.flutterwave.flybarter.utilities.extensions.appIsInDarkMode
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.hbb20.CountryCodePicker
import kotlinx.android.synthetic.main.activity_bank_transfer_amount.*

class BankTransferAmountActivity : AppCompatActivity() {

    // Comes from ViewModelProviders scoped to this activity, so the same instance is returned to
    // the recreated activity after a configuration change.
    val viewModel: BankTransferAmountViewModel by lazy {
        ViewModelProviders.of(this).get(BankTransferAmountViewModel::class.java)
    }

    // Gates the sender-field watcher in onCreate. It is true by default so typing is forwarded,
    // and the senderAmountLd observer sets it false only while it writes into the field.
    private var updatingSender = true
    // Gates the recipient-field watcher. It starts false, so recipient edits are ignored until
    // recipientAmountLd has emitted once and its observer has set it true.
    private var updatingRecipient = false
    // Holds the last error snackbar so dismissSnackbar can hide it once details load or reset.
    private var snackbar: Snackbar? = null


    // Created on first use in setupWalletSheet, and later shown by closeEvent.
    private val bottomSheetDialog by lazy { BottomSheetDialog(this) }

    private object RatesObserver : Observer<RatesConvertResponse?> {
        // Rate responses need no handling on this screen
        override fun onChanged(response: RatesConvertResponse?) {
        }
    }

    // Resets the rate, fee, debit and receive fields and hides the recipient-gets group while
    // details are Idle.
    private fun clearAmountFields() {
        findViewById<TextView>(R.id.rateTxt).setText("")
        findViewById<TextView>(R.id.rateTxt).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.feeTxt).setText("")
        findViewById<TextView>(R.id.amountSentTxt).setText("")
        findViewById<EditText>(R.id.bankTransferReceiveAmountET).setText("")
        recipientGetsGroup.visibility = View.GONE
    }
// Dismisses only when a snackbar exists and is shown or queued, so it does nothing before the
// first error.
private fun dismissSnackbar(){
    if(snackbar?.isShownOrQueued==true){
        snackbar?.dismiss()
    }

}
    // The label is shown only for a USD to NGN transfer that carries bdcInfo. For example, sender
    // USD, recipient NGN and a non-null bdcInfo shows an underlined green link. USD to GHS hides
    // it.
    private fun showRatesInfo(result: TransferAmountState.LocalTransfer) {
        val shouldShow =
            result.senderCurrency == "USD" && result.recipientCurrency == "NGN" && result.bdcInfo != null


        ratesInfoTv.isVisible = shouldShow

        if (shouldShow) {
            ratesInfoTv.text = buildSpannedString {
                underline {
                    color(resources.getColor(R.color.green, theme))
                    {

                        append(
                            getString(
                                R.string.rates_offered_by_bdc,
                                result.bdcInfo?.name
                            )
                        )
                    }
                }
            }
        }
    }

    // Maps the details state to the button, spinner, error icon and pull-to-refresh. Idle does not
    // stop refreshing; only Fetched and Error do.
    private fun renderDetailsState(
        state: DetailsState
    ) {
        when (state) {
            is DetailsState.Fetched -> {
                // The amount-error observer also sets this button, and it requires Fetched as
                // well. Both checks must agree so the button is enabled only with no amount error
                // and loaded details.
                continueBtn.isEnabled = !(amountErrorTV.isVisible)
                dismissSnackbar()
                swipeRefreshLayout.isRefreshing = false
                renderFetchedDetails(state)
                errorIv.visibility = View.GONE
                progress_bar.visibility = View.INVISIBLE
            }
            is DetailsState.Error -> {
                continueBtn.isEnabled = false
                errorIv.visibility = View.VISIBLE
                rateTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                swipeRefreshLayout.isRefreshing = false
                progress_bar.visibility = View.INVISIBLE

            }

            DetailsState.Idle -> {
                continueBtn.isEnabled = false
                clearAmountFields()
                dismissSnackbar()
                errorIv.visibility = View.GONE
                progress_bar.visibility = View.VISIBLE
            }
        }
    }

    internal lateinit var walletAdapter: WalletAdapter
    lateinit var validAmountVm: AmountValidationViewModel
    private fun submitWallets(wallets: List<Wallet>) {
        walletAdapter.submitList(wallets)
    }

    // Reads senderCurrencyTv for the rate symbol, so callers must run setCurrencyLabels first.
    // Both branches of the view-state observer do this. Returns early and leaves the fields
    // unchanged when details is null.
    @SuppressLint("SetTextI18n")
    private fun renderFetchedDetails(state: DetailsState.Fetched) {
        val details = state.details ?: return
        // Any exception is caught and ignored, so fields set before the failing line keep their
        // new text and the rest keep their old text.
        try {
            val fee = details.fee
            val currency = details.debitCurrency
            feeNoteTxt.text = "Fee = "
            rateNoteTxt.text = "1 ${Utils.helpers.getCurrencySymbol(senderCurrencyTv.text.toString())} = "
            val recipientCurrency =
                details.recipientCurrency
            val rate = Utils.helpers.formatAmount(details.rate)
            // An exact zero fee shows "Free". Otherwise the fee is shown with the debit currency.
            if(fee == 0.0){
                feeTxt.text = buildSpannedString {
                    color(resources.getColor(R.color.elm, theme)) {bold {append("Free")} }
                }
            } else {
                feeTxt.text = buildSpannedString {
                    color(resources.getColor(R.color.elm, theme)) { bold {append("${details.debitCurrency} ${Utils.helpers.formatMoney(fee.toString())}") }}
                }
            }

            rateTxt.text = buildSpannedString {
                color(resources.getColor(R.color.elm, theme)) {bold {append("$recipientCurrency $rate")} }
            }

            // The debit total is fee plus amountSent, with a missing amountSent counted as zero.
            // For example, fee 50.0 and amountSent 1000.0 give 1050.0, which is then passed to
            // formatMoney as "1050.0".
            val total = fee?.let { it + (details.amountSent ?: 0.0) }

            val formattedTotal = Utils.helpers.formatMoney(total.toString())

            amountConvertNoteTxt.text = "Amount we\u2019ll debit = "

            amountSentTxt.text = buildSpannedString {
                color(resources.getColor(R.color.elm, theme)) {bold {append("$currency $formattedTotal")} }
            }

            val formattedAmountReceived = Utils.helpers.formatAmount(details.amountReceived)

            recipientGetsAmountTv.text = "${details.recipientCurrency}$formattedAmountReceived"
            recipientGetsTv.text = "Recipient gets"
        } catch (exception: Exception) {
        }
    }

    // Uses the shared countryPicker only as a lookup. It selects the country that Utils maps from
    // the currency, then reads that country's flag resource into the left drawable. A failure
    // leaves the drawable unchanged.
    @SuppressLint("SetTextI18n")
    private fun setCountryFlag(textView: TextView, currency: String) {
        countryPicker.setCountryForNameCode(Utils.helpers.getCountryForCurrency(currency))
        try {
            textView.setCompoundDrawablesWithIntrinsicBounds(
                countryPicker.selectedCountryFlagResourceId,
                0,
                0,
                0
            )


        } catch (exc: java.lang.Exception) {
        }
    }

    // Must run before any wallets are submitted, because walletAdapter is lateinit. Choosing a
    // wallet informs the view model and closes the sheet.
    private fun setupWalletSheet() {
        walletAdapter = WalletAdapter {
            viewModel.onWalletSelected(it)
            bottomSheetDialog.dismiss()

        }
        bottomSheetDialog.setContentView(R.layout.wallet_list_layout)
        bottomSheetDialog.findViewById<TextView>(R.id.walletTitleTxt)?.text =
            getString(R.string.select_balance)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.walletRecycler)?.apply {
            adapter = walletAdapter
        }
    }

    // Registers every LiveData observer with this activity as lifecycle owner.
    private fun observeViewModel() {
        viewModel.ratesResult.observe(this, RatesObserver)
        // Writes the view model's sender amount back into the field. updatingSender is cleared
        // around setText so the watcher does not call onSenderAmountChanged again. The amount is
        // validated here directly instead.
        viewModel.senderAmountLd.observe(this, Observer {
            updatingSender = false
            validAmountVm.validateAmount(it.toString())
            findViewById<EditText>(R.id.bankTransferAmountET).setText(
                Utils.helpers.formatMoney(
                    it.toString()
                )
            )
            updatingSender = true
        })

        // Same guard for the recipient field. Setting the flag true afterwards is also what first
        // enables recipient edits.
        viewModel.recipientAmountLd.observe(this, Observer {
            updatingRecipient = false
            val receive = findViewById<EditText>(R.id.bankTransferReceiveAmountET)
            receive.setText(Utils.helpers.formatMoney(it.toString()))
            updatingRecipient = true
        })

        viewModel
            .bankTransferAmountViewStateLd
            .observe(this, Observer {
                when (it) {
                    is TransferAmountState.LocalTransfer -> {
                        nameTv.text = "Bank Transfer"
                        // A recipient currency shows the foreign transfer type controls and hides
                        // the recipient-gets row. Without one, the reverse applies.
                        foreignBankTransferTypeGroup.isVisible = it.recipientCurrency != null
                        recipientGetsGroup.isVisible = it.recipientCurrency == null
                        setCurrencyLabels(
                            senderCurrency = it.senderCurrency,
                            recipientCountry = it.recipientCurrency
                        )
                        // Partner settings below override the default title and colours. A
                        // malformed colour string makes Color.parseColor throw.
                        showRatesInfo(it)
                        val fintechPartner: FintechPartner? = it.partner
                        fintechPartner?.let {
                            if (fintechPartner.name != null){
                                nameTv.text = "Send to ${fintechPartner.name}"
                            }

                            fintechPartner.buttonCOlor?.let {partnerColor ->
                                val buttonColor = Color.parseColor(partnerColor)
                                continueBtn.apply {
                                    val drawable = background.mutate()
                                    // Uses the same tint for disabled and enabled states, so a
                                    // disabled button keeps the partner colour. The text colour is
                                    // derived from it for contrast.
                                    drawable.setTintList(
                                        ColorStateList(
                                            arrayOf(
                                                intArrayOf(-android.R.attr.state_enabled),
                                                intArrayOf(android.R.attr.state_enabled),
                                            ), intArrayOf(buttonColor, buttonColor)
                                        )
                                    )
                                    background = drawable
                                    setTextColor(Utils.helpers.getContrastColor(buttonColor))

                                }
                            }
                            // The partner background colour is applied to the status bar, root,
                            // toolbar and content only in dark mode.
                            fintechPartner.backgroundColor?.let { bgColor ->
                                if (appIsInDarkMode()) {
                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                    window.statusBarColor = Color.parseColor(bgColor)
                                    findViewById<ConstraintLayout>(R.id.root).setBackgroundColor(
                                        Color.parseColor(bgColor)
                                    )
                                    findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
                                        Color.parseColor(bgColor)
                                    )
                                    findViewById<ScrollView>(R.id.contentLayout).setBackgroundColor(
                                        Color.parseColor(bgColor)
                                    )
                                }
                            }
                        }
                        // Runs after setCurrencyLabels so renderFetchedDetails reads the current
                        // sender currency.
                        renderDetailsState(it.detailsState)
                        submitWallets(it.wallets)
                        arrivalNoteTxt.text = "\u26a1\uFE0F  Usually arrives in minutes"
                    }

                    is TransferAmountState.DomiciliaryTransfer -> {
                        foreignBankTransferTypeGroup.isVisible = false
                        recipientGetsGroup.isVisible = true
                        nameTv.text = "Domiciliary Transfer"
                        arrivalNoteTxt.text = "\u26A1\uFE0F  Usually arrives within 2 days"
                        arrivalNoteTxt.isVisible = true
                        senderCurrencyDropdownArrow.isVisible = false
                        // No recipient currency is passed, so the recipient label keeps whatever
                        // it showed before.
                        setCurrencyLabels(senderCurrency = it.senderCurrency)
                        submitWallets(it.wallets)
                        renderDetailsState(it.detailsState)
                    }

                    else -> {

                    }
                }
            })
        // A non-null close event opens the wallet selection sheet.
        viewModel.closeEvent.observeNonNull(this) {
            if (it != null) {
                bottomSheetDialog.show()
            }
        }

        viewModel.errorEvent.observeNonNull(this) {
            if (it != null) {
                snackbar = with(Utils.helpers) { root.showSnackbar(it) }
            }
        }
        // Uses the same "transfer data" extra key that onCreate reads, so the next screen receives
        // the view model's transfer data in the same way.
        viewModel.transferDataEvent.observe(this) { data ->
            val goToRecipientAccount = Intent(this, SendToBankActivity::class.java).apply {
                putExtra("transfer data", data)
            }


            startActivity(goToRecipientAccount)
        }

        // The BDC sheet opens only when both name and url are non-empty.
        viewModel.bdcInfoEvent.observeNonNull(this) { info ->
            if (!info.name.isNullOrEmpty() && !info.url.isNullOrEmpty()) {
                val bdcInfoSheet = BdcInfoBottomSheet.newInstance(info.name, info.url)
                bdcInfoSheet.show(
                    supportFragmentManager,
                    bdcInfoSheet.tag
                )
            }
        }

        // Passes the allowed amount range from the transfer view model to the validator, which
        // checks every later sender amount against it.
        viewModel.validRange.observe(this) {
            validAmountVm.applyRange(
                it
            )
        }

        // Any emitted range hides the spinner if it is still showing.
        validAmountVm.ranges.observeNonNull(this) {
            if (progress_bar.isVisible) Utils.helpers.hide(progress_bar)

        }

        validAmountVm.loading.observeNonNull(this) {
            it?.apply {
                if (this) Utils.helpers.show(progress_bar)
                else Utils.helpers.hide(progress_bar)
            }
        }

        // A blank or null error hides the message.
        validAmountVm.amountError.observe(this) { error ->
            amountErrorTV.text = error
            amountErrorTV.isVisible = !error.isNullOrBlank()
            continueBtn.isEnabled = error.isNullOrBlank() && viewModel.transferDetailsStateLd.value is DetailsState.Fetched
        }

    }

    // Sets the sender label and flag every time. The recipient label and flag are updated only
    // when a recipient currency is given.
    private fun setCurrencyLabels(senderCurrency: String, recipientCountry: String? = null) {
        findViewById<TextView>(R.id.senderCurrencyTv).text = senderCurrency
        setCountryFlag(
            findViewById<TextView>(R.id.senderCurrencyTv),
            senderCurrency
        )
        if (recipientCountry != null) {
            findViewById<TextView>(R.id.recipientCountry).text = recipientCountry
            setCountryFlag(
                findViewById<TextView>(R.id.recipientCountry),
                recipientCountry
            )
        }
    }

    // Closes the keyboard before the default back handling finishes the activity.
    override fun onBackPressed() {
        Utils.helpers.hideKeyboard(this)
        super.onBackPressed()
    }

    // Created once in onCreate and reused only as a currency-to-flag lookup by setCountryFlag.
    private lateinit var countryPicker: CountryCodePicker

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_transfer_amount)
        // Must be assigned before observeViewModel, whose observers use validAmountVm.
        validAmountVm = injector().coreComponent.create("SM")
        countryPicker = CountryCodePicker(this)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Hands the incoming transfer data to the view model before observers attach.
        viewModel.setTransferDetails(intent.getParcelableExtra("transfer data"))

        setupWalletSheet()

        observeViewModel()

        bankTransferReceiveAmountET.addTextChangedListener(
            CurrencyTextWatcher(
                bankTransferReceiveAmountET
            )
        )
        bankTransferAmountET.addTextChangedListener(CurrencyTextWatcher(bankTransferAmountET))
        // Runs after the formatting watcher but before the forwarding watcher is added, so this
        // initial "0" is formatted but not sent to the view model or validator.
        bankTransferAmountET.setText("0")


        bankTransferAmountET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let {
                    // Skips text written by the senderAmountLd observer and forwards only user
                    // edits, both to the rate calculation and to range validation.
                    if (updatingSender) {
                        viewModel.onSenderAmountChanged(it)
                        validAmountVm.validateAmount(it)
                    }
                }
            }
        })

       bankTransferReceiveAmountET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let {
                    // Recipient edits are forwarded only after recipientAmountLd has emitted once.
                    if (updatingRecipient) {
                        viewModel.onRecipientAmountChanged(it)
                    }
                }
            }
        })

        senderCurrencyTv.setOnClickListener { viewModel.onSenderCurrencyClicked() }

       // Pull-to-refresh reloads details by resending the current sender text. A null text is sent
       // as an empty string.
       swipeRefreshLayout
            .setOnRefreshListener {
                viewModel.onSenderAmountChanged(
                    bankTransferAmountET.text?.toString() ?: ""
                )
            }

        // The rate value and the BDC label both ask the view model to show BDC info. It signals
        // bdcInfoEvent only when that applies.
        rateTxt.setOnClickListener { viewModel.showBdcInfoIfNeeded() }

        ratesInfoTv.setOnClickListener { viewModel.showBdcInfoIfNeeded() }

        // Hides the keyboard, then lets the view model decide whether to emit transferDataEvent
        // and open the next screen.
        continueBtn.setOnClickListener {
            Utils.helpers.hideKeyboard(this)
            viewModel.onContinue()
        }
    }
}
