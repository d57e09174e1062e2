/*
 * Each network call in this view model is a repository LiveData attached to one of the mediators.
 * The attached observer skips LOADING results, detaches itself at the first final result, and then
 * publishes that result or an error message. The payment reference comes from fetchPaymentRef.
 * verifyPayment runs later with the reference the payment screen reports. Fee quotes share one
 * request counter, and clearFeeMessage bumps it too, so an older quote cannot overwrite a newer
 * state.
 */
package com.flutterwave.flybarter.features.transactions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.rave.responses.ChargeResponse
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

/**
 * Funds the wallet: asks the backend for a payment reference (wallets/fund/{amountMinor}/{onBoarding}),
 * hands it to the payment screen through paymentRefs as (request code, [amount, reference, secKey]),
 * then completes the funding for that reference (wallets/fund/end/{reference}).
 */
class TransactionalViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set to true before each funding or verification call and back to false at its first final
     * result; fee quotes never change it.
     */
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val success = MediatorLiveData<Boolean?>()
    val failure = MutableLiveData<Boolean>()
    /**
     * Holds the requestCode and the list of the amount, the reference and secKey; the same pair is
     * saved to prefs before it is emitted here.
     */
    val paymentRefs = MediatorLiveData<Pair<Int, List<String>>?>()
    val feeMessage = MediatorLiveData<String>()
    /**
     * A generation counter: each fee request takes the next number and a reply is applied only if
     * its number is still the latest, so if "1" then "12" is typed, a late reply for request 1 is
     * dropped.
     */
    private var feeRequest = 0

    private val prefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    private val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }
    private val tracker: EventTracker by lazy {
        EventTracker(MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN), getApplication<FlyBarterApp>())
    }

    /** The amount is in major units ("1500.50"); the payment reference comes back under requestCode. */
    fun startFunding(amount: String, fundingType: Int) {
        fetchPaymentRef(amount, "YOUR_FLUTTERWAVE_ENCRYPTION_KEY", fundingType, false)
    }

    fun fetchPaymentRef(amount: String, secKey: String, requestCode: Int, onBoarding: Boolean) {
        // Converts major units to minor by rounding, so "1500.50" gives 150050, while "0.004"
        // rounds to 0 and is rejected like any unparseable text.
        val minor = amount.toDoubleOrNull()?.let { (it * 100).roundToLong() }
        if (minor == null || minor <= 0) {
            errorMessage.value = "Enter a valid amount"
            return
        }
        loading.value = true
        viewModelScope.launch {
            val source = networkRepository.fundStart(minor.toString(), onBoarding)
            // Attached sources are observed only while paymentRefs has an active observer, so the
            // result callback waits for the screen to observe.
            paymentRefs.addSource(source) { result ->
                if (result.status == Status.LOADING) return@addSource
                paymentRefs.removeSource(source)
                loading.value = false
                val reference = result.data?.reference
                if (result.status == Status.SUCCESS && reference != null) {
                    // The amount stays as typed in major units, not the minor value sent to the
                    // backend.
                    val refs = Pair(requestCode, listOf(amount, reference, secKey))
                    prefsRepository.saveTempPaymentRef(refs)
                    paymentRefs.value = refs
                } else {
                    // The fallback text is used when the parsed error body carries no message.
                    errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                        ?: "Unable to start funding"
                }
            }
        }
    }

    /**
     * Completes the funding for txRef once the payment screen reports it paid; a payment that failed
     * (paid = false) is only recorded, nothing is credited.
     */
    fun verifyPayment(txRef: String?, response: ChargeResponse? = null, paid: Boolean = true) {
        // The funding event is tracked on every call, even when the early return below skips the
        // backend call.
        tracker.trackFundBalanceComplete(response)
        if (txRef == null || !paid) return
        loading.value = true
        viewModelScope.launch {
            val source = networkRepository.fundComplete(txRef)
            success.addSource(source) { result ->
                if (result.status == Status.LOADING) return@addSource
                success.removeSource(source)
                loading.value = false
                if (result.status == Status.SUCCESS) {
                    tracker.trackBarterBalanceFunded(txRef)
                    success.value = true
                } else {
                    errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                        ?: "Unable to verify the payment"
                    // On failure both errorMessage and failure are set and success stays
                    // untouched, so observers can tell the two outcomes apart.
                    failure.value = true
                }
            }
        }
    }

    /** Shows the card-funding fee for the typed amount, as the backend quotes it (rates/convert with IsCard). */
    fun updateFeeMessage(amount: String) {
        val value = Utils.helpers.removeGroupingSeparators(amount)
        val currency = prefsRepository.fetchUserDefaultCurrency()
        // Zero, negative or unparseable amounts, or a missing default currency, clear the message
        // instead of asking for a quote.
        if ((value.toDoubleOrNull() ?: 0.0) <= 0.0 || currency == null) {
            clearFeeMessage()
            return
        }
        // The number is taken before the coroutine starts, so each reply is compared against the
        // counter as it stands when the reply arrives.
        val request = ++feeRequest
        viewModelScope.launch {
            // The source and target are both the user's default currency, so the reply carries
            // only the fee for that amount.
            val source = networkRepository.ratesConvert(RateConvertBody(currency, currency, value, true))
            feeMessage.addSource(source) { result ->
                if (result.status == Status.LOADING) return@addSource
                feeMessage.removeSource(source)
                // The source is detached before the staleness check, so stale sources are still
                // removed.
                if (request != feeRequest) return@addSource
                // A failed quote leaves feeMessage as it was.
                if (result.status == Status.SUCCESS) result.data?.let {
                    feeMessage.value = "Fee: $currency ${Utils.helpers.formatMoney(it.fee)}"
                }
            }
        }
    }

    fun clearFeeMessage() {
        // The bump invalidates any quote still in flight, so a late reply cannot refill the
        // message that was just cleared.
        feeRequest++
        feeMessage.value = ""
    }
}
