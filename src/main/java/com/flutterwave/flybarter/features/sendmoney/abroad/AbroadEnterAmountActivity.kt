/*
 * Lets the user enter an amount to send abroad, converting between the origin and destination
 * amount fields as either is edited and showing the exchange rate and fee. It then leads from a
 * rate check through choosing a recipient, review and PIN entry to a success or
 * incomplete-transaction screen. SendMoneyAbroadViewModel (vm) loads rates and converts amounts,
 * AmountValidationViewModel checks the origin amount, and SendToBankViewModel drives beneficiary,
 * review, PIN and submission through events observed here. Text watchers feed edits into vm, and
 * vm's fromAmountText and toAmountText write results back into the other field, so two flags stop
 * those writes from starting another conversion. onCreate must create both injected view models
 * and the bottom sheet behavior before observeViewModels registers observers.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.Constants
import com.flutterwave.flybarter.di.injector
import com.flutterwave.flybarter.features.incompletetx.IncompletedTxHandlerActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.security.createpin.CreatePinActivity
import com.flutterwave.flybarter.features.sendmoney.review.ReviewTransactionActivity
import com.flutterwave.flybarter.features.sendmoney.tobank.SendToBankViewModel
import com.flutterwave.flybarter.features.success.SuccessActivity
import com.flutterwave.flybarter.injection2.AmountValidationViewModel
import com.flutterwave.flybarter.uihelpers.LoadingDialog
import com.flutterwave.flybarter.uihelpers.SimpleTextWatcher
import com.flutterwave.flybarter.uihelpers.adapters.BeneficiaryAdapter3
import com.flutterwave.flybarter.uihelpers.adapters.CurrencyAdapter
import com.flutterwave.flybarter.utilities.CurrencyTextWatcher
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.createDividerDecoration
import com.flutterwave.flybarter.utilities.observeNonNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.activity_send_money_to_abroad.*

class AbroadEnterAmountActivity : AppCompatActivity() {

    lateinit var vm: SendMoneyAbroadViewModel
    // Controls the recipient bottom sheet: expanded when feeMatches is true, hidden by back press
    // or backBtn.
    lateinit var recipientSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    // Cleared while toAmountText writes into originAmountET, so that write does not start a second
    // conversion.
    private var originAmountWatchEnabled = true
    // Starts false, so destination edits are ignored until fromAmountText has written destAmountET
    // once. It is false during that write and true after it, which keeps the write itself from
    // being converted back.
    private var destAmountUpdating = false
    lateinit var validAmountVm: AmountValidationViewModel
    // Created on first use by the loading event observer.
    private val dialogHelper by lazy { LoadingDialog(this) }
    // Activity-scoped view model that handles beneficiary selection, review confirmation, PIN
    // submission and the transfer result.
    private val toBankViewModel by lazy { ViewModelProviders.of(this).get(SendToBankViewModel::class.java) }

    // Opens the add-recipient screen with the current transfer data and the rate text after "= ".
    // For example, an exchangeRateTV of "1 GBP = 0.5 USD" sends "0.5 USD". isForMobileMoney is set
    // on the data object itself when the beneficiary currency is one of the six listed codes; when
    // the data is null nothing is set.
    private fun openSendMoneyAbroad() {
        val intent = Intent(this, SendMoneyAbroadActivity::class.java)
        val data = vm.getTransferDataValue()
        val list = listOf("GHS", "UGX", "KES", "TZS", "RWF", "ZMW")
        data?.isForMobileMoney = list.contains(data?.beneficiaryCurrency)
        intent.putExtra("bank transfer data", data)
        val rateText = exchangeRateTV.text.toString()
        val rateString = rateText.substringAfter("= ")
        intent.putExtra("exchangeRate", rateString)
        startActivity(intent)
    }

    // Starts review for the chosen bank under request code 3199; a RESULT_OK from it leads to
    // onTransferConfirmed. The mobile-money flag uses the same six codes and is false when the
    // data or its currency is null.
    private fun openReviewTransaction(bankName: String) {
        val intent = Intent(this, ReviewTransactionActivity::class.java)
        val data = vm.getTransferDataValue()
        intent.putExtra("bank transfer data", data)
        intent.putExtra("bankName", bankName)
        intent.putExtra(
            "isForMobileMoney",
            listOf("GHS", "UGX", "KES", "TZS", "RWF", "ZMW").contains(data?.beneficiaryCurrency)
        )
        startActivityForResult(intent, 3199)
    }

    // Builds the destination currency picker; onCreate calls this once and reuses the dialog on
    // every tap of destCurrencyTV.
    private fun createCurrencyDialog(): Dialog {
        val builder = AlertDialog.Builder(this)
        // Declared before the adapter so the click listener can dismiss it; it is assigned below,
        // before the dialog can be shown.
        lateinit var dialog: AlertDialog
        layoutInflater.inflate(R.layout.currency_recycler, null).apply {
            val recyclerView: RecyclerView = findViewById(R.id.currencyRecycler)

            val countries = listOf(
                Triple("United Kingdom", R.drawable.flag_united_kingdom, "GBP"),
                Triple("Nigeria", R.drawable.flag_nigeria, "NGN"),
                Triple("Kenya", R.drawable.flag_kenya, "KES"),
                Triple("Ghana", R.drawable.flag_ghana, "GHS"),
                Triple("Uganda", R.drawable.flag_uganda, "UGX"),
                Triple("South Africa", R.drawable.flag_south_africa, "ZAR")

            )
            // A pick updates the shown destination currency, flag and arrival text, then reloads
            // rates with origin, shown destination and picked currency. Picking NGN (when
            // isNigerianCurrency reports it) shows USD and calls loadRates(origin, "USD", "NGN").
            // Picking KES calls loadRates(origin, "KES", "KES").
            recyclerView.adapter = CurrencyAdapter(
                countries,
                listener = { (currency, flagIcon) ->
                    val isRecipientNgn = Utils.helpers.isNigerianCurrency(currency)
                    // Nigerian recipients are paid from USD
                    val destCurrency = if (isRecipientNgn) {
                        Utils.helpers.show(usdNgnNote)
                        arrivalTime.text = getString(R.string.abroad_ngn_arrival_time)
                        "USD"
                    } else {
                        Utils.helpers.hide(usdNgnNote)
                        arrivalTime.text = getString(R.string.abroad_intl_arrival_time)
                        currency
                    }
                    destCurrencyTV.text = destCurrency
                    val originCurrency = originCurrencyTV.text.toString()
                    destCurrencyTV.setCompoundDrawablesWithIntrinsicBounds(flagIcon, 0, R.drawable.down_dropdown, 0)

                    dialog.dismiss()
                    vm.loadRates(originCurrency, destCurrency, currency)
                }
            )
        }.also { builder.setView(it) }
        dialog = builder.create()
        return dialog
    }

    // Registers the screen's observers; it runs last in onCreate, after the view models, views and
    // bottom sheet behavior exist.
    private fun observeViewModels() {
        // PIN events use request 4114 for entering an existing PIN and 4115 for creating one;
        // onActivityResult handles both results the same way.
        toBankViewModel.getShowPinEvent().observeNonNull(this) {
            if (it) {
                val pinIntent = Intent(this, EnterPinActivity::class.java)
                startActivityForResult(pinIntent, 4114)
            }
        }
        toBankViewModel.getShowCreatePinEvent().observeNonNull(this) {
            if (it) {
                val pinIntent = Intent(this, CreatePinActivity::class.java)
                startActivityForResult(pinIntent, 4115)
            }
        }
        // Success passes the message, reference and no-auth settings flag to SuccessActivity, with
        // tx_type 0.
        toBankViewModel.getGenericResult().observeNonNull(this) { data ->
            data?.let {
                val intent = Intent(this, SuccessActivity::class.java).apply {
                    putExtra("msg", data.message)
                    putExtra("tx_type", 0)
                    putExtra("ref", it.reference)
                    putExtra(
                        Constants.SuccessActivityConstants.SHOW_NO_AUTH_CHANGE_SETTINGS_DIALOG,
                        it.showChangeNoAuthSettingsDialog
                    )
                }
                startActivity(intent)
            }
        }
        // Opens the incomplete-transaction handler with the insufficient and unverification flags,
        // each false when missing from the map. Its result code, whatever it is, is sent back
        // through request 2317.
        toBankViewModel.getValidationErrorsEvent().observeNonNull(this) { errors ->
            errors?.let {
                Intent(this, IncompletedTxHandlerActivity::class.java).apply {
                    putExtra(
                        "insufficient",
                        errors["insufficient"] ?: false
                    )
                    putExtra(
                        "unverification",
                        errors["unverification"] ?: false
                    )
                    startActivityForResult(this, 2317)
                }
            }
        }
        toBankViewModel.getErrorMessage().observeNonNull(this) {
            Utils.helpers.showToast(this, it)
        }
        // A selected beneficiary resolves to a bank name, which opens review.
        toBankViewModel.getSelectedBankNameEvent().observeNonNull(this) {
            openReviewTransaction(it)
        }
        // The title becomes INVISIBLE, not GONE, for an empty list. Tapping a beneficiary sends
        // the destination amount and currency as they read at tap time, not when the list loaded.
        vm.recentBeneficiaryData.observeNonNull(this) {
            it.data?.let { data ->
                recipientTitleTV.visibility = if (data.isEmpty()) View.INVISIBLE else View.VISIBLE
                recipientsRV.adapter =
                    BeneficiaryAdapter3(data) { beneficiary ->
                        toBankViewModel.onBeneficiarySelected(
                            beneficiary,
                            Utils.helpers.removeGroupingSeparators(destAmountET.text.toString().trim()),
                            destCurrencyTV.text.toString()
                        )
                    }
            }
        }
        vm.recentBeneficiaries.observeNonNull(this) {
        }
        vm.flagIcon.observeNonNull(this) {
            it?.let {
                originCurrencyTV.text = it.first
                originCurrencyTV.setCompoundDrawablesWithIntrinsicBounds(it.second, 0, 0, 0)
            }
        }
        // true expands the recipient sheet; false leaves it closed and asks the user to refresh
        // rates.
        vm.feeMatches.observeNonNull(this) {
            if (it)
                setRecipientSheetExpanded(true)
            else
                Utils.helpers.showToast(
                    this,
                    "Please check your internet and pull to refresh the conversion rate"
                )
        }
        vm.ratesRefresh.observe(this) {
        }
        toBankViewModel.getLoadingEvent().observe(this) { loading ->
            loading?.let {
                if (loading) dialogHelper.show() else dialogHelper.hide()
            }
        }
        vm.progress.observe(this) { enabled ->
            enabled?.let {
                if (enabled) Utils.helpers.show(progress_bar) else Utils.helpers.hide(progress_bar)
            }
        }
        // The send button's enabled state follows rateLoading's value directly.
        vm.rateLoading.observe(this) { enabled ->
            enabled?.let { sendMoneyBtn.isEnabled = it }
        }
        // The pull-to-refresh spinner stays on while ratesUpdated is false.
        vm.ratesUpdated.observe(this) { enabled ->
            enabled?.let { rateRefresh.isRefreshing = !it }
        }
        vm.errorMessage.observeNonNull(this) {
            Utils.helpers.showToast(this, it)
        }
        // Writes the converted amount into destAmountET. The flag is false during setText so the
        // destination watcher ignores this write, then true so later user edits convert.
        vm.fromAmountText.observe(this) {
            it?.let {
                destAmountUpdating = false
                destAmountET.setText(it)
                destAmountUpdating = true
            }
        }
        // Writes into originAmountET with the origin watcher switched off so no second conversion
        // starts; an empty field validates as "0".
        vm.toAmountText.observe(this) {
            it?.let {
                originAmountWatchEnabled = false
                originAmountET.setText(it)
                originAmountWatchEnabled = true
                validAmountVm.validateAmount(
                    Utils.helpers.removeGroupingSeparators(originAmountET.text.toString()).ifEmpty { "0" }
                )
            }
        }
        // New rates redraw the rate line and pass the inverse rate to updateRateAndFee when it is
        // present. They also reconvert the current origin amount so the destination follows the
        // new rate; an empty origin converts as "0".
        vm.rates.observe(this) {
            it?.let {
                val rate =
                    "1 ${it.toCurrencyShortName} = ${it._TempInversedRate} ${it._ToCurrencyShortName}"
                val rateText =
                    SpannableString(rate).apply {
                        // Colours from just after "=" to the end; for "1 GBP = 0.5 USD" the span
                        // covers " 0.5 USD".
                        val startIndex = rate.indexOf("=")
                        val endIndex = rate.length
                        setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.green, null)),
                            startIndex + 1,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                exchangeRateTV.text = rateText
                val amount =
                    Utils.helpers.removeGroupingSeparators(originAmountET.text.toString()).let { if (it.isEmpty()) "0" else it }
                val fromCurrency = originCurrencyTV.text.toString()
                val toCurrency = destCurrencyTV.text.toString()
                it._TempInversedRate?.let { rate ->
                    vm.updateRateAndFee(rate)
                }
                vm.convertAmount(
                    Utils.helpers.removeGroupingSeparators(amount),
                    fromCurrency,
                    toCurrency
                )
            }
        }
        vm.rateSummary.observe(this) { pair ->
            pair?.let {
                // "12.5" with "GBP" gives "FEE = 12.5 GBP"; "0" or "0.00" gives "FEE = FREE"; a
                // value that does not parse as a number leaves feeTV unchanged.
                val feeAmount = pair.first.toDoubleOrNull()
                feeAmount?.let {
                    val text =
                        if (it != 0.0) "FEE = ${pair.first} ${pair.second}" else "FEE = FREE"
                    val feeSpan = SpannableString(text)
                    val indexOfEq = text.indexOf("=")
                    feeSpan.setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.green, null)),
                        indexOfEq + 1,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    feeTV.text = feeSpan
                }
            }
        }
        validAmountVm.ranges.observeNonNull(this) {
        }
        // A non-null error shows amountErrorTV, and its visibility also makes the send button
        // ignore taps; null hides it.
        validAmountVm.amountError.observe(this) {
            if (it != null) {
                amountErrorTV.text = it
                amountErrorTV.visibility = View.VISIBLE
            } else
                amountErrorTV.visibility = View.GONE
        }
    }

    // Routes sub-screen results by request code. The PIN screens (4114, 4115) and review (3199)
    // act only on RESULT_OK, while 2317 forwards any result code, including a cancel.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4114, 4115 -> {
                    // A missing pin extra is passed on as null.
                    val pin = data?.getStringExtra("pin")
                    toBankViewModel.submitTransactionPin(pin)
                }
                3199 -> {
                    toBankViewModel.onTransferConfirmed()
                }
            }
        }
        when (requestCode) {
            2317 ->
                toBankViewModel.onActivityResultCode(resultCode)

        }
    }


    // An expanded recipient sheet is hidden instead of leaving the screen; toolbar navigation also
    // comes through here.
    override fun onBackPressed() {
        if (recipientSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
            recipientSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models come from the injector before setContentView and before any listener or
        // observer can use them.
        vm = injector().abroadTransferComponent.create()
        validAmountVm = injector().coreComponent.create("SM")
        setContentView(R.layout.activity_send_money_to_abroad)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        backBtn.setOnClickListener {
            setRecipientSheetExpanded(false)
        }
        // Pull-to-refresh reloads rates with the currency triple held by vm; if there is none,
        // nothing is reloaded.
        rateRefresh.setOnRefreshListener {
            vm.getCurrencyTriple()?.let {
                vm.loadRates(
                    it.first,
                    it.second,
                    it.third,
                    false
                )
            }
        }
        val bottomSheet = findViewById<ConstraintLayout>(R.id.recipient_bottom_sheet)
        recipientSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Adding a recipient needs a non-zero origin amount; "0" or "0.00" shows a toast and stays
        // on this screen.
        addRecipientTV.setOnClickListener {
            val amount = Utils.helpers.removeGroupingSeparators(originAmountET.text.toString())
            if (amount.isEmpty() || amount.toDouble() == 0.0) {
                Utils.helpers.showToast(this, "Amount can't be zero")
                return@setOnClickListener
            }
            openSendMoneyAbroad()
        }
        val dialog = createCurrencyDialog()
        destCurrencyTV.setOnClickListener { dialog.show() }
        recipientsRV.addItemDecoration(createDividerDecoration(this))
        // CurrencyTextWatcher is added before the conversion watcher on each field, so it is
        // called first on every change.
        originAmountET.addTextChangedListener(CurrencyTextWatcher(originAmountET))
        destAmountET.addTextChangedListener(CurrencyTextWatcher(destAmountET))
        // Origin edits convert from origin to destination and validate the origin amount, except
        // while toAmountText is writing the field.
        originAmountET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (originAmountWatchEnabled) {
                    val amount =
                        Utils.helpers.removeGroupingSeparators(originAmountET.text.toString())
                    val fromCurrency = originCurrencyTV.text.toString()
                    val toCurrency = destCurrencyTV.text.toString()
                    vm.convertAmount(
                        Utils.helpers.removeGroupingSeparators(amount.ifEmpty { "0" }),
                        fromCurrency,
                        toCurrency
                    )
                    // Validation checks the origin amount; after a destination edit the
                    // toAmountText observer checks the converted origin amount.
                    validAmountVm.validateAmount(amount.ifEmpty { "0" })
                }
            }
        })
        // Destination edits call convertAmount with the origin amount, both currencies, the
        // destination amount and false. They are skipped while destAmountUpdating is false: before
        // fromAmountText first writes, and during each of its writes.
        destAmountET.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                if (destAmountUpdating) {
                    val amount =
                        Utils.helpers.removeGroupingSeparators(destAmountET.text.toString())
                    val originAmount =
                        Utils.helpers.removeGroupingSeparators(originAmountET.text.toString())
                    val fromCurrency = originCurrencyTV.text.toString()
                    val toCurrency = destCurrencyTV.text.toString()
                    vm.convertAmount(
                        Utils.helpers.removeGroupingSeparators(originAmount.ifEmpty { "0" }),
                        fromCurrency,
                        toCurrency,
                        amount.ifEmpty { "0" },
                        false
                    )
                }
            }
        })
        // Taps are ignored while an amount error shows, and an empty or zero origin gives a toast.
        // Otherwise the start is logged and checkRate gets both amounts and currencies.
        sendMoneyBtn.setOnClickListener {
            if (amountErrorTV.visibility == View.VISIBLE) return@setOnClickListener
            val originAmount = Utils.helpers.removeGroupingSeparators(originAmountET.text.toString())
            val destAmount = Utils.helpers.removeGroupingSeparators(destAmountET.text.toString())
            if (originAmount.isEmpty() || originAmount.toDouble() == 0.0) {
                Utils.helpers.showToast(this, "Amount can't be zero")
                return@setOnClickListener
            }
            val fromCurrency = originCurrencyTV.text.toString()
            val toCurrency = destCurrencyTV.text.toString()
            vm.logInitiated()
            vm.checkRate(
                Utils.helpers.removeGroupingSeparators(originAmount),
                Utils.helpers.removeGroupingSeparators(destAmount),
                fromCurrency,
                toCurrency
            )
        }
        // Loads the user's flag, which comes back through flagIcon as the origin currency and its
        // icon.
        vm.loadUserFlag()
        observeViewModels()
    }

    // Guarded so a call made before onCreate assigns the behavior does nothing instead of
    // throwing.
    fun setRecipientSheetExpanded(exp: Boolean) {
        if (::recipientSheetBehavior.isInitialized) {
            if (exp)
                recipientSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            else
                recipientSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
