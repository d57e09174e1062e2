/*
 * Drives a send-money-to-bank screen from LiveData, covering rate lookup, bank and beneficiary
 * loading, form validation, confirmation details and the final send. setTransferData starts a
 * session: it stores the transfer config, resets transient results and starts the bank,
 * beneficiary and rate loads. The transfer type, wallet currency, recipient currency, selected
 * beneficiary, resolved account and beneficiary list are combined into one BankTransferOption
 * state, and validation, confirmation and routing all branch on it. submitTransfer,
 * prepareTransfer, onBeneficiarySelected and onPlaidAccountLinked each save a SendMoneyBody in
 * shared prefs. submitTransactionPin or updateAutoCharge later reads that body back and sends it,
 * so the body must be saved before either is called.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import android.app.Activity
import androidx.arch.core.util.Function
import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import kotlinx.coroutines.flow.first
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.ConfirmTransferDetails
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.TransferData
import com.flutterwave.flybarter.data.model.ReceiptItem
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.model.responses.AccountResolveResponse
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankBranch
import com.flutterwave.flybarter.data.model.responses.BankResponse
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.CountryListResponse
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.data.model.responses.FintechBank
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.FieldError
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.capitalizeWords
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Network callbacks are attached with MediatorLiveData.addSource, and a mediator only observes its
 * sources while it has an active observer, so results are delivered only while the screen observes
 * the mediator they were attached to.
 */
class SendToBankViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Holds the values Utils.getCountriesForCurrency returns for USD, GBP and EUR. submitTransfer
     * compares the selected country's shortName against them to decide whether the routing number
     * becomes the bank code.
     */
    private val supportedCurrencies: MutableList<String> = mutableListOf()

    /**
     * Runs during construction, before the lazy repositories below are created, and touches only
     * Utils.
     */
    init {
        supportedCurrencies.addAll(Utils.getCountriesForCurrency("USD"))
        supportedCurrencies.addAll(Utils.getCountriesForCurrency("GBP"))
        supportedCurrencies.addAll(Utils.getCountriesForCurrency("EUR"))
    }

    /**
     * Property initializers run in declaration order, and walletsList, selectedWalletLd,
     * recipientCurrencyLd and userCountry read prefsRepository while the object is being built.
     * This lazy must therefore stay declared above them, or its backing field is still null when
     * they run.
     */
    private val prefsRepositoryLazy: Lazy<SharedPrefsRepository> =
        lazy { SharedPrefsRepository(app.applicationContext) }
    val prefsRepository: SharedPrefsRepository
        get() = prefsRepositoryLazy.value

    /**
     * Built from prefsRepository on first use, so the first network call also creates the prefs
     * repository if nothing has yet.
     */
    private val networkRepositoryLazy: Lazy<NetworkRepository> =
        lazy { NetworkRepository(prefsRepository) }
    val networkRepository: NetworkRepository
        get() = networkRepositoryLazy.value

    /**
     * The Mixpanel instance and EventTracker are only created on the first tracking or flush call.
     */
    private val mixpanelTrackerLazy: Lazy<EventTracker> =
        lazy {
            val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
            EventTracker(
                mixpanel,
                getApplication<FlyBarterApp>()
            )
        }
    val mixpanelTracker: EventTracker
        get() = mixpanelTrackerLazy.value

    /**
     * Single-shot loading flag shared by the bank, country, branch and send requests, so whichever
     * response arrives first turns the shared indicator off.
     */
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val errorMessage = MutableLiveData<String>()

    private val showCreatePinEvent = SingleLiveEvent<Boolean>()
    private val showPinEvent = SingleLiveEvent<Boolean>()

    private val rateConvertResult = MediatorLiveData<RatesConvertResponse>()
    private val genericResult = MediatorLiveData<GenericResponse>()
    private val beneficiariesResult = MediatorLiveData<List<Beneficiary>>()

    private val bankResult = MediatorLiveData<BankResponse>()
    private val banksList = SingleLiveEvent<List<Bank>>()
    private val singleBankEvent = SingleLiveEvent<Bank>()
    private val accountResolveResult = MediatorLiveData<AccountResolveResponse>()
    /**
     * Set to true while onAccNoEntered waits for an account lookup and to false once any response
     * arrives.
     */
    private val formVisible = MutableLiveData(false)
    /**
     * Becomes true when a conversion between two different currencies is requested and false once
     * a successful rate arrives.
     */
    private val conversionRateVisible = MutableLiveData<Boolean>()
    private val selectedBank = MutableLiveData<Bank>()
    private val countryList = MutableLiveData<CountryListResponse>()
    private val countryListEvent = MutableLiveData<CountryListResponse>()
    /**
     * Starts with an explicit null value so that its flow emits at once and does not hold back the
     * combined view state.
     */
    private val selectedBeneficiary = MutableLiveData<Beneficiary?>(null)
    private val beneficiariesEvent = SingleLiveEvent<List<Beneficiary>>()

    private val bankBranchesResult = MediatorLiveData<List<BankBranch>>()
    private val mobileVerified = MediatorLiveData<Boolean>()
    private val transferEvent = SingleLiveEvent<Boolean>()
    private val confirmTransferEvent = SingleLiveEvent<ConfirmTransferDetails>()
    private val ratesLoadingEvent = SingleLiveEvent<Boolean>()
    private val selectedBankNameEvent = SingleLiveEvent<String>()
    /**
     * Carries a one-entry map, "unverification" or "insufficient", set to true when sendMoney hits
     * one of those error codes.
     */
    private val validationErrorsEvent = SingleLiveEvent<Map<String, Boolean>>()

    /**
     * Seeded once from the wallets in prefs at construction. persistUsdWalletIfNeeded searches
     * this list.
     */
    private val walletsList = MutableLiveData<List<Wallet>?>(prefsRepository.fetchWallets())

    /**
     * Starts at 0, which the view state maps to StandardBankTransfer until setTransferData
     * supplies another type.
     */
    private val transferTypeLd = MutableLiveData<Int?>(0)
    private val selectedWalletLd = MutableLiveData<Wallet?>(prefsRepository.fetchSelectedWallet())
    /**
     * Derived from the selected wallet. getDebitCurrency falls back to reading the wallet directly
     * when this mapped value is null.
     */
    private val walletCurrencyLd = selectedWalletLd.map { it?.shortName }
    /**
     * Defaults to the currency Utils maps to the stored user's country, using "NG" when no user
     * data or country is stored.
     */
    private val recipientCurrencyLd = MutableLiveData<String>(
        Utils.getCurrencyForCountry(prefsRepository.fetchUserData()?.country ?: "NG")
    )

    /**
     * Set only by setTransferData. Its amounts, fee, rate, partner and type feed conversion,
     * validation and confirmation.
     */
    private var transferData: TransferData? = null
    private var autoChargeEnabled: Boolean = false
    /**
     * Handle of the latest rate request, cancelled before each new one.
     */
    private var conversionJob: Job? = null
    /**
     * Incremented on every rate request. Callbacks compare their own id against it so that only
     * the newest request can publish a rate.
     */
    private var conversionRequestId = 0
    /**
     * Last account-lookup failure from onAccNoEntered, cleared on a successful lookup and
     * re-raised by the account name check in validateFieldList.
     */
    private var beneficiaryError: FieldError? = null

    // Partner (type 7) transfers only list beneficiaries of the selected fintech partner
    private var filteredBeneficiariesLd: LiveData<List<Beneficiary>> =
        combine(beneficiariesResult.asFlow(), transferTypeLd.asFlow()) { beneficiaries, transferType ->
            val list = beneficiaries ?: emptyList()
            // The partner id is read from transferData when the list is emitted, not when it is
            // subscribed, so setTransferData stores transferData before it changes the type.
            if (transferType == 7) {
                list.filter { it.barterFintechpartnerId == transferData?.partner?.id }
            } else {
                // Any type other than 7, including null, passes the full list through unchanged.
                list
            }
        }.asLiveData()

    /**
     * combine emits only after each of its five flows has emitted once, and asLiveData collects
     * only while observed. Until both hold, the value stays null; setTransferData gives the
     * beneficiary and account-resolve sources their first values.
     */
    private val sendToBankViewStateLd: LiveData<BankTransferOption> = combine(
        transferTypeLd.asFlow(),
        combine(walletCurrencyLd.asFlow(), recipientCurrencyLd.asFlow()) { walletCurrency, recipientCurrency ->
            Pair(walletCurrency, recipientCurrency)
        },
        selectedBeneficiary.asFlow(),
        accountResolveResult.asFlow(),
        filteredBeneficiariesLd.map { !it.isNullOrEmpty() }.asFlow()
    ) { transferType, currencyPair, beneficiary, accountResolve, hasBeneficiaries ->
        when (transferType) {
            // Type 0 is a standard bank transfer carrying both currencies, the beneficiary, the
            // resolved account and whether any beneficiaries exist.
            0 -> BankTransferOption.StandardBankTransfer(
                currencyPair.second, currencyPair.first, beneficiary, accountResolve, hasBeneficiaries
            )
            // Type 2 is mobile money, which carries no wallet currency.
            2 -> BankTransferOption.MobileMoneyTransfer(
                currencyPair.second, beneficiary, accountResolve, hasBeneficiaries
            )
            // Type 1 is domiciliary, which carries no resolved account.
            1 -> BankTransferOption.DomiciliaryTransfer(
                currencyPair.second, currencyPair.first, beneficiary, hasBeneficiaries
            )
            // Type 7 becomes a partner transfer only when transferData holds a partner. Without
            // one it falls back to a standard transfer, as does every unlisted type.
            7 -> transferData?.partner?.let { partner ->
                BankTransferOption.PartnerFintechTransfer(
                    currencyPair.second, currencyPair.first, beneficiary, accountResolve, hasBeneficiaries, partner
                )
            } ?: BankTransferOption.StandardBankTransfer(
                currencyPair.second, currencyPair.first, beneficiary, accountResolve, hasBeneficiaries
            )
            else -> BankTransferOption.StandardBankTransfer(
                currencyPair.second, currencyPair.first, beneficiary, accountResolve, hasBeneficiaries
            )
        }
    }.asLiveData()

    /**
     * Field-level validation or lookup error whose first argument names the field, for example
     * "bank" or "beneficiary".
     */
    private val errorEvent = SingleLiveEvent<FieldError>()
    /**
     * Read once at construction, so later changes to the stored user data are not seen by the NG
     * checks and country fallbacks below.
     */
    private var userCountry: String? = prefsRepository.fetchUserData()?.country

    fun getSendToBankViewState(): LiveData<BankTransferOption> = sendToBankViewStateLd

    fun isAutoChargeEnabled() = autoChargeEnabled

    /**
     * Returns the shortName of the selected wallet, or null when no wallet is selected.
     */
    fun getDebitCurrency(): String? = (walletCurrencyLd.value ?: selectedWalletLd.value?.shortName)

    /** Applies transfer config, resets all transient state, and pre-loads beneficiaries. */
    fun setTransferData(data: TransferData?) {
        // transferData must be stored before transferTypeLd changes, because the filter and
        // view-state lambdas read the partner from it when the type emits.
        transferData = data
        transferTypeLd.value = data?.transferType
        // A null recipient currency keeps the previous one, for example the user-country default.
        data?.recipientCurrency?.let { recipientCurrencyLd.value = it }
        // Clears the previous session's rate, loading flag and resolved account. The explicit null
        // on accountResolveResult also gives that source a first value for the combined state.
        rateConvertResult.value = null
        ratesLoadingEvent.value = false
        accountResolveResult.value = null
        // Shows the cached beneficiaries for the user's country at once, before the network
        // refresh started by fetchBeneficiaries below replaces them. Without a stored country the
        // list becomes null.
        beneficiariesResult.value = prefsRepository.fetchUserData()?.country?.let {
            prefsRepository.fetchBeneficiaries(it)
        }
        loadBankList()
        fetchBeneficiaries()
        // The amount defaults to transferData.amountSent, which is already updated above. The rate
        // runs from the config's debit currency to the recipient currency.
        onAmountCurrencyEntered(currencyFrom = data?.debitCurrency, currencyTo = recipientCurrencyLd.value)
        // Drops any SendMoneyBody left from an earlier attempt, so a PIN entry cannot resend it.
        prefsRepository.saveTempSendMoneyBody(null)
    }

    /**
     * countrycode defaults to the recipient currency value, and autocharge defaults to true only
     * for type 2.
     */
    fun loadBankList(
        countrycode: String? = recipientCurrencyLd.value,
        show: Boolean = false,
        autocharge: Boolean = transferTypeLd.value == 2
    ) {
        // Partner banks are taken from the view state current at call time, so they apply only
        // once that state is already a PartnerFintechTransfer with a non-empty bank list.
        val partnerBanks =
            (sendToBankViewStateLd.value as? BankTransferOption.PartnerFintechTransfer)?.partner?.banks
        if (partnerBanks.isNullOrEmpty()) {
            loadAbroadBanks(countrycode, show, autocharge)
        } else {
            emitBanks(show, partnerBanks.normalize())
        }
        // Recorded after the load starts and read back through isAutoChargeEnabled when a send is
        // tracked.
        autoChargeEnabled = autocharge
    }

    /**
     * Missing partner bank codes or names become empty strings, so the Bank fields are never null.
     */
    fun List<FintechBank>.normalize(): List<Bank> = map { bank ->
        Bank(bank.id, bank.bankCode ?: "", bank.bankName ?: "")
    }

    fun routeToPinScreen() {
        val savedData = prefsRepository.fetchUserData()
        savedData?.let {
            // An empty user list counts as no PIN. Without user data, no PIN screen is requested.
            if (savedData.user.firstOrNull()?.transactionPin == null) {
                // Exactly one of the two PIN events fires per call, and the chosen screen is
                // expected to end in submitTransactionPin.
                showCreatePinEvent.value = true
            } else {
                showPinEvent.value = true
            }
        }
    }

    /**
     * A single bank is always pushed as a preselection, even when show is false. A list is pushed
     * only when show is true and there are two or more banks. Example: show false with 3 banks
     * emits nothing, and an empty list emits nothing either way.
     */
    private fun emitBanks(show: Boolean, banks: List<Bank>) {
        if (banks.size == 1) singleBankEvent.value = banks.first()
        if (show && banks.size > 1) banksList.value = banks
    }

    fun restoreTempBeneficiary() {
        // Reading then clearing makes the temp beneficiary one-shot, so a second call sets the
        // selection to whatever prefs now return.
        selectedBeneficiary.value = prefsRepository.fetchTempBeneficiary()
        prefsRepository.saveTempBeneficiary(null)
    }

    fun resetSelectedBeneficiary() {
        selectedBeneficiary.value = null
    }

    fun setSelectedBeneficiary(beneficiary: Beneficiary?) {
        selectedBeneficiary.value = beneficiary
    }

    fun getTempBeneficiary() = prefsRepository.fetchTempBeneficiary()
    fun getValidationErrorsEvent() = validationErrorsEvent
    fun getConfirmTransferEvent() = confirmTransferEvent
    fun getShowCreatePinEvent() = showCreatePinEvent
    fun getShowPinEvent() = showPinEvent
    fun getRatesLoadingEvent() = ratesLoadingEvent
    fun getConversionRateVisible() = conversionRateVisible
    fun getFormVisible() = formVisible
    fun getListCountry() = countryList
    fun getSelectedBankNameEvent() = selectedBankNameEvent
    fun getBanksList() = banksList
    fun getSingleBankEvent() = singleBankEvent
    fun getBankBranches() = bankBranchesResult
    fun getCountryListForm() = countryListEvent
    fun getSelectedBeneficiary() = selectedBeneficiary
    fun getBeneficiariesEvent() = beneficiariesEvent
    fun getBankResult() = bankResult
    fun getBeneficiaries() = beneficiariesResult
    fun getTransferEvent() = transferEvent
    fun getMobileVerified() = mobileVerified
    fun getErrorMessage() = errorMessage
    fun getAccountResolveResult() = accountResolveResult
    /**
     * Returns the selected bank's swiftCode, not the bank, and is null until onBankSelected has
     * stored a bank.
     */
    fun getSelectedBank(): String? = selectedBank.value?.swiftCode
    fun getLoadingEvent() = loadingEvent
    fun getRateConvertResult() = rateConvertResult
    fun getTransferType(): Int? = transferTypeLd.value
    fun getRecipientCurrency() = recipientCurrencyLd
    fun getErrorEvent() = errorEvent
    fun getGenericResult() = genericResult

    fun onPlaidAccountLinked(account: PlaidUSAccount, amount: String) {
        // Fills the account positionally with currency USD and country US. The blank slots hold no
        // routing, swift, bank address or bank code, and account.id goes last.
        val beneficiary = SendMoneyBodyAccount(
            "USD",
            account.accountNumber,
            "US",
            "",
            "",
            account.name,
            account.officialName,
            "",
            "",
            amount,
            "",
            account.id
        )

        // The transaction pin is blank here; submitTransactionPin fills it in after the PIN
        // screen.
        val sendMoneyBody = SendMoneyBody(
            "USD",
            amount,
            null,
            "",
            null,
            "account",
            beneficiary
        )

        // Must be saved before the PIN event fires, since the PIN flow reads the body back from
        // prefs.
        prefsRepository.saveTempSendMoneyBody(sendMoneyBody)

        val savedData = prefsRepository.fetchUserData()
        savedData?.let {
            if (savedData.user.firstOrNull()?.transactionPin == null) {
                showCreatePinEvent.value = true
            } else {
                showPinEvent.value = true
            }
        }
    }

    fun fetchAccountName(
        accNo: String, code: String, currency: String? = recipientCurrencyLd.value,
        auto: Boolean = false
    ) {
        // Only NGN numbers of at least 10 characters are resolved. Example: "012345678" has 9
        // characters, so nothing is requested and the last resolved account stays.
        if (accNo.length >= 10 && currency == "NGN") {
            viewModelScope.launch {
                accountResolveResult.addSource(
                    networkRepository.fetchAccountName(code, accNo, currency)
                ) {
                    // Only SUCCESS with data updates the result. Errors and other statuses leave
                    // the previous resolved account in place.
                    it?.let { data ->
                        when (data.status) {
                            Status.SUCCESS -> {
                                data.data?.let { resolvedAccount ->
                                    accountResolveResult.value = resolvedAccount
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    // takes the amount and the currencies to convert between
    // and fetches the conversion rate
    fun onAmountCurrencyEntered(
        amount: String? = transferData?.amountSent?.toString(),
        currencyFrom: String? = getDebitCurrency(),
        currencyTo: String? = prefsRepository.fetchSelectedWalletCurrency()
    ) {
        // Equal currencies never set the flag here, so it keeps whatever value it had before.
        if (currencyFrom != currencyTo) {
            conversionRateVisible.value = true
        }
        // Cleared at once so that observers stop showing the rate for the previous amount while
        // the new one loads.
        rateConvertResult.value = null
        conversionJob?.cancel()
        ratesLoadingEvent.value = true
        // Example: call A gets id 1 and call B gets id 2. When A's response arrives, 1 != 2, so it
        // is dropped, even if its source was attached before A's job was cancelled.
        val requestId = ++conversionRequestId

        conversionJob = viewModelScope.launch {
            rateConvertResult.addSource(
                networkRepository.getCreditRate(
                    RateConvertBody(currencyFrom, currencyTo, amount)
                ),
            ) {
                it?.let { data ->
                    if (requestId != conversionRequestId) return@addSource
                    // Any non-null resource of the current request, whatever its status, turns the
                    // rate loading flag off.
                    ratesLoadingEvent.value = false
                    when (data.status) {
                        Status.SUCCESS -> {
                            data.data?.let { ratesConvertData ->
                                conversionRateVisible.value = false

                                // USD debits get a note with an HTML bold tag, which the UI is
                                // expected to render. Every other currency gets an empty note.
                                val note = if (currencyFrom == "USD")
                                    "Your transfer would take up to <b>3 business days</b> to reflect in your account" else ""

                                // copy keeps the server data and adds only the extra message.
                                rateConvertResult.value = ratesConvertData.copy(_TempExtraMsg = note)
                            }
                        }
                        // An error clears the rate, so observers see no rate rather than a stale
                        // one.
                        Status.ERROR -> rateConvertResult.value = null
                        else -> {}
                    }
                }
            }
        }
    }

    fun trackTransferDismissed() {
        // Only pushes queued analytics events; no transfer state is changed.
        mixpanelTracker.flush()
    }

    fun onTransferConfirmed() {
        routeToPinScreen()
    }

    /**
     * Retries the saved transfer after a card result: [Activity.RESULT_OK] keeps the
     * auto-charge option unset, result code 1111 enables it.
     */
    fun onActivityResultCode(resultCode: Int) {
        // RESULT_OK resends with autoCharge cleared to null. Any code other than these two sends
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            updateAutoCharge()
        } else if (resultCode == 1111) {
            updateAutoCharge(true)
        }
    }

    fun submitTransactionPin(pin: String?) {
        // Does nothing when pin is null or no body is saved.
        pin?.let {
            prefsRepository.fetchTempSendMoneyBody()?.let { tempSendMoneyBody ->
                tempSendMoneyBody.transactionPin = it
                // The pin is set on the fetched body object and that object is sent; the loading
                // flag turns off on the first non-LOADING status.
                loadingEvent.value = true
                viewModelScope.launch {
                    genericResult.addSource(
                        networkRepository.sendMoney(tempSendMoneyBody)
                    ) { resource ->
                        resource?.let { data ->
                            if (data.status != Status.LOADING) loadingEvent.value = false
                            when (data.status) {
                                Status.SUCCESS -> genericResult.value = data.data
                                // An error reaches genericResult only when the response carries a
                                // body, so the UI can show the server's error response. An error
                                // without a body only ends loading.
                                Status.ERROR -> data.data?.let { genericResponse ->
                                    genericResult.value = genericResponse
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Updates the auto-charge option of the saved [SendMoneyBody] and sends it again.
     */
    fun updateAutoCharge(autoCharge: Boolean? = null) {
        // No saved body means no request and no loading indicator.
        prefsRepository.fetchTempSendMoneyBody()?.let { tempSendMoneyBody ->

            tempSendMoneyBody.autoCharge = autoCharge

            // The loading flag turns off on the first non-LOADING status. The result handling
            // below matches submitTransactionPin's.
            loadingEvent.value = true
            viewModelScope.launch {
                genericResult.addSource(
                    networkRepository.sendMoney(tempSendMoneyBody)
                ) { resource ->
                    resource?.let { data ->
                        if (data.status != Status.LOADING) loadingEvent.value = false
                        when (data.status) {
                            Status.SUCCESS -> genericResult.value = data.data
                            Status.ERROR -> data.data?.let { genericResponse ->
                                genericResult.value = genericResponse
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun loadCountries(showOnFetching: Boolean = true) {
        // A cached list is re-emitted with its show flag updated. This changes the same object
        // held in countryList, so the flag stays on the cache too.
        if (countryList.value != null) {
            val cachedCountryList = countryList.value
            cachedCountryList?.show = showOnFetching
            countryListEvent.value = cachedCountryList
        } else {
            if (showOnFetching) loadingEvent.value = true
            viewModelScope.launch {
                // Suspends until the first non-LOADING resource, so a single success or error
                // decides the outcome.
                val data = networkRepository.fetchCountries().asFlow().first { it.status != Status.LOADING }
                if (showOnFetching) loadingEvent.value = false
                // On an error nothing is emitted beyond ending the loading state. With
                // showOnFetching false, a success only fills the cache silently.
                if (data.status == Status.SUCCESS) {
                    data.data?.let { countryData ->
                        countryList.value = countryData
                        if (showOnFetching) countryListEvent.value =
                            countryData.also { it.show = true }
                    }
                }
            }
        }
    }

    private fun loadAbroadBanks(
        countrycode: String?,
        show: Boolean,
        autocharge: Boolean
    ) {
        // With show set, cached banks for the code are displayed at once, and the spinner is shown
        // only when the cache is empty.
        if (show) {
            val banks = if (countrycode != null) prefsRepository.fetchAbroadBanks(countrycode) else null
            if (!banks.isNullOrEmpty()) {
                emitBanks(show, banks)
            } else {
                loadingEvent.value = true
            }
        }
        // The network fetch runs every time, even after a cache hit, so on success emitBanks can
        // fire a second time with fresh data.
        viewModelScope.launch {
            bankResult.addSource(
                networkRepository.fetchAbroadBanks(countrycode, autocharge)
            ) {
                // Loading turns off on any non-null resource, including when show was false and no
                // spinner was shown.
                it?.let { data ->
                    loadingEvent.value = false
                    when (data.status) {
                        Status.SUCCESS -> {
                            data.data?.banks?.let { banks ->
                                emitBanks(show, banks)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun onBeneficiarySelected(beneficiary: Beneficiary, amount: String, currency: String) {
        // Builds and saves a body for the picked beneficiary straight away, using the given
        // currency for both the body and the account.
        mixpanelTracker.trackEvent("sendmoney-sendmoney abroad recipient selected")
        val account = SendMoneyBodyAccount(
            currency,
            beneficiary.accountNumber,
            beneficiary.country,
            beneficiary.routingNumber,
            beneficiary.swiftCode,
            beneficiary.name,
            beneficiary.bankName,
            beneficiary.bankAddress,
            beneficiary.bankCode,
            amount,
            beneficiary.branchCode,
            beneficiaryAddress = beneficiary.beneficiaryAddress
        )
        val sendMoneyBody = SendMoneyBody(currency, amount, "", "", null, "account", account)
        // Example: a GH user sending to an NG beneficiary gets "DT", while an NG user or a non-NG
        // beneficiary gets null.
        sendMoneyBody.account?.transferType =
            if (userCountry != "NG" && beneficiary.country == "NG") "DT" else null
        prefsRepository.saveTempSendMoneyBody(sendMoneyBody)
        // Emits an empty string when the beneficiary has no bank name, so observers always get a
        // value.
        selectedBankNameEvent.value = beneficiary.bankName ?: ""
    }

    fun onBankSelected(currency: String, bank: Bank) {
        // Stored before the mobile check, so every currency records the bank.
        selectedBank.value = bank
        bank.isMobileVerified?.let {
            // Only these five currencies pass the bank's mobile-verified flag on, and only when
            // the flag is not null.
            if (currency in listOf("GHS", "UGX", "ZMW", "TZS", "RWF")) {
                mobileVerified.value = it
            }
        }
    }

    fun onBankBranchSelected(bank: Bank) {
        // A bank without an id returns before the loading indicator starts.
        val id = bank.id ?: return
        loadingEvent.value = true
        viewModelScope.launch {
            // The branch response is attached to mobileVerified but written to bankBranchesResult,
            // so it is delivered only while mobileVerified has an active observer.
            mobileVerified.addSource(
                networkRepository.fetchBankBranches(id)
            ) {
                it?.let { bankData ->
                    loadingEvent.value = false
                    when (bankData.status) {
                        Status.SUCCESS -> {
                            bankData.data?.let { data ->
                                bankBranchesResult.value = data.data
                            }
                        }
                        Status.ERROR -> {
                            // On an error the message is parsed out of the error body and the
                            // branch list keeps its old value.
                            errorMessage.value = Utils.parseErrorBody(bankData.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Validates all inputs, creates a `SendMoneyBody` and saves it to shared prefs
     *
     */
    fun submitTransfer(
        selectedRecipientBank: Bank?,
        selectedBankBranch: BankBranch?, selectedCountry: CountryListResponseData?, accountNumber: String?,
        accountName: String?, routingNumber: String?, swiftCode: String?,
        bankName: String?, recipientAddress: String?, bankAddress: String?,
        selectedBeneficiary: Beneficiary?, saveBeneficiary: String?, purpose: String?,
        amountToCollectStr: String?
    ) {
        // Strips grouping commas, so "1,250.50" becomes "1250.50". A null input falls back to
        // transferData.amountReceived.
        val amountToCollect = amountToCollectStr?.replace(",", "")
            ?: transferData?.amountReceived?.toString()
        // validateForm emits at most one errorEvent and returns false at the first failing field,
        // and then nothing is saved.
        if (!validateForm(
                selectedRecipientBank,
                selectedBankBranch,
                selectedCountry,
                accountNumber,
                accountName,
                routingNumber,
                swiftCode,
                bankName,
                recipientAddress,
                bankAddress,
                selectedBeneficiary,
                saveBeneficiary,
                purpose,
                amountToCollect
            )
        ) return

        // Falls back to the selected wallet when the config has no debit currency. Here it is used
        // only to derive the beneficiary country.
        val debitCurrency = transferData?.debitCurrency ?: getDebitCurrency()
        val recipientCurrency = recipientCurrencyLd.value
        val sendMoneyBody = SendMoneyBody(
            recipientCurrency,
            amountToCollect,
            purpose,
            "",
            null,
            "account",
            null,
            saveBeneficiary
        ).apply {
            // A selected beneficiary takes precedence over every typed field, and a missing branch
            // code falls back to its bank code.
            if (selectedBeneficiary != null) {
                account = SendMoneyBodyAccount(
                    recipientCurrency,
                    selectedBeneficiary.accountNumber,
                    selectedBeneficiary.country,
                    selectedBeneficiary.routingNumber,
                    selectedBeneficiary.swiftCode,
                    selectedBeneficiary.name,
                    selectedBeneficiary.bankName,
                    selectedBeneficiary.bankAddress,
                    selectedBeneficiary.bankCode,
                    amountToCollect,
                    selectedBeneficiary.branchCode ?: selectedBeneficiary.bankCode,
                    partnerId = selectedBeneficiary.barterFintechpartnerId
                )
            } else {
                // Order: the selected country, then the user's country, then the first two letters
                // of the debit currency. Example: "GHS" gives "GH".
                val beneficiaryCountry = selectedCountry?.shortName
                    ?: userCountry
                    ?: debitCurrency?.substring(0..1)

                // The picked bank's name wins over the typed bank name, and the bank address falls
                // back to the recipient address.
                val newAccount = SendMoneyBodyAccount(
                    recipientCurrency,
                    accountNumber,
                    beneficiaryCountry,
                    routingNumber,
                    swiftCode,
                    accountName,
                    selectedRecipientBank?.name ?: bankName,
                    bankAddress ?: recipientAddress,
                    selectedRecipientBank?.code,
                    amountToCollect,
                    selectedBankBranch?.branchCode,
                    beneficiaryAddress = recipientAddress,
                    partnerId = transferData?.partner?.id
                )

                // US is checked first, so a US country always uses the SWIFT code as bank code,
                // even if US is also in supportedCurrencies.
                if (selectedCountry?.shortName == "US") {
                    newAccount.bankCode = swiftCode
                } else if (selectedCountry?.shortName in supportedCurrencies) {
                    newAccount.bankCode = routingNumber
                }
                account = newAccount
            }

            // track branch code for MoMo transactions
            if (selectedRecipientBank?.isMobileVerified == true) {
                // For a mobile-verified bank, the bank's code replaces whatever branch code was
                // set above, beneficiary branch codes included.
                account?.branchCode = selectedRecipientBank.code
            }

            // Unlike the local fallback above, this takes only the config's debit currency, so it
            // can stay null.
            this.debitCurrency = transferData?.debitCurrency

            account?.also {
                // Types 1 and 3 are marked "DT". Every other type, including null, resets
                // transferType to null.
                it.transferType = when (transferData?.transferType) {
                    1 -> "DT"
                    3 -> "DT"
                    else -> null
                }
            }

            if (account?.transferType == "DT") {
                // A "DT" account switches the body's recipient currency to USD, whatever the
                // recipient currency was.
                this.recipientCurrency = "USD"
            }
        }
        // Saved before routing, since both the confirmation step and the PIN flow read it back
        // from prefs.
        prefsRepository.saveTempSendMoneyBody(sendMoneyBody)

        when (sendToBankViewStateLd.value) {
            is BankTransferOption.StandardBankTransfer,
            is BankTransferOption.DomiciliaryTransfer -> {
                // Standard and domiciliary transfers show a confirmation sheet first. Partner,
                // mobile money and a null state go straight to the PIN screen.
                buildConfirmDetails(sendMoneyBody, selectedRecipientBank)
            }
            is BankTransferOption.PartnerFintechTransfer -> {
                routeToPinScreen()
            }
            else -> {
                routeToPinScreen()
            }
        }
    }

    /**
     * Saves the [SendMoneyBody] to shared prefs, then either triggers [transferEvent]
     * or shows the transfer confirmation details.
     */
    fun prepareTransfer(
        accNo: String, currency: String, selectedBeneficiary: Beneficiary?,
        amount: String, selectedBankInternational: Bank?, purpose: String,
        selectedCountry: CountryListResponseData?,
        accountName: String?, saveBeneficiary: String?,
        branchCode: String?, bankAddress: String? = null,
        fetchPartner: Boolean = false, autoCharge: Boolean = false
    ) {
        // Starts with a blank pin; the PIN step fills it in before the body is sent.
        val transactionPin = ""
        val transactionDesc = purpose
        val transactionType = "account"

        val sendMoneyBody = SendMoneyBody(
            currency,
            amount,
            transactionDesc,
            transactionPin,
            null,
            transactionType,
            null,
            saveBeneficiary,
            autoCharge = autoCharge
        ).apply {
            if (selectedBeneficiary != null) {
                // Beneficiary accounts carry no routing number, SWIFT code or bank address here,
                // and a missing branch code falls back to the bank code.
                account = SendMoneyBodyAccount(
                    currency,
                    selectedBeneficiary.accountNumber,
                    selectedBeneficiary.country,
                    null,
                    null,
                    selectedBeneficiary.name,
                    selectedBeneficiary.bankName,
                    null,
                    selectedBeneficiary.bankCode,
                    amount,
                    selectedBeneficiary.branchCode ?: selectedBeneficiary.bankCode
                )

            } else {

                // The user's country wins; otherwise the first two letters of the currency are
                // used, for example "GHS" gives "GH".
                val beneficiaryCountry = userCountry ?: currency.substring(0..1)
                account = SendMoneyBodyAccount(
                    currency,
                    accNo,
                    beneficiaryCountry,
                    null,
                    null,
                    accountName,
                    null,
                    bankAddress,
                    selectedBankInternational?.code,
                    amount,
                    branchCode ?: selectedBankInternational?.code
                )

            }
            // track branch code for MoMo transactions
            if (selectedBankInternational?.isMobileVerified == true) {
                account?.branchCode = selectedBankInternational.code
            }

            // The two sources differ: the live transfer type decides for 1, and the stored config
            // decides for 3.
            if (transferTypeLd.value == 1 || transferData?.transferType == 3) {
                account?.transferType = "DT"
            }
        }

        prefsRepository.saveTempSendMoneyBody(sendMoneyBody)

        // With fetchPartner the screen is told to continue through transferEvent and no
        // confirmation is built.
        if (fetchPartner) {
            mixpanelTracker.trackEvent("sendmoney-sendmoney abroad recipient selected")
            transferEvent.value = true
        } else {
            buildConfirmDetails(sendMoneyBody, selectedBankInternational)
        }
    }

    private fun buildConfirmDetails(sendMoneyBody: SendMoneyBody, selectedRecipientBank: Bank?) {
        // Values come from transferData first, then from the body and the wallet, so the sheet
        // reflects the configured amounts rather than re-deriving them.
        val debitCurrency = transferData?.debitCurrency ?: getDebitCurrency()
        val amountSent = transferData?.amountSent ?:
            (sendMoneyBody.transactionAmount?.toDoubleOrNull())
        // Example: amountSent 100.0 and fee 2.5 give "USD " followed by formatAmount(102.5). A
        // null fee adds 0.0.
        val youSend =
            "$debitCurrency ${Utils.formatAmount(amountSent?.plus(transferData?.fee ?: 0.0))}"
        val userAmountReceived =
            "${sendMoneyBody.account?.currency} ${Utils.formatAmount(transferData?.amountReceived?.toString())}"
        // Only a fee of exactly 0.0 reads "Free". Any other value, null included, is formatted
        // after the debit currency.
        val fee = if (transferData?.fee == 0.0) "Free"
              else "$debitCurrency ${Utils.formatAmount(transferData?.fee?.toString())}"
        val beneficiary = sendMoneyBody.account?.beneficiaryName?.capitalizeWords() ?: "Recipient"
        // Splits on comma, period or space. Example: "John Doe" gives "John" and the fallback
        // "Recipient" stays whole.
        val firstName = beneficiary.split(Regex("[,. ]")).first()

        val list = mutableListOf<ReceiptItem>()

        // Partner and standard transfers get three rows; domiciliary transfers add bank name,
        // account number and SWIFT rows first. Any other state leaves the list empty.
        when (sendToBankViewStateLd.value) {
            is BankTransferOption.StandardBankTransfer,
            is BankTransferOption.PartnerFintechTransfer -> {
                list.add(ReceiptItem("You send exactly", youSend))
                list.add(ReceiptItem("$firstName gets", userAmountReceived))
                list.add(ReceiptItem("Fee", fee))
            }

            is BankTransferOption.DomiciliaryTransfer -> {
                val bankName = sendMoneyBody.account?.beneficiaryBankName ?: selectedRecipientBank?.name
                list.add(ReceiptItem("Bank name", bankName))
                list.add(ReceiptItem("Account number", sendMoneyBody.account?.accountNumber))
                list.add(ReceiptItem("Swift/BIC Code", sendMoneyBody.account?.swiftCode))
                list.add(ReceiptItem("You send exactly", youSend))
                list.add(ReceiptItem("$firstName gets", userAmountReceived))
                list.add(ReceiptItem("Fee", fee))
            }

            else -> {}
        }

        // The arrival note is shown only for type 1.
        val arrivalMsg = if (getTransferType() == 1) "⚡️  Usually arrives within 2 days" else null
        // Example: USD debit to NGN at rate 1500.0 reads "Conversion rate: 1 USD = 1500.0 NGN".
        // Equal currencies give no rate text.
        val rateText = if (debitCurrency != recipientCurrencyLd.value) {
            "Conversion rate: 1 $debitCurrency = " +
                "${transferData?.rate} ${recipientCurrencyLd.value}"
        } else null
        confirmTransferEvent.value = ConfirmTransferDetails(
            list,
            beneficiary,
            rateText,
            arrivalMsg
        )
    }

    private fun validateForm(
        selectedRecipientBank: Bank?,
        selectedBankBranch: BankBranch?,
        selectedCountry: CountryListResponseData?,
        accountNumber: String?,
        accountName: String?,
        routingNumber: String?,
        swiftCode: String?,
        bankName: String?,
        recipientAddress: String?,
        bankAddress: String?,
        selectedBeneficiary: Beneficiary?,
        saveBeneficiary: String?,
        purpose: String?,
        amountToSendStr: String?
    ): Boolean {
        // The list order is the check order, because validateFieldList stops at the first failure.
        val fieldsToCheck = when (val option = sendToBankViewStateLd.value) {
            is BankTransferOption.StandardBankTransfer -> when (option.recipientCurrency) {
                "EUR" -> emptyList()
                "GBP" -> emptyList()
                "NGN" -> listOf("bank", "account number", "account name")
                "USD" -> emptyList()
                else -> mutableListOf("bank", "account number", "account name").apply {
                    // Example: GHS gives "bank", "bank branch", "account number", "account name",
                    // so a missing branch is reported before the account number.
                    if (option.recipientCurrency == "GHS") add(1, "bank branch")
                }
            }
            is BankTransferOption.PartnerFintechTransfer -> listOf("amount", "bank", "account number", "account name")
            is BankTransferOption.MobileMoneyTransfer -> listOf("amount", "bank", "phone number", "account name")
            is BankTransferOption.DomiciliaryTransfer -> listOf(
                "bank",
                "account number",
                "account name",
                "swift or bic code",
                "recipient address"
            )
            // A state that has not emitted yet checks nothing, so validation passes.
            null -> emptyList()
        }

        return validateFieldList(
            fieldsToCheck,
            selectedRecipientBank,
            selectedBankBranch,
            selectedCountry,
            accountNumber,
            accountName,
            routingNumber,
            swiftCode,
            bankName,
            recipientAddress,
            bankAddress,
            selectedBeneficiary,
            saveBeneficiary,
            purpose,
            amountToSendStr
        )
    }

    private fun clearBeneficiaryDetails() {
        // Drops the incomplete beneficiary so that the user re-enters the details by hand. The
        // field error emitted right after it follows the beneficiary error.
        setSelectedBeneficiary(null)
        errorEvent.value = FieldError(
            "beneficiary",
            "Selected Beneficiary details are incomplete. Please fill in the details manually."
        )
    }

    private fun validateFieldList(
        fieldsToCheck: List<String>, selectedRecipientBank: Bank?, selectedBankBranch: BankBranch?,
        selectedCountry: CountryListResponseData?, accountNumber: String?, accountName: String?,
        routingNumber: String?, swiftCode: String?, bankName: String?, recipientAddress: String?,
        bankAddress: String?, selectedBeneficiary: Beneficiary?, saveBeneficiary: String?,
        purpose: String?, amountToSendStr: String?
    ): Boolean {
        // Each branch returns false on its first failure, so only one field error is ever emitted
        // per call.
        var validInput = true
        for (fieldName in fieldsToCheck) {
            when (fieldName) {
                "amount" -> {
                    // Passes when the typed amount parses as a number or the config already has an
                    // amountSent.
                    if (amountToSendStr?.toDoubleOrNull() == null && transferData?.amountSent == null) {
                        errorEvent.value = FieldError(fieldName, "Please enter a valid amount to send")
                        validInput = false
                        return validInput
                    }
                }
                "phone number" -> {
                    // The number is formatted against the user's country, with blanks when account
                    // number or country is missing.
                    val phoneE164 = Utils.formatPhoneE164(app, accountNumber ?: "", userCountry ?: "")

                    // A selected beneficiary's stored account number is accepted in place of a
                    // valid typed number.
                    if (phoneE164 == null && selectedBeneficiary?.accountNumber.isNullOrEmpty()) {
                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        errorEvent.value = FieldError(fieldName, "Please enter a valid mobile money number")
                        validInput = false
                        return validInput
                    }
                }
                "bank branch" -> {
                    // Either a picked branch or the beneficiary's branch code satisfies this
                    // check.
                    if (selectedBankBranch == null && selectedBeneficiary?.branchCode.isNullOrEmpty()) {
                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        errorEvent.value = FieldError(fieldName, "Please select a bank branch")
                        validInput = false
                        return validInput
                    }
                }
                "swift or bic code" -> {
                    // Blank typed codes count as missing; the beneficiary's SWIFT code can still
                    // satisfy the check.
                    if (swiftCode.isNullOrBlank() && selectedBeneficiary?.swiftCode.isNullOrEmpty()) {
                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        errorEvent.value = FieldError(fieldName, "Please enter a valid SWIFT/BIC code")
                        validInput = false
                        return validInput
                    }
                }
                "bank" -> {
                    // Either a picked bank or the beneficiary's bank code satisfies this check.
                    if (selectedRecipientBank == null && selectedBeneficiary?.bankCode.isNullOrEmpty()) {
                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        // Type 2 reports the missing choice as a mobile money operator instead of
                        // a bank.
                        val errorMessage = if (transferTypeLd.value == 2) {
                            "Please select a mobile money operator"
                        }
                        else "Please select a bank"
                        errorEvent.value = FieldError(fieldName, errorMessage)
                        validInput = false
                        return validInput
                    }
                }
                "account number" -> {
                    if (accountNumber.isNullOrEmpty() && selectedBeneficiary?.accountNumber.isNullOrEmpty()) {
                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        errorEvent.value = FieldError(fieldName, "Please enter a valid account number")
                        validInput = false
                        return validInput
                    }
                }
                "account name" -> {
                    // Fails only when there is no resolved name, no beneficiary name and no typed
                    // name.
                    if (accountResolveResult.value?.accountname == null &&
                        selectedBeneficiary?.name.isNullOrEmpty() &&
                        accountName.isNullOrEmpty()
                    ) {
                        var errorMessage = "Please enter a valid account number"
                        // For NGN without an account number, a selected beneficiary changes the
                        // message to "Invalid beneficiary selected". Otherwise the default message
                        // stays.
                        if (recipientCurrencyLd.value == "NGN") {
                            if (accountNumber == null || !accountName.isNullOrBlank()) {
                                if (selectedBeneficiary != null) {
                                    errorMessage = "Invalid beneficiary selected"
                                }
                            } else {
                                // When an account number was typed, the last lookup failure from
                                // onAccNoEntered is re-emitted as is, without clearing the
                                // beneficiary.
                                val error = beneficiaryError
                                if (error != null) {
                                    errorEvent.value = error
                                    validInput = false
                                    return validInput
                                }
                                errorMessage = "Please specify a beneficiary name"
                            }
                        } else {
                            errorMessage = "Please specify a beneficiary name"
                        }

                        if (selectedBeneficiary != null) {
                            clearBeneficiaryDetails()
                        }
                        errorEvent.value = FieldError(fieldName, errorMessage)
                        validInput = false
                        return validInput
                    }
                    // Type 1 also needs at least two space-separated words. The beneficiary's name
                    // is tried first, then the typed name. Example: "Ada" has 1 part and fails,
                    // "Ada Obi" passes.
                    if (getTransferType() == 1) {
                        val beneficiaryNameParts = selectedBeneficiary?.name?.split(" ")?.size ?: 0
                        if (beneficiaryNameParts < 2) {
                            val accountNameParts = accountName?.split(" ")?.size ?: 0
                            if (accountNameParts < 2) {
                                if (selectedBeneficiary != null) {
                                    clearBeneficiaryDetails()
                                }
                                errorEvent.value = FieldError(fieldName, "Please enter both a name and a surname.")
                                validInput = false
                                return validInput
                            }
                        }
                    }
                }
                "recipient address" -> {
                    // Fails only when nothing is typed, a beneficiary is selected and its address
                    // is present but blank. A null beneficiary address, or no beneficiary, passes.
                    if (recipientAddress.isNullOrBlank() && selectedBeneficiary != null) {
                        val beneficiaryAddress = selectedBeneficiary.beneficiaryAddress
                        if (beneficiaryAddress != null && beneficiaryAddress.isBlank()) {
                            clearBeneficiaryDetails()
                            errorEvent.value = FieldError(fieldName, "Please specify the beneficiary address")
                            validInput = false
                            return validInput
                        }
                    }
                }
            }
        }
        return validInput
    }

    fun fetchBeneficiaries() {
        viewModelScope.launch {
            // The boolean flag passed to the repository is false only for type 1.
            beneficiariesResult.addSource(networkRepository.fetchBeneficiaries(getTransferType() != 1)) {
                it?.let { data ->
                    when (data.status) {
                        Status.SUCCESS -> {
                            // A successful response replaces the list shown, even when it has no
                            // beneficiaries, and only a non-null list is cached under the user's
                            // country.
                            val beneficiaries = data.data?.beneficiaries
                            prefsRepository.fetchUserData()?.country?.let { country ->
                                if (beneficiaries != null) {
                                    prefsRepository.saveBeneficiaries(country, beneficiaries)
                                }
                            }
                            beneficiariesResult.value = beneficiaries
                        }
                        // FAILURE only ends loading and keeps the cached list shown. ERROR is
                        // ignored.
                        Status.FAILURE -> loadingEvent.value = false
                        else -> {}
                    }
                }
            }
        }
    }

    fun saveBeneficiaries() {
        // Uses the partner-filtered list. Nothing is saved or emitted while that list has no value
        // yet.
        filteredBeneficiariesLd.value?.let { beneficiaries ->
            prefsRepository.saveTempBeneficiaries(beneficiaries)
            beneficiariesEvent.value = beneficiaries
        }
    }

    private fun persistUsdWalletIfNeeded() {
        // For USD transfers, persist the USD wallet as the selected wallet
        if (getTransferType() == 1 && selectedWalletLd.value?.shortName != "USD") {
            // Saves every USD wallet in the list, so with several the last one stays selected.
            // selectedWalletLd itself is not updated.
            walletsList.value?.let { wallets ->
                for (wallet in wallets) {
                    if (wallet.shortName == "USD") {
                        prefsRepository.saveSelectedWallet(wallet)
                    }
                }
            }
        }
    }

    /**
     * Maps a wallet to its short name, with an empty string when the wallet or its name is null.
     */
    class WalletShortNameMapper : Function<Wallet?, String> {
        override fun apply(wallet: Wallet?) = wallet?.shortName ?: ""
    }

    /**
     * Maps a list to whether it has any elements.
     */
    class NonEmptyListMapper : Function<List<*>?, Boolean> {
        override fun apply(list: List<*>?) = list!!.isNotEmpty()
    }

    private fun fetchCountry(withLoading: Boolean) {
        viewModelScope.launch {
            // The country response is attached to genericResult, so it is delivered only while
            // genericResult is observed.
            genericResult.addSource(networkRepository.fetchCountries()) {
                it?.let { result ->
                    if (withLoading) {
                        loadingEvent.value = false
                    }

                    when (result.status) {
                        Status.SUCCESS -> {
                            // A success fills both the cache and the event, with show set to
                            // withLoading.
                            result.data?.apply {
                                this.show = withLoading
                                countryList.value = this
                                countryListEvent.value = this
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.parseErrorBody(result.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun makeBankRequest(
        currency: String?,
        withLoading: Boolean,
        justNames: Boolean
    ) {
        viewModelScope.launch {
            // Uses the user's country, then the first two letters of the currency, then "NG".
            val countryCode = userCountry ?: currency?.substring(0..1) ?: "NG"

            bankResult.addSource(networkRepository.fetchBanks(countryCode)) {
                it?.let { result ->
                    loadingEvent.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { bankResponse ->
                                bankResponse.show = withLoading
                                currency?.let { bankResponse.currency = currency }
                                // Banks are sorted by name before filtering, so the filtered list
                                // keeps that order.
                                bankResponse.banks = bankResponse.banks.sortedBy { it.name }
                                val banks = arrayListOf<Bank>()

                                // Only mobile-verified banks when justNames is set, otherwise only the others
                                for (bank in bankResponse.banks) {
                                    // A null flag counts as not verified. Example: a bank whose
                                    // isMobileVerified is null is left out when justNames is true
                                    // and kept otherwise.
                                    val addBank = if (justNames) {
                                        bank.isMobileVerified ?: false
                                    } else {
                                        bank.isMobileVerified?.not() ?: true
                                    }
                                    if (addBank) {
                                        banks.add(bank)
                                    }
                                }

                                bankResponse.banks = banks
                                // The filtered list is cached, shown through emitBanks and then
                                // published on bankResult.
                                prefsRepository.saveAbroadBanks(bankResponse)
                                emitBanks(withLoading, bankResponse.banks)
                                bankResult.value = bankResponse
                            }
                        }

                        Status.ERROR -> {
                            // An error clears bankResult.
                            bankResult.value = null
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun onAccNoEntered(
        accountBank: String,
        accountNumber: String,
        recipientCountry: String?,
        shouldHandleError: Boolean
    ) {
        viewModelScope.launch {
            // Uses the user's country, then the first two letters of recipientCountry, then "NG".
            val countryCode = userCountry ?: recipientCountry?.substring(0..1) ?: "NG"
            val request = AccountResolveRequest(accountBank, accountNumber, recipientCountry, countryCode, "", "")
            val data = networkRepository.resolveAccount(request)

            // The form flag marks an account lookup in progress and is cleared when any response
            // arrives.
            formVisible.value = true

            accountResolveResult.addSource(data) {
                it?.let { result ->
                    formVisible.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->
                                accountResolveResult.value = response
                                // A success clears the stored lookup error, so validation stops
                                // re-raising it.
                                beneficiaryError = null
                            }
                        }

                        Status.ERROR -> {
                            accountResolveResult.value = null

                            // Errors are reported only when asked to, or for NGN numbers of at
                            // least 10 characters. The error is stored so validateFieldList can
                            // raise it again on submit.
                            if (shouldHandleError || (recipientCurrencyLd.value == "NGN" && accountNumber.length >= 10)) {
                                beneficiaryError = FieldError(
                                    "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL",
                                    "The account number provided is invalid. Please check and try again."
                                )
                                errorEvent.value = beneficiaryError
                            }
                        }

                        else -> {
                            // Any status other than SUCCESS or ERROR is reported with the retry
                            // message under the same conditions.
                            if (shouldHandleError || (recipientCurrencyLd.value == "NGN" && accountNumber.length >= 10)) {
                                beneficiaryError = FieldError(
                                    "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL_RETRY",
                                    "There was a problem getting this account's details. Please check your internet connection and retry."
                                )
                                errorEvent.value = beneficiaryError
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendMoney(body: SendMoneyBody, sourceWallet: String?) {
        viewModelScope.launch {
            val data = networkRepository.sendMoney(body)

            genericResult.addSource(data) { result ->

                result?.let {
                    // Loading ends on any non-null resource.
                    loadingEvent.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->
                                mixpanelTracker.trackSendMoney(response, body, isAutoChargeEnabled(), true)
                                // A successful send clears the saved body, so a later PIN entry
                                // cannot resend it.
                                prefsRepository.saveTempSendMoneyBody(null)

                                // Runs before the result is published, so the USD wallet is
                                // already saved when observers react.
                                persistUsdWalletIfNeeded()

                                genericResult.value = response
                            }
                        }

                        Status.ERROR -> {
                            mixpanelTracker.trackSendMoney(null, body, isAutoChargeEnabled(), false)

                            val error = Utils.parseErrorBody(result.message)
                            // The parsed message is always shown, and the error code then decides
                            // whether the body is kept for a follow-up flow.
                            errorMessage.value = error.message

                            when {
                                // These three codes keep the body and its amount in prefs and ask
                                // the screen for the "unverification" flow.
                                error.code in listOf(codeCText, codeD, codeE) -> {
                                    prefsRepository.saveTempSendMoneyBody(body)
                                    prefsRepository.saveTempInsufficentTxAmount(body.transactionAmount)
                                    validationErrorsEvent.value = mapOf("unverification" to true)
                                }

                                // The insufficient-balance code keeps the body and amount for the
                                // "insufficient" flow. Any other code gets only the message.
                                error.code == insufficientBalanceCode -> {
                                    // A USD debit while the country code is "NG" skips the
                                    // "insufficient" flow. Only the error message is shown
                                    // then.
                                    if (!(body.debitCurrency == "USD" && userCountry == "NG")) {
                                        prefsRepository.saveTempSendMoneyBody(body)
                                        prefsRepository.saveTempInsufficentTxAmount(body.transactionAmount)
                                        validationErrorsEvent.value = mapOf("insufficient" to true)
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
