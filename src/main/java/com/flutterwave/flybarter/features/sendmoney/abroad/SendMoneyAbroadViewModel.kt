/*
 * Runs the send-money-abroad flow: it loads a conversion rate, turns a typed amount into the other
 * currency and a fee, checks the recipient form fields, and saves the finished request body to
 * shared preferences. loadRates is the entry point. It publishes the rate in rates and resets
 * transferData. convertAmount and checkRate then read rates, and updateAmounts and
 * updateRateAndFee change transferData in place. Banks and recent beneficiaries are shown from the
 * shared-preferences cache first and replaced when the network answers. The save methods read
 * transferData, so they give different results until a rate load or setTransferData has filled it.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.DOMICILIARY_TRANSFER_TYPE
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.model.responses.INTERNATIONAL
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankBeneficiaryData
import com.flutterwave.flybarter.data.model.responses.BankBranch
import com.flutterwave.flybarter.data.model.responses.BankData
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.CountryListResponseData
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.enteramount.AmountFormatter
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.toNullIfEmpty
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SendMoneyAbroadViewModel @AssistedInject constructor(
    private val repo: NetworkRepository,
    private val eventLogger: EventTracker,
    private val sharedPrefsRepo: SharedPrefsRepository
) :
    ViewModel() {
    /**
     * Set true when a rate or bank load starts and false when the first non-null response arrives.
     */
    val loading = SingleLiveEvent<Boolean>()
    val rateLoading = SingleLiveEvent<Boolean>()
    val ratesUpdated = SingleLiveEvent<Boolean>()
    /**
     * Its own value is never assigned. It exists only to host the rates source that loadRates
     * attaches.
     */
    val ratesRefresh = MediatorLiveData<Unit>()
    /**
     * The source currently attached to ratesRefresh, kept so the next accepted loadRates response
     * can detach it.
     */
    private var ratesSource: LiveData<*>? = null
    /**
     * Incremented on each loadRates call. A response is accepted only if its captured number still
     * equals this value.
     */
    private var ratesRequest = 0
    val rates = MutableLiveData<RatesConvertResponse>()
    /**
     * Holds (fromCurrency, toCurrency, beneficiaryCurrency) from the last loadRates call, read
     * back through getCurrencyTriple.
     */
    private val currencyTriple = MutableLiveData<Triple<String, String, String>>()
    /**
     * Pair of the formatted fee and the send currency, written by convertAmount.
     */
    val rateSummary = MutableLiveData<Pair<String, String>>()
    var errorMessage = MutableLiveData<String>()
        private set
    /**
     * The message for the first failing field, paired with the Int that the caller passed
     * alongside that field.
     */
    var validationError = MutableLiveData<Pair<String, Int>>()
        private set
    val progress = MutableLiveData<Boolean>()
    val flagIcon = SingleLiveEvent<Pair<String, Int>>()
    val fromAmountText = MutableLiveData<String>()
    val toAmountText = MutableLiveData<String>()
    private val selectedBank = MutableLiveData<String>()
    /**
     * Filled by setTransferData from the beneficiaries saved under the logged-in user's country.
     */
    private var beneficiaries = MediatorLiveData<List<Beneficiary>>()
    private var selectedBeneficiary = MutableLiveData<Beneficiary>()
    val feeMatches = SingleLiveEvent<Boolean>()
    val recentBeneficiaries = MediatorLiveData<Unit>()
    val recentBeneficiaryData: MutableLiveData<BankBeneficiaryData> = SingleLiveEvent()
    val transferData = MutableLiveData<SendAbroadTransferData>()
    private val mobileTransferData = MutableLiveData<SendAbroadTransferData>()
    private val bank = MutableLiveData<Bank>()
    private val country = MutableLiveData<CountryListResponseData>()
    private val transferTypeId = MutableLiveData<Int?>()
    private val branch = MutableLiveData<BankBranch>()
    var banks = MediatorLiveData<BankData?>()
        private set
    val branchRequired = MediatorLiveData<Boolean>()
    val transferReady = SingleLiveEvent<Boolean>()
    /**
     * Read once at construction from the saved login. saveMoneyBody uses it as a country fallback.
     */
    private var userCountry = sharedPrefsRepo.fetchLoginResponse()?.data?.country

    /**
     * Despite its element type, holds the countries that getCountriesForCurrency returns for USD,
     * GBP and EUR. saveMoneyBody checks a country short name against it.
     */
    private val supportedCurrencies: List<String> = mutableListOf<String>().apply {
        addAll(Utils.helpers.getCountriesForCurrency("USD"))
        addAll(Utils.helpers.getCountriesForCurrency("GBP"))
        addAll(Utils.helpers.getCountriesForCurrency("EUR"))
    }

    fun logInitiated() {
        eventLogger.trackEvent("sendmoney-sendmoney abroad initiated")
    }

    fun onCurrencySelected(currency: String, bank: Bank) {
        this.bank.value = bank
        // branchRequired follows whether the picked currency is in this list.
        branchRequired.value = listOf("GHS", "UGX", "ZMW", "TZS", "RWF").contains(currency)
    }

    fun setSelectedBeneficiary(beneficiary: Beneficiary?) {
        selectedBeneficiary.value = beneficiary
    }

    /**
     * Builds the send body for the account-transfer form and stores it as the temporary send body,
     * then fires transferReady. A saved beneficiary supplies the account fields; without one, the
     * typed values and the picked bank, branch and country are used.
     */
    fun saveMoneyBody(
        bank: Bank?, branch: BankBranch?,
        country: CountryListResponseData?,
        account: String?, accountName: String?,
        bankCode: String?, routingNumber: String?, bankName: String?,
        beneficiaryAddress: String?, branchCode: String?,
        beneficiary: Beneficiary?, narration: String?, purpose: String?,
        transferInfo: SendAbroadTransferData?
    ) {
        transferInfo.toString()

        val debitCurrency = transferInfo?.fromCurrency
        val accountCurrency = transferInfo?.fromCurrency

        val moneyBody = SendMoneyBody(
            debitCurrency,
            transferInfo?.toAmount,
            purpose,
            "",
            null,
            "account",
            null,
            narration
        )

        if (beneficiary != null) {
            moneyBody.account = SendMoneyBodyAccount(
                accountCurrency,
                beneficiary.accountNumber,
                beneficiary.country,
                null,
                routingNumber,
                beneficiary.name,
                beneficiary.bankName,
                branchCode,
                beneficiary.bankCode,
                transferInfo?.toAmount,
                beneficiary.branchCode ?: beneficiary.bankCode
            )
        } else {
            moneyBody.account = SendMoneyBodyAccount(
                accountCurrency,
                account,
                country?.shortName ?: userCountry ?: debitCurrency?.slice(0..1),
                bankCode,
                routingNumber,
                accountName,
                bankName,
                branchCode ?: beneficiaryAddress,
                bank?.code,
                transferInfo?.toAmount,
                branch?.branchCode,
                beneficiaryAddress = beneficiaryAddress
            ).apply {
                // For a US country or transfer type 1, the routing number replaces the bank code.
                // For other countries in supportedCurrencies, and for any country not caught by
                // these checks, bankCode keeps the value given to the constructor.
                if (country?.shortName == "US" || transferInfo?.transferType == 1) {
                    this.bankCode = routingNumber
                } else if (supportedCurrencies.contains(country?.shortName)) {
                    this.bankCode = bankCode
                }
            }
        }

        // Runs after both account branches, so for a mobile-verified bank the bank code overrides
        // any branch code set above.
        if (bank?.isMobileVerified == true) moneyBody.account?.branchCode = bank.code

        moneyBody.debitCurrency = transferInfo?.fromCurrency
        // Types 1 and 3 are marked "DT". The next line depends on this value and then forces the
        // recipient currency to USD.
        moneyBody.account?.transferType = if (transferInfo?.transferType == 1 || transferInfo?.transferType == 3) "DT" else null
        if (moneyBody.account?.transferType == "DT") moneyBody.recipientCurrency = "USD"

        sharedPrefsRepo.saveTempSendMoneyBody(moneyBody)

        transferReady.value = true
    }

    /**
     * Like saveMoneyBody, but the send currency and amount are passed directly, and
     * bankBranchSelected becomes processRecipientRate on the body. It also logs the
     * recipient-selected event before firing transferReady.
     */
    fun saveRecipientBody(
        accNo: String, currency: String, beneficiary: Beneficiary?,
        amount: String,
        bank: Bank?, purpose: String, country: CountryListResponseData?,
        accountName: String?,
        narration: String?, branchCode: String?, address: String? = null,
        bankBranchSelected: Boolean = false, swiftCode: String?
    ) {
        val body = SendMoneyBody(
            currency,
            amount,
            purpose,
            "",
            null,
            "account",
            null,
            narration,
            processRecipientRate = bankBranchSelected
        )

        if (beneficiary != null) {
            body.account = SendMoneyBodyAccount(
                currency,
                beneficiary.accountNumber,
                beneficiary.country,
                null,
                swiftCode?.toNullIfEmpty(),
                beneficiary.name,
                beneficiary.bankName,
                null,
                beneficiary.bankCode,
                amount,
                beneficiary.branchCode ?: beneficiary.bankCode,
                beneficiaryAddress = beneficiary.beneficiaryAddress
            )
        } else {
            // With no beneficiary, the country comes from the beneficiary currency in
            // transferData. If that lookup gives nothing, it falls back to the first two letters
            // of currency ("GBP" gives "GB"). The branch code falls back to the bank code.
            body.account = SendMoneyBodyAccount(
                currency,
                accNo,
                Utils.helpers.getCountryForCurrency(transferData.value?.beneficiaryCurrency)
                    ?: currency.slice(0..1),
                null,
                swiftCode?.toNullIfEmpty(),
                accountName,
                null,
                address,
                bank?.code,
                amount,
                branchCode ?: bank?.code,
                beneficiaryAddress = address
            )
        }
        if (bank?.isMobileVerified == true) body.account?.branchCode = bank.code
        // Reads transferData, so the domiciliary type is set only if a rate load or
        // setTransferData has already filled it with type 3.
        if (transferData.value?.transferType == 3) {
            body.account?.transferType = DOMICILIARY_TRANSFER_TYPE
        }
        sharedPrefsRepo.saveTempSendMoneyBody(body)

        eventLogger.trackEvent("sendmoney-sendmoney abroad recipient selected")

        transferReady.value = true
    }

    /**
     * Replaces the transfer data, reloads saved beneficiaries for the user's current login
     * country, and clears any error. The beneficiary list becomes null when no login country is
     * stored.
     */
    fun setTransferData(sendAbroadTransferData: SendAbroadTransferData) {
        transferData.value = sendAbroadTransferData
        val userCountry = sharedPrefsRepo.fetchLoginResponse()?.data?.country
        val beneficiaries = userCountry?.let { sharedPrefsRepo.fetchBeneficiaries(it) }
        this.beneficiaries.value = beneficiaries
        errorMessage.value = null
    }

    fun showProgress() {
        progress.value = true
    }

    /**
     * Mutates the existing transferData object and reassigns it so observers are notified. If
     * transferData is null, nothing changes. fromAmount and fee are formatted, but toAmount is
     * stored as given.
     */
    fun updateAmounts(fromAmount: String, toAmount: String, fee: Double) {
        transferData.value = transferData.value?.apply {
            this.fromAmount = Utils.helpers.formatMoney(fromAmount)
            this.toAmount = toAmount
            this.fee = Utils.helpers.formatMoney(fee.toString())
        }
    }


    fun setSelectedBank(bank: String) {
        this.selectedBank.value = bank
    }

    /**
     * An empty fee, the default, leaves the stored fee unchanged, so callers can update only the
     * rate.
     */
    fun updateRateAndFee(rate: String, fee: String = "") {
        val current = transferData.value
        this.transferData.value?.let { data ->
            data.rate = rate
            if (fee.isNotEmpty()) {
                data.fee = fee
            }
        }
        // Re-emit so observers see the updated rate and fee
        transferData.value = current
    }

    fun setBranch(branch: BankBranch) {
        this.branch.value = branch
    }

    fun setTransferTypeId(transferTypeId: Int?) {
        this.transferTypeId.value = transferTypeId
    }

    fun setBank(bank: Bank) {
        this.bank.value = bank
    }

    /**
     * Starts a rate load from the currency of the user's country to USD, with NGN as the
     * beneficiary currency, and publishes that currency with a flag. Currencies other than USD,
     * GBP and EUR keep their own code but get the US flag.
     */
    fun loadUserFlag() {
        val userData = sharedPrefsRepo.fetchUserData()
        userData?.apply {
            val countryCurrency = Utils.helpers.getCurrencyForCountry(this.country)
            loadRates(countryCurrency, "USD", "NGN")
            val flagIcon = when (countryCurrency) {
                "USD" -> countryCurrency to R.drawable.flag_united_states_of_america
                "GBP" -> countryCurrency to R.drawable.flag_united_kingdom
                "EUR" -> countryCurrency to R.drawable.flag_european_union
                else -> countryCurrency to R.drawable.flag_united_states_of_america
            }
            this@SendMoneyAbroadViewModel.flagIcon.value = flagIcon
        }
    }

    /**
     * Sets feeMatches to whether the entered amounts imply roughly the loaded rate. Both amounts
     * must parse as numbers. With no rates loaded, the result is false.
     */
    fun checkRate(fromAmount: String, toAmount: String, fromCurrency: String, toCurrency: String) {
        this.feeMatches.value = rates.value?.let { rate ->
            val newRate = toAmount.toFloat() / fromAmount.toFloat()
            val preferredRate = Utils.helpers.removeGroupingSeparators(rate._TempInversedRate ?: "0.00").toFloat()
            // For example, 20000 / 10 gives newRate 2000, and a preferred 2000 gives ratio 1, so
            // the result is true. The result is true only for ratios strictly between 0.5 and 1.5,
            // because rint rounds halves to even and both ends give 0 or 2. A missing rate gives
            // preferredRate 0, ratio 0, and so false.
            Math.rint((preferredRate / newRate).toDouble()).toFloat() == 1f
        } ?: false
    }

    /**
     * Checks fields in order and reports only the first empty one. The branch is checked only when
     * isBranchValRequired is set. Returns true only when every check passes.
     */
    fun validateBankDetails(
        fullName: Pair<String, Int>,
        bankName: Pair<String, Int>,
        bankBranch: Pair<String, Int>,
        accountNumber: Pair<String, Int>,
        purpose: Pair<String, Int>,
        isBranchValRequired: Boolean
    ): Boolean {
        when {
            fullName.first.isEmpty() -> validationError.value = "Please enter a valid name" to fullName.second
            bankName.first.isEmpty() -> validationError.value = "Please enter a valid bank name" to bankName.second
            bankBranch.first.isEmpty() && isBranchValRequired -> {
                validationError.value = "Please enter a valid bank branch" to bankBranch.second
            }
            accountNumber.first.isEmpty() -> validationError.value = "Please enter a valid account number" to accountNumber.second
            purpose.first.isEmpty() -> validationError.value = "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    /**
     * Does nothing until rates is loaded for this exact currency pair. _ToCurrencyShortName is the
     * toCurrency that loadRates stored, so a load for another pair makes this a no-op.
     */
    fun convertAmount(
        fromAmount: String,
        fromCurrency: String,
        toCurrency: String,
        toAmount: String = "",
        defaultCalculatingTop: Boolean = true
    ) {
        rates.value?.let {
            if (fromCurrency == it.toCurrencyShortName && toCurrency == it._ToCurrencyShortName) {
                // The fee is a flat part plus a percentage of fromAmount. baseFee 2,
                // basePercentage 1.5 and fromAmount 200 give 2 + 1.5 / 100 × 200 = 5. A missing
                // percentage counts as zero. When the bottom field drives, the send amount is
                // worked out from toAmount first.
                val sendAmount = if (defaultCalculatingTop) fromAmount.toDouble()
                else toAmount.toDouble() / Utils.helpers.removeGroupingSeparators(it._TempInversedRate ?: "0").toDouble()
                val fee = it.baseFee.toDouble() + (it.basePercentage?.toDouble() ?: 0.0) / 100 * sendAmount

                when {
                    // Top field drives: fromAmount 10 at rate 2000 gives "20000.0". The formatted
                    // value goes to fromAmountText, and the raw value goes into transferData as
                    // the receive amount.
                    defaultCalculatingTop -> {
                        val tempInversedRate = Utils.helpers.removeGroupingSeparators(it._TempInversedRate ?: "0")
                        val calculatedAmount =
                            (fromAmount.toDouble() * tempInversedRate.toDouble()).toString()
                        fromAmountText.value = Utils.helpers.formatMoney(calculatedAmount)
                        updateAmounts(fromAmount, calculatedAmount, fee)
                    }
                    else -> {
                        val tempInversedRate = Utils.helpers.removeGroupingSeparators(it._TempInversedRate ?: "0")
                        val calculatedAmount =
                            (toAmount.toDouble() / tempInversedRate.toDouble()).toString()
                        toAmountText.value = Utils.helpers.formatMoney(calculatedAmount)
                        updateAmounts(calculatedAmount, toAmount, fee)
                    }
                }
                rateSummary.value =
                    Utils.helpers.formatMoney(fee.toString()) to fromCurrency
            }
        }
    }

    /**
     * Mobile-money form check, in the order name, operator, phone, purpose. Only the first empty
     * field is reported.
     */
    fun validateMobileMoney(
        fullName: Pair<String, Int>,
        operator: Pair<String, Int>,
        phoneNumber: Pair<String, Int>,
        purpose: Pair<String, Int>
    ): Boolean {
        when {
            fullName.first.isEmpty() -> validationError.value =
                "Please enter a valid name" to fullName.second
            operator.first.isEmpty() -> validationError.value =
                "Please Select a mobile money operator" to operator.second
            phoneNumber.first.isEmpty() -> validationError.value =
                "Please enter a valid phone number" to phoneNumber.second
            purpose.first.isEmpty() -> validationError.value =
                "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    /**
     * UK transfer form check. Sort code and recipient address are both required. The first empty
     * field wins.
     */
    fun validateUkTransfer(
        fullName: Pair<String, Int>,
        sortCode: Pair<String, Int>,
        accountNumber: Pair<String, Int>,
        recipientAddress: Pair<String, Int>,
        purpose: Pair<String, Int>
    ): Boolean {
        when {
            fullName.first.isEmpty() -> validationError.value =
                "Please enter a valid name" to fullName.second
            sortCode.first.isEmpty() -> validationError.value =
                "Please enter a valid sort code" to sortCode.second
            accountNumber.first.isEmpty() -> validationError.value =
                "Please enter a valid account number" to accountNumber.second
            recipientAddress.first.isEmpty() -> validationError.value =
                "Please enter a valid recipient address" to recipientAddress.second
            purpose.first.isEmpty() -> validationError.value =
                "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    fun setCountry(country: CountryListResponseData) {
        this.country.value = country
    }

    /**
     * A name counts as valid only if splitting on single spaces gives at least two parts, so "Ada"
     * fails and "Ada Lovelace" passes. The email and phone formats are checked by the helpers
     * after the plain emptiness checks.
     */
    fun validateBankAccount(
        fullName: Pair<String, Int>,
        bankName: Pair<String, Int>,
        recipientAddress: Pair<String, Int>,
        accountNumber: Pair<String, Int>,
        email: Pair<String, Int>,
        phoneNumber: Pair<String, Int>,
        purpose: Pair<String, Int>
    ): Boolean {

        when {
            fullName.first.isEmpty() -> validationError.value =
                "Please enter a valid name" to fullName.second
            fullName.first.split(" ").size < 2 -> validationError.value =
                "Please enter a first name and a last name" to fullName.second
            bankName.first.isEmpty() -> validationError.value =
                "Please enter a valid bank name" to bankName.second
            recipientAddress.first.isEmpty() -> validationError.value =
                "Please enter a valid recipient address" to recipientAddress.second
            accountNumber.first.isEmpty() -> validationError.value =
                "Please enter a valid account number" to accountNumber.second
            !Utils.helpers.isValidEmail(email.first) -> validationError.value =
                "Please enter a valid email" to email.second
            phoneNumber.first.isEmpty() || !Utils.helpers.isValidPhone(phoneNumber.first) -> validationError.value =
                "Please enter a valid phone number" to phoneNumber.second

            purpose.first.isEmpty() -> validationError.value =
                "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    /**
     * A non-empty amount must parse as a Double. Any zero value, such as "0.00", is reported as
     * missing.
     */
    fun validateAmount(purpose: Pair<String, Int>, amount: Pair<String, Int>): Boolean {
        when {
            amount.first.isEmpty() || amount.first.toDouble() == 0.0 -> validationError.value =
                "Please enter an amount" to amount.second
            purpose.first.isEmpty() -> validationError.value =
                "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    /**
     * Refreshes recent beneficiaries, records the currency triple, and fetches the rate
     * asynchronously. Beneficiaries are looked up by beneficiaryCurrency when it is Nigerian,
     * otherwise by toCurrency.
     */
    fun loadRates(
        fromCurrency: String,
        toCurrency: String,
        beneficiaryCurrency: String,
        showLoading: Boolean = true
    ) {
        if (Utils.helpers.isNigerianCurrency(beneficiaryCurrency))
            fetchRecentBeneficiaries(beneficiaryCurrency)
        else
            fetchRecentBeneficiaries(toCurrency)
        currencyTriple.value = Triple(fromCurrency, toCurrency, beneficiaryCurrency)
        loading.value = showLoading
        // Stays false until a successful response sets it true.
        rateLoading.value = false
        val request = ++ratesRequest

        viewModelScope.launch {
            // The request runs in the opposite direction, from toCurrency to fromCurrency for an
            // amount of 1. The success branch inverts it: a response toAmount of 0.0005 gives
            // _TempInversedRate 2000.
            val repositorySource = repo.ratesConvert(
                RateConvertBody(
                    fromCurrency = toCurrency,
                    toCurrency = fromCurrency,
                    amount = "1"
                )
            )
            // A later call has bumped ratesRequest, so this older response is dropped before it
            // can attach a source or overwrite newer rates.
            if (request != ratesRequest) return@launch
            ratesSource?.let { ratesRefresh.removeSource(it) }
            ratesSource = repositorySource
            // Each call replaces the previous source on ratesRefresh. As with any MediatorLiveData,
            // its callbacks only run while ratesRefresh has an active observer.
            this@SendMoneyAbroadViewModel.ratesRefresh.addSource(repositorySource) {
                if (it == null) return@addSource
                // Every non-null emission, whatever its status, clears loading and fires
                // ratesUpdated.
                loading.value = false
                ratesUpdated.value = true
                when (it.status) {
                    Status.SUCCESS -> {
                        // Replaces transferData with a fresh object for 1 unit. Amounts, rate or
                        // fee written earlier by updateAmounts or updateRateAndFee are discarded,
                        // and the transfer type comes from currencyIndex.
                        it.data?.let { data ->
                            transferData.value =
                                SendAbroadTransferData(
                                    fromCurrency = fromCurrency,
                                    fromAmount = "1",
                                    fee = data.fee,
                                    transferType = currencyIndex(beneficiaryCurrency),
                                    beneficiaryCurrency = beneficiaryCurrency
                                )
                            rates.value = data.copy(
                                _TempInversedRate = AmountFormatter.formatAmount(1 / data.toAmount.toDouble()),
                                _ToCurrencyShortName = toCurrency
                            )
                        }
                        rateLoading.value = true
                    }
                    Status.ERROR -> {
                        // Clearing rates makes convertAmount a no-op and makes checkRate report
                        // false until a later load succeeds.
                        rates.value = null
                        errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                    }
                    else -> errorMessage.value =
                        "Could not get updated rates, please check your internet and pull to refresh"
                }
            }
        }
    }

    /**
     * International form check over ten fields, in the order given. The amount must parse as a
     * Double when it is not empty, and zero counts as missing.
     */
    fun validateInternationalTransfer(
        fullName: Pair<String, Int>,
        country: Pair<String, Int>,
        amount: Pair<String, Int>,
        sortCode: Pair<String, Int>,
        swiftCode: Pair<String, Int>,
        bankName: Pair<String, Int>,
        routingNumber: Pair<String, Int>,
        accountNumber: Pair<String, Int>,
        bankAddress: Pair<String, Int>,
        purpose: Pair<String, Int>
    ): Boolean {
        when {
            fullName.first.isEmpty() -> validationError.value =
                "Please enter a valid name" to fullName.second
            country.first.isEmpty() -> validationError.value =
                "Please Select the country" to country.second
            amount.first.isEmpty() || amount.first.toDouble() == 0.0 -> validationError.value =
                "Please enter an amount" to amount.second
            sortCode.first.isEmpty() -> validationError.value =
                "Please enter a valid sort code" to sortCode.second
            swiftCode.first.isEmpty() -> validationError.value =
                "Please enter a valid swift code" to swiftCode.second
            bankName.first.isEmpty() -> validationError.value =
                "Please enter a bank name" to bankName.second
            routingNumber.first.isEmpty() -> validationError.value =
                "Please enter a valid routing number" to routingNumber.second
            accountNumber.first.isEmpty() -> validationError.value =
                "Please enter the account number" to accountNumber.second
            bankAddress.first.isEmpty() -> validationError.value =
                "Please enter a valid bank address" to bankAddress.second
            purpose.first.isEmpty() -> validationError.value =
                "What's this transfer for?" to purpose.second
            else -> return true
        }
        return false
    }

    fun getCurrencyTriple() = currencyTriple.value

    /**
     * Publishes the last cached entry for this currency with the INTERNATIONAL type straight away.
     * It then fetches from the network and, on success, saves the result and republishes from the
     * cache. Like any MediatorLiveData source, the callback runs only while recentBeneficiaries is
     * observed.
     */
    private fun fetchRecentBeneficiaries(currency: String) {
        val listBeneficiaries = sharedPrefsRepo.fetchAbroadBeneficiaries()

        recentBeneficiaryData.value =
            listBeneficiaries.findLast { it.currency == currency && it.type == INTERNATIONAL }

        viewModelScope.launch {
            val repositorySource =
                repo.fetchRecentBeneficiaries(currency, INTERNATIONAL)
            recentBeneficiaries.addSource(repositorySource) {
                if (it == null) return@addSource
                when (it.status) {
                    Status.SUCCESS -> {
                        // For a Nigerian currency, only beneficiaries whose bankType is
                        // INTERNATIONAL are kept. Other currencies keep the full list.
                        val data = if (Utils.helpers.isNigerianCurrency(currency))
                            it.data?.beneficiaries?.filter { it.bankType == INTERNATIONAL }
                        else
                            it.data?.beneficiaries

                        val bankBeneficiaryData =
                            BankBeneficiaryData(
                                currency = currency,
                                type = INTERNATIONAL,
                                data = data
                            )
                        // A response without a beneficiary list leaves both the cache and the
                        // shown data untouched.
                        if (bankBeneficiaryData.data != null) {
                            sharedPrefsRepo.saveAbroadBeneficiaries(bankBeneficiaryData)
                            val beneficiaries = sharedPrefsRepo.fetchAbroadBeneficiaries()
                            recentBeneficiaryData.value = beneficiaries.findLast {
                                it.currency == currency && it.type == INTERNATIONAL
                            }
                        }
                    }
                    // Statuses other than SUCCESS and ERROR are ignored.
                    Status.ERROR -> errorMessage.value =
                        Utils.helpers.parseErrorBody(it.message).message
                    else -> {
                    }
                }
            }
        }
    }

    fun getTransferTypeId() = transferTypeId.value

    fun getBank() = bank.value

    fun getBankCode() = bank.value?.code

    fun getCountry() = country.value

    fun getTransferDataValue() = transferData.value

    fun getSelectedBank() = selectedBank.value

    fun getSwiftCode() = bank.value?.swiftCode

    /**
     * Plain fields rather than LiveData, so changes are not pushed to observers. Callers read them
     * through the getters below.
     */
    private var recurrence: Int? = null
    private var abroadBankName: String? = null

    fun setRecurrence(value: Int?) {
        recurrence = value
    }

    fun getRecurrence() = recurrence

    fun setAbroadBankName(name: String) {
        abroadBankName = name
    }

    fun getBankName() = abroadBankName

    private val beneficiaryResetEvent = SingleLiveEvent<Boolean>()

    fun beneficiaryReset() = beneficiaryResetEvent

    /**
     * Publishes a cached bank list for the currency and mobile-money flag straight away; only when
     * none is cached does it show loading. It then fetches from the network. Transfer type 3
     * always fetches Nigerian banks, and other types fetch banks for the currency's country.
     */
    fun fetchBanks(currency: String, isMobileMoney: Boolean) {
        val listBanks = sharedPrefsRepo.fetchAbroadBanks()
        val bankData = listBanks.find { it.currency == currency && it.isMobileMoney == isMobileMoney && it.bank != null }
        val transferData = getTransferDataValue()
        val countryCode = if (transferData?.transferType == 3) "NG" else Utils.helpers.getCountryForCurrency(currency)

        if (bankData != null) banks.value = bankData else loading.value = true

        viewModelScope.launch {
            val repositorySource =
                repo.fetchBanks(countryCode)

            // Runs only while banks is observed. An ERROR response sets banks to null, which also
            // clears a cached list shown earlier.
            banks.addSource(repositorySource) {
                if (it == null) return@addSource
                loading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data ?: return@addSource
                        data.currency = currency
                        data.banks = data.banks.sortedBy { it.name }
                        // Ends up equal to isMobileMoney on every path. It is the flag the cache
                        // entry is saved under and looked up by below.
                        var includeMobileMoneyBanks = isMobileMoney

                        // A mobile-money request keeps only mobile-verified banks, and a bank
                        // request keeps only the rest, including banks whose flag is null.
                        val filteredBanks = data.banks.filter {
                            if (isMobileMoney) {
                                includeMobileMoneyBanks = true
                                it.isMobileVerified == true
                            } else {
                                !(it.isMobileVerified == true)
                            }
                        }
                        data.banks = filteredBanks
                        sharedPrefsRepo.saveAbroadBanks(
                            BankData(
                                includeMobileMoneyBanks,
                                currency,
                                data
                            )
                        )
                        // The list is re-read from the cache rather than published from data, so
                        // observers get what was stored.
                        val mBanks = sharedPrefsRepo.fetchAbroadBanks()
                        banks.value = mBanks.find {
                            it.currency == currency && it.isMobileMoney == includeMobileMoneyBanks && it.bank != null
                        }
                    }
                    Status.ERROR -> banks.value = null
                    else -> {
                    }
                }
            }
        }
    }

    // Transfer type used for a beneficiary currency
    private fun currencyIndex(currency: String): Int {
        // "GBP" gives 5. "GHS", "KES", "UGX" and "ZAR" give 4. Every other currency, including
        // "NGN", gives 3. sendViewState maps these numbers to its subclasses.
        return when (currency) {
            "GBP" -> 5
            "GHS", "KES", "UGX", "ZAR" -> 4
            "NGN" -> 3
            else -> 3
        }
    }

    /**
     * Each subclass carries the send currency, beneficiary currency, send amount and fee. The
     * properties are private, so outside code can tell the states apart by subclass but cannot
     * read their fields directly.
     */
    sealed class SendViewState {
        data class AbroadToNigeriaDormTransferBank(
            private val senderCurrency: String,
            private val recipientCurrency: String,
            private val amount: String,
            private val fee: String
        ) : SendViewState()

        data class AbroadToAfricaBankTransferBank(
            private val senderCurrency: String,
            private val recipientCurrency: String,
            private val amount: String,
            private val fee: String
        ) : SendViewState()

        data class AbroadToIntlBankTransferBank(
            private val senderCurrency: String,
            private val recipientCurrency: String,
            private val amount: String,
            private val fee: String
        ) : SendViewState()

        data class WithdrawMoneyAbroad(
            private val senderCurrency: String,
            private val recipientCurrency: String,
            private val amount: String,
            private val fee: String
        ) : SendViewState()
    }

    sealed class MobileMoneyViewState {
        data class AbroadToAfricaMobileMoneyTransferBank(
            private val senderCurrency: String,
            private val recipientCurrency: String,
            private val amount: String,
            private val fee: String
        ) : MobileMoneyViewState()
    }

    /**
     * combine emits only after transferData and errorMessage have each emitted at least once, and
     * again whenever either one changes. The error value itself is not used in the mapping. Type
     * 3, and any type not listed, gives AbroadToNigeriaDormTransferBank.
     */
    val sendViewState: LiveData<SendViewState> =
        transferData.asFlow().combine(errorMessage.asFlow()) { sendData, error ->
            when (sendData.transferType) {
                3 -> SendViewState.AbroadToNigeriaDormTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
                4 -> SendViewState.AbroadToAfricaBankTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
                5 -> SendViewState.AbroadToIntlBankTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
                6 -> SendViewState.WithdrawMoneyAbroad(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
                else -> SendViewState.AbroadToNigeriaDormTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
            }
        }.asLiveData()

    /**
     * Every transfer type maps to the same mobile-money state. Like sendViewState, it waits for
     * both sources to emit before producing anything.
     */
    val sendMobileViewState: LiveData<MobileMoneyViewState> =
        mobileTransferData.asFlow().combine(errorMessage.asFlow()) { sendData, error ->
            when (sendData.transferType) {
                3 -> MobileMoneyViewState.AbroadToAfricaMobileMoneyTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
                else -> MobileMoneyViewState.AbroadToAfricaMobileMoneyTransferBank(sendData.fromCurrency, sendData.beneficiaryCurrency, sendData.fromAmount, sendData.fee)
            }
        }.asLiveData()


    /**
     * The create method takes no arguments, so every constructor dependency comes from the Dagger
     * graph.
     */
    @AssistedFactory
    interface SendMoneyAbroadViewModelFactory {
        fun create(): SendMoneyAbroadViewModel
    }
}
