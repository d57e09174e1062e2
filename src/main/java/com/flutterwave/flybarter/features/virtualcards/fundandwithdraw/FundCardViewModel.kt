/*
 * Backs the card funding and withdrawal screens by fetching exchange rates, exposing loading and
 * error state, and building the conversion and rate-comparison values the screen observes.
 * fetchFundingRate fills ratesConvert and fetchWithdrawalRate fills terminateRate. Each does this
 * by launching a coroutine that attaches the repository's LiveData as a source of the matching
 * mediator. updateMarketRateComparison and updateConversionMessage only read the latest value of
 * those mediators. They must therefore run after a rate has arrived, or they return without
 * emitting. The wallet list is read from shared preferences once, at construction.
 */
package com.flutterwave.flybarter.features.virtualcards.fundandwithdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.MarketRateComparison
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.TerminateRateResponse
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class FundCardViewModel(app: Application) : AndroidViewModel(app) {

    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading
    private val _errorMessage = MediatorLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage
    private val _conversionMessage = MutableLiveData<String>()
    val conversionMessage: LiveData<String>
        get() = _conversionMessage
    val terminateRate = MediatorLiveData<TerminateRateResponse>()
    val ratesConvert = MediatorLiveData<RatesConvertResponse>()
    val wallets = MutableLiveData<List<Wallet>>()
    val useUserCurrency = MutableLiveData(true)
    private val isUserCurrencyEnabled
        get() = useUserCurrency.value == true
    /**
     * Falls back to "USD" when the toggle is off or when no default currency is stored.
     */
    val defaultCurrency: String
        get() =
            if (isUserCurrencyEnabled) sharedPrefsRepository.fetchUserDefaultCurrency() ?: "USD" else "USD"

    var fundingFlag = MutableLiveData<Boolean>()
        private set
    val marketRateComparison = MutableLiveData<MarketRateComparison>()
    /**
     * Funding reads both rates from ratesConvert and withdrawal reads them from terminateRate. A
     * comparison is emitted only when both rates and the stored wallet currency are non-null;
     * otherwise the previous comparison stays in place.
     */
    fun updateMarketRateComparison(fundingFlag: Boolean) {
        val parallelRate = if (fundingFlag) {
            ratesConvert.value?.parallelRate
        } else {
            terminateRate.value?.parallelRate
        }

        val barterRate = if (fundingFlag) {
            ratesConvert.value?.rate
        } else {
            terminateRate.value?.rate
        }

        val currency = sharedPrefsRepository.fetchSelectedWalletCurrency()

        if (parallelRate != null && barterRate != null && currency != null) {
            marketRateComparison.value =
                MarketRateComparison(parallelRate, barterRate, fundingFlag, currency)
        }
    }

    val feeRequired = MutableLiveData<Boolean>()

    /**
     * Asks for the rate of one unit of currency converted into the currency derived from the
     * stored user's country; missing user data passes a null country to the helper.
     */
    fun fetchFundingRate(currency: String = "USD") {
        val userData = sharedPrefsRepository.fetchUserData()

        val selectedCurrency = Utils.helpers.getCurrencyForCountry(userData?.country)

        _loading.value = true
        viewModelScope.launch {
            val result =
                networkRepository.ratesConvert(
                    RateConvertBody(currency, selectedCurrency, "1", true)
                )
            ratesConvert.addSource(result) {
                it?.let {
                    // Loading is cleared on every non-null emission, including statuses that fall
                    // into the else branch.
                    _loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> it.data?.let { ratesConvert.value = it }
                        Status.ERROR -> {
                            // Clearing the value makes updateConversionMessage and
                            // updateMarketRateComparison return early for funding; no error
                            // message is set on this path.
                            ratesConvert.value = null
                        }
                        else -> null
                    }
                }
            }
        }
    }

    fun fetchWithdrawalRate(id: String) {
        _loading.value = true
        viewModelScope.launch {
            val result = networkRepository.terminateCardInfo(id)
            terminateRate.addSource(result) {
                it?.let {
                    _loading.value = false
                    when (it.status) {
                        Status.SUCCESS ->
                            it.data?.let { response ->
                                response.id = id
                                terminateRate.value = response
                            }
                        Status.ERROR -> {
                            // The raw error body is parsed, and only its message field is shown.
                            _errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                        else -> null
                    }
                }
            }
        }
    }

    fun updateFeeRequired(userHasPremiumAccount: Boolean) {
        val userData = sharedPrefsRepository.fetchUserData() ?: return
        // A fee applies for any country other than "NG", or for premium accounts; without stored
        // user data feeRequired keeps its old value.
        feeRequired.value = userData.country != "NG" || userHasPremiumAccount
    }

    fun updateConversionMessage(amount: String, isWithdrawal: Boolean) {
        val selectedCurrency = sharedPrefsRepository.fetchSelectedWalletCurrency()
        // A non-numeric amount leaves the last conversion message unchanged.
        val amountValue = amount.toDoubleOrNull() ?: return

        // FundAndWithdrawCardActivity passes !isFunding here, so true means a withdrawal.
        if (isWithdrawal) {
            val terminateRate = terminateRate.value ?: return
            // For example, a rate of "1.5" and an amount of "10" give 15.0, which is formatted and
            // prefixed with the selected wallet currency's symbol.
            val newAmount =
                Utils.helpers.formatMoney((terminateRate.rate.toDouble() * amountValue).toString())
            _conversionMessage.value =
                Utils.helpers.getCurrencySymbol(selectedCurrency) + newAmount + " will be funded into your account"
        } else {
            val ratesConvert = ratesConvert.value ?: return
            val newAmount =
                Utils.helpers.getCurrencySymbol(ratesConvert.toCurrencyShortName) +
                    Utils.helpers.formatMoney((amountValue * (ratesConvert.rate.toDouble())).toString())

            // The rate shown in brackets is floored. For example, a rate of 455.8 with an amount
            // of 2 shows the formatted 911.6 followed by "(symbol455 to $1)".
            try {
                _conversionMessage.value =
                    newAmount +
                    " (" +
                    Utils.helpers.getCurrencySymbol(selectedCurrency) +
                    Math.floor(ratesConvert.rate.toDouble()).toInt() +
                    " to $1)"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    init {
        // Only wallets that report an available balance are offered
        wallets.value =
            sharedPrefsRepository.fetchWallets()?.filter { it.availableBalance.length > 0 }
    }
}
