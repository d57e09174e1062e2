/*
 * Turns a typed number of points into a converted amount for the point-redemption screen, and
 * submits redemptions. loadPointValue publishes any point value cached in shared preferences at
 * once, then fetches a fresh one. applyPointValue records the redeemable limit and calls
 * fetchConversionRates, which stores the rates and, when points were already entered, publishes a
 * conversion built by createConversion. calculateConversion reuses stored rates, or starts that
 * load chain when there are none yet. enteredBp, rates, maxRedeemable and userCurrency carry state
 * between these calls, and repository LiveData results are attached as MediatorLiveData sources.
 */
package com.flutterwave.flybarter.features.ambassador

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.requests.RedeemPointBody
import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class RedeemPointsViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Both properties are lazy, so networkRepository can use sharedPrefsRepository even though it
     * is declared later; neither exists until first accessed.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app) }

    /**
     * Its value is never set; it only hosts repository sources, and MediatorLiveData feeds those
     * sources only while it has an active observer.
     */
    val redeemSignal = MediatorLiveData<Unit>()
    val pointValue = SingleLiveEvent<PointValueResponse>()
    val pointInfo = SingleLiveEvent<String>()
    val errorMessage = SingleLiveEvent<String>()
    /**
     * Carries insufficientPointsKey and the limit truncated to Int, so 1200.9 is sent as 1200.
     */
    val maxRedeemableEvent = SingleLiveEvent<Pair<String, Int>>()
    val successMessage = MutableLiveData<String?>()
    val loading = SingleLiveEvent<Boolean>()
    val pinSetupRequired = SingleLiveEvent<Unit>()
    val pinEntryRequired = SingleLiveEvent<Unit>()
    val conversionResult = MediatorLiveData<RedeemPointsConversionInfo>()
    val progressVisible = MutableLiveData<Boolean>()

    private var rates: RatesConvertResponse? = null
    private var enteredBp = 0.0
    // Negative until the redeemable limit is known
    private var maxRedeemable = -1.0
    private var userCurrency: String? = null

    /**
     * Empty input is ignored. If no point value has been loaded, or the text is not a number, the
     * exception is caught and reported through errorMessage.
     */
    fun calculateConversion(bp: String) {
        if (bp.isNotEmpty()) {
            try {
                val savedRate = pointValue.value?.bpAmount?.toDouble() ?: 0.0
                val currency = pointValue.value!!.currency
                enteredBp = Utils.helpers.removeGroupingSeparators(bp).toDouble()
                // While maxRedeemable is still -1.0 this check is skipped; with a limit of 1200.0
                // and 1500 entered, the event carries 1200 and no conversion is produced.
                if (maxRedeemable >= 0 && enteredBp > maxRedeemable) {
                    maxRedeemableEvent.value =
                        Pair(insufficientPointsKey, maxRedeemable.toInt())
                    return
                }
                // enteredBp is already stored at this point, so the load chain can compute the
                // conversion once rates arrive.
                if (rates == null) {
                    loadPointValue()
                    return
                }
                // Zero input leaves the previous conversion on screen.
                if (enteredBp != 0.0) {
                    conversionResult.value = createConversion(enteredBp, savedRate, rates!!.markup.toDouble(), currency, userCurrency!!)
                }
            } catch (e: Exception) {
                errorMessage.value = "Unable to process conversion info."
            }
        }
    }

    /**
     * Passing true makes the load use the loading event rather than progressVisible.
     */
    fun refreshPointValue() {
        loadPointValue(true)
    }

    /**
     * Only the first user's transactionPin is checked; with no stored user data neither event
     * fires.
     */
    fun checkPinStatus() {
        val data = sharedPrefsRepository.
                fetchUserData()
        if (data != null) {
            if (data.user.firstOrNull()?.transactionPin == null) {
                pinSetupRequired.value = Unit
            } else {
                pinEntryRequired.value = Unit
            }
        }
    }

    /**
     * Requests the rate for one unit of the point currency in the user's currency, and the
     * response markup is later used as the multiplier. Each terminal status removes the source, so
     * repeated calls do not pile up observers on conversionResult; other statuses are ignored and
     * the source stays attached.
     */
    private fun fetchConversionRates(currency: String, rate: Double, showPB: Boolean) {
        // The default currency is read from preferences once and then reused.
        if (userCurrency == null) {
            userCurrency = sharedPrefsRepository.fetchUserDefaultCurrency()
        }
        if (showPB) progressVisible.value = true
        viewModelScope.launch {
            val body = RateConvertBody(currency, userCurrency, "1")
            val res = networkRepository.ratesConvert(body)
            conversionResult.addSource(res) { it ->
                it?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            conversionResult.removeSource(res)
                            val data = it.data
                            if (data != null) {
                                if (showPB) progressVisible.value = false
                                // Stored before computing, so later calculateConversion calls skip
                                // the network.
                                rates = data
                                try {
                                    if (enteredBp != 0.0) {
                                        conversionResult.value = createConversion(enteredBp, rate, data.markup.toDouble(), currency, userCurrency!!)
                                    }
                                } catch (e: Exception) {
                                    errorMessage.value = "Unable to fetch conversion info."
                                }
                            }
                        }
                        Status.ERROR -> {
                            conversionResult.removeSource(res)
                            if (showPB) progressVisible.value = false
                            errorMessage.value = "Unable to fetch conversion info."
                        }
                        Status.FAILURE -> {
                            conversionResult.removeSource(res)
                            if (showPB) progressVisible.value = false
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * showPB is inverted: a refresh shows its own loading event, so the rate fetch hides its
     * progress bar. A parse failure of either number reports an error and skips the rate fetch.
     */
    private fun applyPointValue(data: PointValueResponse, showPB: Boolean) {
        try {
            maxRedeemable = data.redeemablePoint.toDouble()
            fetchConversionRates(data.currency, data.bpAmount.toDouble(), !showPB)
        } catch (e: Exception) {
            errorMessage.value = "Unable to process conversion info."
        }
    }

    /**
     * A cached value is published and applied at once, yet the network is still asked for a fresh
     * one. The progress bar is shown only when there is no cached value and this is not a refresh.
     */
    private fun loadPointValue(showPB: Boolean = false) {
        val storedPointValue = sharedPrefsRepository.fetchPointValue()
        if (storedPointValue != null) {
            pointValue.value = storedPointValue
            applyPointValue(storedPointValue, showPB)
        } else if (!showPB) {
            progressVisible.value = true
        } else {
            loading.value = true
        }
        viewModelScope.launch {
            val res = networkRepository.fetchPointValue()
            redeemSignal.addSource(res) {
                // Cleared on every emission, not only on a final status.
                loading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        val data = it.data
                        // A fresh value equal to the current one is skipped, avoiding a second
                        // rate fetch when the cache was already up to date.
                        if (data != null && data != pointValue.value) {
                            sharedPrefsRepository.savePointValue(data)
                            pointValue.value = data
                            applyPointValue(data, showPB)
                        }
                    }
                    Status.ERROR -> {
                        // Hides the progress bar only in the case where this call showed it.
                        if (storedPointValue == null && !showPB) progressVisible.value = false
                        errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                    }
                    Status.FAILURE -> {
                        if (storedPointValue == null && !showPB) progressVisible.value = false
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A null pin does nothing; the point string is sent exactly as given.
     */
    fun redeemPoints(pin: String?, point: String) {
        if (pin != null) {
            val body = RedeemPointBody(point, pin)
            loading.value = true
            viewModelScope.launch {
                val res = networkRepository.redeemPoints(body)
                redeemSignal.addSource(res) {
                    it?.let {
                        loading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { data ->
                                    successMessage.value = data.message
                                }
                            }
                            Status.ERROR -> {
                                errorMessage.value =
                                    Utils.helpers.parseErrorBody(it.message).message
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For 100 points at 0.5 per point with a rate of 2.0, the base amount is 50.0 and the
     * converted amount is 100.0. usdRate receives the rates markup, and all amounts pass through
     * formatMoney as Double strings.
     */
    private fun createConversion(priceBp: Double, priceAmountBp: Double, usdRate: Double, currency: String, userCurrency: String): RedeemPointsConversionInfo {
        val baseAmount = priceBp * priceAmountBp
        val fromCurrencySymbol = Utils.helpers.getCurrencySymbol(currency)
        val toCurrencySymbol = Utils.helpers.getCurrencySymbol(userCurrency)
        val fromCurrencyAmount = Utils.helpers.formatMoney(baseAmount.toString())
        val toCurrencyAmount = Utils.helpers.formatMoney((baseAmount * usdRate).toString())
        val usdRateStr = Utils.helpers.formatMoney(usdRate.toString())
        return RedeemPointsConversionInfo(fromCurrencySymbol, toCurrencySymbol, fromCurrencyAmount, toCurrencyAmount, usdRateStr)
    }
}
