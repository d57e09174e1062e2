/*
 * Drives a two-sided amount entry for a money transfer: the user types either the sender or the
 * recipient amount, and the other side, the fee and the rate are computed from a per-unit rate
 * fetched on demand. setTransferDetails must run first, because the combined state LiveData emit
 * nothing until transferData has a value. When no rate is cached, convertAmount stores itself in
 * rateCallback, fetchRates loads the rate into ratesResult and then replays that conversion. The
 * results are merged into transferData, view state combines it with the wallets, fetch progress
 * and the last rate error, and one-shot events carry errors, the final TransferData and BDC info.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.TransferData
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.BdcInfo
import com.flutterwave.flybarter.data.model.responses.NG_USER_USD_DOM_TRANSFER_RANGE
import com.flutterwave.flybarter.data.model.responses.NG_USER_USD_TO_NGN_TRANSFER_RANGE
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponseRange
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.toNullIfEmpty
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Keeps the amount screen's state across configuration changes; LiveData are written with setValue
 * or value, which must happen on the main thread.
 */
class BankTransferAmountViewModel(val app: Application) : AndroidViewModel(app) {
    private val mixpanel by lazy { EventTracker(MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN), getApplication<FlyBarterApp>()) }

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(prefsRepository) }

    /**
     * True when the user last edited the sender amount; set on each accepted edit in updateAmount
     * and passed on in DetailsState.Fetched.
     */
    private val lastAmountChangedIsSenderLd = MutableLiveData(true)

    /**
     * Computed counterpart amounts for the UI: a sender edit writes only recipientAmountLd, and a
     * recipient edit writes only senderAmountLd.
     */
    val senderAmountLd = MutableLiveData(0.0)
    val recipientAmountLd = MutableLiveData(0.0)

    /**
     * A flag to indicate whether the rates are currently being fetched.
     */
    private val fetchingState = MutableLiveData(false)

    /**
     * Both are read from prefs once at construction; onWalletSelected refreshes them.
     */
    private val walletsLd = MutableLiveData(prefsRepository.fetchWallets())
    private val selectedWalletLd = MutableLiveData(prefsRepository.fetchSelectedWallet())

    //Offered as the conversion currency when the selected wallet is in another currency
    private val defaultCurrency = prefsRepository.fetchUserDefaultCurrency()
    private val walletShortNameLd = selectedWalletLd.map { it?.shortName ?: "" }

    /**
     * Default destination for fetchRates; uses the currency for "NG" when no user country is
     * stored, and setTransferDetails overwrites it.
     */
    private val recipientCurrency = MutableLiveData(
        Utils.helpers.getCurrencyForCountry(prefsRepository.fetchUserData()?.country ?: "NG")
    )

    /**
     * Holds the rate for one unit of the source currency; while its value is null, convertAmount
     * fetches before converting.
     */
    val ratesResult = MediatorLiveData<RatesConvertResponse>()

    /**
     * Has no value until setTransferDetails; convertAmount replaces it with an updated copy.
     */
    private val transferData = MutableLiveData<TransferData>()

    /**
     * Last raw text typed on either side, checked by onContinue.
     */
    private var enteredAmount: String? = null

    private val selectedWalletValue
        get() = selectedWalletLd.value


    private val rateErrorLd = MutableLiveData<String>()

    private var job: Job? = null

    //Conversion to retry once the rates have been fetched
    private var rateCallback = {}


    /**
     * Emits only after all four flows have a value, and rateErrorLd first gets one when fetchRates
     * clears it. Progress takes precedence over an error, and an error over fetched data.
     */
    val transferDetailsStateLd: LiveData<DetailsState> = combine(
        transferData.asFlow(), fetchingState.asFlow(), rateErrorLd.asFlow(), lastAmountChangedIsSenderLd.asFlow()
    )
    { transfer, inProgress, errorMessage, lastIsSender ->
        when {
            inProgress -> DetailsState.Idle
            !errorMessage.isNullOrBlank() -> DetailsState.Error(errorMessage)
            else -> DetailsState.Fetched(transfer, lastIsSender)
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val bankTransferAmountViewStateLd: LiveData<TransferAmountState> = combine(
        selectedWalletLd.asFlow(),
        transferData.asFlow(),
        walletsLd.asFlow(),
        transferDetailsStateLd.asFlow()
    ) { wallet, data, wallets, transferDetailsState ->
        val updatedWallets = wallets.orEmpty().toMutableList().also { list ->
            wallet?.let { selectedWallet ->
                list.forEach { it.selectedWallet = it.id == selectedWallet.id }
            } ?: kotlin.run {
                // With no selected wallet, the last wallet is marked selected and moved to the
                // front, so [A, B, C] becomes [C, A, B]. The list is new but holds the same Wallet
                // objects, so these flags also change the wallets in walletsLd.
                if (list.size > 0) {
                    list.last().also {
                        it.selectedWallet = true
                        list.add(0, list.removeAt(list.lastIndex))
                    }
                }
            }
        }
        // Type 1 builds the domiciliary state with only USD wallets; every other type is treated
        // as a local transfer.
        when (data.transferType) {
            1 -> {
                // The wallet's currency is used unless it equals the user's default currency or no
                // wallet is selected, in which case USD.
                TransferAmountState.DomiciliaryTransfer(
                    senderCurrency = wallet?.shortName?.takeIf { it != prefsRepository.fetchUserDefaultCurrency() }
                        ?: "USD",
                    detailsState = transferDetailsState,
                    wallets = updatedWallets.filter { wallet -> wallet.shortName == "USD" },
                )
            }
            else -> {
                // The default currency is offered as recipient currency only when the wallet is in
                // another currency; otherwise null.
                TransferAmountState.LocalTransfer(
                    senderCurrency = wallet?.shortName ?: "NGN",
                    recipientCurrency = if (wallet?.shortName != defaultCurrency) defaultCurrency else null,
                    detailsState = transferDetailsState,
                    wallets = updatedWallets,
                    bdcInfo = bdcInfo,
                    partner = data.partner
                )
            }
        }
    }.asLiveData()

    /**
     * Read by the combine lambda above only when it runs, which needs an observer and so happens
     * after construction has set this.
     */
    private val bdcInfo = prefsRepository.fetchBdcInfo()

    /**
     * Last computed amounts; the amount-changed handlers compare new input against them.
     */
    private var senderAmount = 0.0

    private var recipientAmount = 0.0

    private fun getTransferData() : TransferData? {
        return transferData.value
    }

    /**
     * Continues only when text was entered, it is not "0" and transferData has a fee, which
     * convertAmount sets when it converts with a rate.
     */
    fun onContinue() {
        val isAmountEntered = (!enteredAmount.isNullOrEmpty() && getTransferData()?.fee != null && enteredAmount != "0")
        if (isAmountEntered) {
            updateTransferType()
        } else {
            errorEvent.value = "Please enter a valid amount and check your internet to get amount fee"
        }
    }



    /**
     * Changes the TransferData object held by transferData in place, so transferData's observers
     * are not notified; the result reaches the UI only through transferDataEvent.
     */
    private fun updateTransferType() {
        when (getTransferData()?.transferType) {
            // Types 0 and 7 keep their type and take the recipient currency from the user's
            // country; type 1 forces USD on both sides; other types pass through unchanged.
            0, 7 -> {
                getTransferData()?.transferType?.let {
                    getTransferData()?.transferType = it
                }
                getTransferData()?.recipientCurrency = Utils.helpers.getCurrencyForCountry(prefsRepository.fetchUserData()?.country)
            }
            1 -> {
                getTransferData()?.transferType = 1
                getTransferData()?.recipientCurrency = "USD"
                getTransferData()?.debitCurrency = "USD"
            }
            else -> {

            }
        }
        transferDataEvent.value = getTransferData()
    }



    /**
     * Converts in both directions from a per-unit rate: sender to recipient multiplies, recipient
     * to sender divides, and the fee percentage applies to the sender-side amount. Example with
     * rate 1500, baseFee 2 and basePercentage 1.5: a recipient amount of 150000 gives amountSent
     * 100 and fee 2 + 1.5 = 3.5.
     */
    private fun convertAmount(amount: String?, sourceCurrency: String?, destinationCurrency: String?, sourceIsSender: Boolean) {
        // Grouping separators are removed before parsing; if the text still does not parse, or no
        // rate is cached, control falls through to store a retry and fetch rates.
        val enteredAmount = amount?.let { Utils.helpers.removeGroupingSeparators(it) }
        ratesResult.value?.let { rates ->
            enteredAmount?.toDoubleOrNull()?.let { sourceValue ->
                val sourceToDestinationRate = rates.rate.toDoubleOrNull() ?: 0.0
                // Fee is a flat part plus a percentage of the amount sent. Example: baseFee 2,
                // basePercentage 1.5, value 200 → 2 + 3 = 5.
                val fee = rates.baseFee.toDouble() + ((rates.basePercentage?.toDouble() ?: 0.0) / 100 * (if (sourceIsSender) sourceValue else sourceValue / sourceToDestinationRate))

                val destinationValue = when (sourceIsSender) {
                    true -> {
                        sourceValue * sourceToDestinationRate
                    }
                    false -> {
                        sourceValue
                    }
                }

                val amount = when (sourceIsSender) {
                    true -> {
                        sourceValue
                    }
                    false -> {
                        sourceValue / sourceToDestinationRate
                    }
                }

                // When transferData has no value yet, the copy is null and transferData is set to
                // null.
                val updatedDetails = transferData.value?.copy(
                    fee = fee,
                    amountSent = amount,
                    debitCurrency = currency,
                    amountReceived = destinationValue,
                    recipientCurrency = destinationCurrency,
                    rate = sourceToDestinationRate
                )
                transferData.setValue(updatedDetails)

                // Only the opposite side is written back, so the field the user is typing in is
                // not overwritten.
                if (sourceIsSender) {
                    recipientAmountLd.setValue(destinationValue)
                } else {
                    senderAmountLd.setValue(amount)
                }
                senderAmount = amount
                recipientAmount = destinationValue
                // Returning here skips the retry-and-fetch path below.
                return
            }
        }
        // Replaces any pending retry, so only the latest edit is replayed once rates arrive; it
        // captures the amount with separators already removed.
        rateCallback = {
            this.convertAmount(enteredAmount, sourceCurrency, destinationCurrency, sourceIsSender)
        }

        fetchRates()
    }



    /**
     * Records which side was edited and the raw text, then converts; type 1 uses USD on both
     * sides, other types the wallet currency to the country's currency.
     */
    private fun updateAmount(amount: String?, sourceIsSender: Boolean) {
        lastAmountChangedIsSenderLd.value = sourceIsSender
        this.enteredAmount = amount
        val sourceCurrency = when (transferData.value?.transferType) {
            1 -> "USD"
            else -> selectedWalletValue?.shortName ?: "NG"
        }

        val destinationCurrency = when (transferData.value?.transferType) {
            1 -> "USD"
            else -> Utils.helpers.getCurrencyForCountry(prefsRepository.fetchUserData()?.country)
        }

        convertAmount(amount, sourceCurrency, destinationCurrency, sourceIsSender)
    }


    /**
     * Fetches the rate between the two currencies and publishes it to [ratesResult].
     */
    private fun fetchRates(sourceCurrency: String? = currency, destinationCurrency: String? = recipientCurrency.value) {
        // Cancelling stops an earlier launch that is still waiting on getCreditRate before it
        // attaches its source.
        job?.cancel()
        rateErrorLd.value = null
        fetchingState.setValue(true)
        job = viewModelScope.launch {
            // Amount "1" requests a per-unit rate, which convertAmount scales by the entered
            // amount.
            val data = networkRepository.getCreditRate(
                RateConvertBody(
                    fromCurrency = sourceCurrency,
                    toCurrency = destinationCurrency,
                    amount = "1"
                )
            )

            // Each fetch that reaches this point adds its LiveData as a source of ratesResult.
            ratesResult.addSource(data, object : Observer<Resource<RatesConvertResponse>> {
                override fun onChanged(value: Resource<RatesConvertResponse>?) {
                    value?.let {
                        // Any non-null emission, whatever its status, ends the fetching state.
                        fetchingState.setValue(false)
                        when (it.status) {
                            Status.SUCCESS -> {
                                ratesResult.setValue(it.data)
                                // Replays the conversion stored by convertAmount, then clears it
                                // so it runs once.
                                rateCallback()
                                rateCallback = {}
                            }
                            // On error the callback is kept, so the next successful fetch still
                            // replays the pending conversion.
                            Status.ERROR, Status.FAILURE -> {
                                val error = Utils.helpers.parseErrorBody(it.message).message
                                rateErrorLd.setValue(error)
                                errorEvent.setValue(error)
                            }
                            else -> {

                            }
                        }
                    }
                }
            })
        }
    }



    /**
     * Must run before amount edits; a null details starts from a default TransferData.
     */
    fun setTransferDetails(details: TransferData?) {
        transferData.setValue(details ?: TransferData())
        // transferTypeOrNull already reads the details just set, so type 1 gives USD.
        recipientCurrency.setValue(details?.recipientCurrency ?: when (transferTypeOrNull) {
            1 -> "USD"
            else -> Utils.helpers.getCurrencyForCountry(prefsRepository.fetchUserData()?.country ?: "NG")
        })
        // Runs after transferData is set because currency depends on the transfer type.
        updateValidRange()
        // With no cached rate this starts a fetch; with one, a sender amount of 0 gives both
        // amounts 0 and a fee of baseFee.
        convertAmount("0", details?.debitCurrency, recipientCurrency.value, true)

        prefsRepository.saveTempSendMoneyBody(null)
    }

    /**
     * Emits BDC info only for a USD wallet sending to NGN, and only when prefs hold some.
     */
    fun showBdcInfoIfNeeded() {
        if (walletCurrency != "USD" || recipientCurrency.value != "NGN") {
            return
        }
        prefsRepository.fetchBdcInfo()?.let {
            bdcInfoEvent.value = it
        }
    }

    /**
     * Skips input whose parsed value equals the last computed recipient amount, such as the value
     * just written to recipientAmountLd, so it does not start a conversion back; empty text counts
     * as 0.
     */
    fun onRecipientAmountChanged(amount: String) {
        if (recipientAmount != Utils.helpers.removeGroupingSeparators(amount.toNullIfEmpty() ?: "0").toDoubleOrNull()) {
            updateAmount(amount, false)
        }
    }

    /**
     * Same guard for the sender side, against senderAmount.
     */
    fun onSenderAmountChanged(amount: String) {
        if (senderAmount != Utils.helpers.removeGroupingSeparators(amount.toNullIfEmpty() ?: "0").toDoubleOrNull()) {
            updateAmount(amount, true)
        }
    }

    val closeEvent = SingleLiveEvent<Unit>()

    fun onSenderCurrencyClicked() {
        // A sender currency click only emits closeEvent.
        closeEvent.value = Unit
    }

    val errorEvent = SingleLiveEvent<String>()

    /**
     * Preset amount limits for users whose country is NG sending USD; null otherwise.
     */
    val validRange = MutableLiveData<ValidAmountsResponseRange>()

    val transferDataEvent = SingleLiveEvent<TransferData>()

    val bdcInfoEvent = SingleLiveEvent<BdcInfo>()

    /**
     * Type 1 selects the domiciliary range; any other type the USD-to-NGN range.
     */
    private fun updateValidRange() {
        validRange.value = when {
            (prefsRepository.fetchUserData()?.country == "NG") && (currency == "USD") -> {
                when (transferData.value?.transferType) {
                    1 -> NG_USER_USD_DOM_TRANSFER_RANGE
                    else -> NG_USER_USD_TO_NGN_TRANSFER_RANGE
                }
            }
            else -> null
        }
    }

    private val transferTypeOrNull get() = transferData.value?.transferType

    /**
     * Type 1 always debits USD; other types use the selected wallet's currency.
     */
    val currency
        get() = if (transferTypeOrNull == 1) "USD" else walletCurrency

    /**
     * Returns the currency of the current wallet selected by the user.
     */
    val walletCurrency get() = walletShortNameLd.value ?: selectedWalletLd.value?.shortName

    /**
     * Clearing ratesResult makes the next conversion fetch a rate for the new wallet currency; no
     * rate is fetched here.
     */
    fun onWalletSelected(wallet: Wallet) {
        prefsRepository.saveSelectedWallet(wallet)
        walletsLd.setValue(prefsRepository.fetchWallets())
        selectedWalletLd.setValue(wallet)
        ratesResult.value = null
        updateValidRange()
    }

    fun onReset() {
    }

}
