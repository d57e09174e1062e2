/*
 * Holds the state of the screen where a user answers a money request, and sends that answer to the
 * server. onRequestReceived fills the requester, amount and currency from the incoming values,
 * then loads the request details and may convert the amount into the currency the user pays in.
 * prepareAcceptance saves a pending accept body to SharedPrefsRepository and asks for PIN setup or
 * entry. acceptWithPin and acceptRequest read that saved body back and submit it, so
 * prepareAcceptance must run before either. Each network call adds a new source to a
 * MediatorLiveData and moves isLoading, errorMessage and the one-shot events as the result comes
 * in.
 */
package com.flutterwave.flybarter.features.requestmoney.acceptrequestmoney

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class AcceptRequestMoneyViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app
    private val isLoading = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()
    /**
     * Filled first from the incoming values, then replaced by the fetched request details; also
     * used in the success message.
     */
    private var requesterName = MutableLiveData<String>()
    private var amount = MutableLiveData<Double>()
    /**
     * Plain field rather than LiveData. It is read only inside acceptWithPin to decide whether an
     * insufficient-balance error raises insufficientEvent.
     */
    private var currencyCode: String? = null
    private var currencyName = MutableLiveData<String>()
    private var requesterAvatar = MutableLiveData<String>()
    private val reason = MediatorLiveData<String>()
    /**
     * Kept here so prepareAcceptance and onRequestDeclined can put the id into the bodies they
     * build.
     */
    private val requestId = MediatorLiveData<String>()
    private val needsPinSetup = MutableLiveData<Boolean>()
    private val needsPinEntry = MutableLiveData<Boolean>()
    private val genericResponse = MediatorLiveData<GenericResponse>()
    private val ratesResponse = MediatorLiveData<RatesConvertResponse>()
    private val currencyChangedEvent = SingleLiveEvent<Boolean>()
    /**
     * Raised by acceptWithPin with key "unverification" or "insufficient", depending on the error
     * code.
     */
    private val insufficientEvent = SingleLiveEvent<Map<String, Boolean>>()
    /**
     * Raised only by onRequestDeclined, and only for the same error codes that acceptWithPin maps
     * to "unverification".
     */
    private val unverificationEvent = SingleLiveEvent<Map<String, Boolean>>()

    fun getGenericResponse(): MediatorLiveData<GenericResponse> {
        return genericResponse
    }

    fun getReason(): MediatorLiveData<String> {
        return reason
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return isLoading
    }

    fun getRatesResponse(): MediatorLiveData<RatesConvertResponse> {
        return ratesResponse
    }

    /**
     * Built on first use. Building it also builds sharedPrefsRepository, since that is passed in.
     */
    private val networkRepositoryLazy: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    val networkRepository: NetworkRepository
        get() = networkRepositoryLazy

    private val sharedPrefsRepositoryLazy: SharedPrefsRepository by lazy {
        SharedPrefsRepository(application.applicationContext)
    }

    val sharedPrefsRepository: SharedPrefsRepository
        get() = sharedPrefsRepositoryLazy

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getAmount(): MutableLiveData<Double> {
        return amount
    }

    fun getApp(): Application {
        return application
    }

    fun getRequesterAvatar(): MutableLiveData<String> {
        return requesterAvatar
    }

    fun getCurrencyName(): MutableLiveData<String> {
        return currencyName
    }

    /**
     * Built on first use from the Mixpanel instance for the app context and token, plus the
     * FlyBarterApp application.
     */
    private val mixpanelLazy: EventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(application.applicationContext, Constant.MIXPANEL_TOKEN),
            getApplication<FlyBarterApp>()
        )
    }

    val mixpanel: EventTracker
        get() = mixpanelLazy

    fun getCurrencyChangedEvent(): SingleLiveEvent<Boolean> {
        return currencyChangedEvent
    }

    fun getRequestId(): MediatorLiveData<String> {
        return requestId
    }

    fun getRequesterName(): MutableLiveData<String> {
        return requesterName
    }

    fun getNeedsPinEntry(): MutableLiveData<Boolean> {
        return needsPinEntry
    }

    fun getInsufficientEvent(): SingleLiveEvent<Map<String, Boolean>> {
        return insufficientEvent
    }

    fun getUnverificationEvent(): SingleLiveEvent<Map<String, Boolean>> {
        return unverificationEvent
    }

    fun getNeedsPinSetup(): MutableLiveData<Boolean> {
        return needsPinSetup
    }

    /**
     * Steps the amount by 100, with a missing amount read as 0.0. A decrease is applied only if
     * the result stays at or above 100. For example, 250 goes to 150, but 150 stays at 150,
     * because 50 is below the floor.
     */
    fun adjustAmount(increase: Boolean) {
        var amt = amount.value ?: 0.0

        if (increase) {
            amt += 100
            amount.value = amt
        } else {
            val sub = amt - 100
            if (sub >= 100) {
                amt = sub
                amount.value = amt
            }
        }
    }

    /**
     * Strips grouping separators from the typed text and then goes through the same parsing as the
     * incoming amount.
     */
    fun setAmountText(amountFieldText: String) {
        parseAmount(Utils.helpers.removeGroupingSeparators(amountFieldText))
    }

    /**
     * RESULT_OK submits the saved body normally, and 1111 submits it with autoCharge set. Any
     * other code does nothing.
     */
    fun onActivityResult(code: Int) {
        when (code) {
            android.app.Activity.RESULT_OK -> acceptRequest(false)
            1111 -> acceptRequest(true)
        }
    }

    /**
     * Both codes send a decline with an empty reason. Any other code does nothing.
     */
    fun onPinResult(code: Int) {
        when (code) {
            Activity.RESULT_OK, 1111 -> onRequestDeclined("")
        }
    }

    /**
     * A null PIN, or no saved accept body, means nothing is sent and isLoading stays unchanged.
     */
    fun acceptWithPin(pin: String?) {
        if (pin != null) {
            val tempModel = sharedPrefsRepository.fetchTempAcceptBody()
            if (tempModel != null) {
                isLoading.value = true

                viewModelScope.launch {
                    // The PIN is written onto the body read back from shared prefs, so the saved
                    // copy only gets it if the body is saved again below.
                    tempModel.transactionPin = pin
                    val source = networkRepository.acceptRequestMoney(tempModel)

                    genericResponse.addSource(source) { result ->
                        result?.let {
                            isLoading.value = false
                            when (it.status) {
                                Status.SUCCESS -> {
                                    it.data?.let { response ->
                                        if (tempModel.answer == "1") {
                                            val toName = requesterName.value
                                            // With no acceptedAmount, the message shows the raw
                                            // amount value and no name. Otherwise it shows the
                                            // formatted amount followed by "to" and the
                                            // requester's name.
                                            response.message =
                                                "You have successfully transferred ${
                                                    if (tempModel.acceptedAmount == null) amount.value
                                                    else "${Utils.helpers.formatMoney(tempModel.acceptedAmount)} to $toName"
                                                }"
                                            mixpanel.trackRequestAccepted(tempModel)
                                        } else if (tempModel.answer == "2") {
                                            response.message = "Request declined successfully"
                                            mixpanel.trackRequestDeclined(tempModel)
                                        }
                                        genericResponse.value = response
                                    }
                                }

                                Status.ERROR -> {
                                    val errorBody =
                                        Utils.helpers.parseErrorBody(it.message)
                                    errorMessage.value = errorBody.message
                                    // For these codes the body and amount are saved again, so a
                                    // later retry finds them after the user deals with the error.
                                    if (listOf(codeCText, codeD, codeE).contains(errorBody.code)) {
                                        sharedPrefsRepository.saveTempAcceptBody(
                                            tempModel
                                        )
                                        sharedPrefsRepository.saveTempInsufficentTxAmount(
                                            tempModel.acceptedAmount
                                        )
                                        insufficientEvent.value = mapOf("unverification" to true)

                                    } else if (errorBody.code == insufficientBalanceCode) {
                                        // An insufficient balance is surfaced only when the
                                        // request currency is NGN or the user's country is not NG.
                                        // For an NG user paying in a converted currency, only the
                                        // error message is set.
                                        if (currencyCode == "NGN" || sharedPrefsRepository.fetchUserData()
                                                ?.country != "NG") {
                                            sharedPrefsRepository.saveTempAcceptBody(
                                                tempModel
                                            )
                                            sharedPrefsRepository.saveTempInsufficentTxAmount(
                                                tempModel.acceptedAmount
                                            )
                                            insufficientEvent.value = mapOf("insufficient" to true)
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
    }

    /**
     * A null amount is read as 0.0, so both null and zero fall through to the validation message.
     */
    fun prepareAcceptance(note: String) {
        if (amount.value ?: 0.0 != 0.0) {
            // acceptedAmount is the Double written as text. For example, 5000.0 becomes "5000.0",
            // so a later parse sees the decimal form.
            sharedPrefsRepository.saveTempAcceptBody(
                AcceptRequestMoneyCompleteBody(
                    requestId = requestId.value,
                    answer = "1",
                    pin = "",
                    declineReason = note,
                    acceptedAmount = amount.value.toString()
                )
            )
            // A user with no first user entry, or no transaction PIN, is sent to PIN setup;
            // otherwise to PIN entry. If no user data is stored, neither flag is set.
            val userData = sharedPrefsRepository.fetchUserData()
            if (userData != null) if (userData.user.firstOrNull()?.transactionPin == null) needsPinSetup.value =
                true else needsPinEntry.value = true
        } else {
            errorMessage.value = "Please input a valid amount"
        }
    }

    /**
     * Unlike accepting, declining needs no saved body or PIN. The body is built here with answer
     * "2" and the current requestId.
     */
    fun onRequestDeclined(note: String = "") {

        isLoading.value = true

        viewModelScope.launch {
            val tempModel = AcceptRequestMoneyCompleteBody(
                requestId = requestId.value,
                answer = "2",
                pin = "",
                declineReason = note
            )
            val source = networkRepository.acceptRequestMoney(tempModel)
            genericResponse.addSource(source) { result ->
                result?.let {
                    isLoading.value = false

                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->

                                if (tempModel.answer == "1") {
                                    response.message =
                                        "You have successfully transferred ${tempModel.amount} to ${tempModel.name}"
                                    mixpanel.trackRequestAccepted(tempModel)
                                } else if (tempModel.answer == "2") {
                                    response.message = "Request declined successfully"
                                    mixpanel.trackRequestDeclined(tempModel)
                                }

                                genericResponse.value = response
                            }
                        }

                        Status.ERROR -> {
                            val errorBody =
                                Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorBody.message
                            if (listOf(codeCText, codeD, codeE).contains(errorBody.code)) {
                                sharedPrefsRepository.saveTempAcceptBody(tempModel)
                                sharedPrefsRepository.saveTempInsufficentTxAmount(tempModel.acceptedAmount)
                                // The decline body is saved the same way as in acceptWithPin for
                                // these codes, but the signal goes through unverificationEvent.
                                unverificationEvent.value = mapOf("unverification" to true)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * The incoming values are shown at once. Then the request details are fetched, and they
     * overwrite avatar, name, reason, amount and currency name.
     */
    fun onRequestReceived(
        id: String,
        amount: String,
        name: String?,
        avatar: String?,
        currency: String?
    ) {
        currencyCode = currency
        requesterName.value = name
        parseAmount(amount)
        currencyName.value = currency
        requesterAvatar.value = avatar
        requestId.value = id

        // Tracks the raw amount text and the incoming currency, before any parsing or conversion.
        mixpanel.trackRequestMoneyViewed(
            amount,
            currency
        )

        isLoading.value = true

        viewModelScope.launch {
            val source = networkRepository.fetchRequestMoneyDetails(id)

            reason.addSource(source) { result ->
                result?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {

                            it.data?.let { response ->
                                response.data?.let { data ->
                                    requesterAvatar.value = data.requesterAvatar
                                    requesterName.value = data.requesterName
                                    reason.value = data.reason
                                    parseAmount(data.amount)
                                    currencyName.value = data.requesterCurrency
                                    // The push that opens this screen carries no currency: the request's own is used.
                                    val currency = currency ?: data.requesterCurrency
                                    currencyCode = currency

                                    // For example, an NG user facing a GHS request gets "USD",
                                    // which differs, so a conversion runs. A request already in
                                    // the user's default currency gives the same code, and nothing
                                    // changes.
                                    val newCode = chooseCurrency(currency)
                                    if (currency != newCode) {
                                        if (currency != null && newCode != null) {
                                            // Converts from the request currency to the user's
                                            // chosen currency. On success, amount and
                                            // currencyName are overwritten.
                                            fetchRate(amount, currency, newCode)
                                        }
                                        // Fires whenever the chosen code differs, even when a null
                                        // code meant no conversion was started.
                                        currencyChangedEvent.value = true
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Expects a three-letter code, one separator character, then the number, e.g. "NGN 5000" gives
     * currencyName "NGN" and amount 5000.0. Input shorter than four characters, such as a cleared
     * field, leaves both as they were. A number part that won't parse becomes 0.0.
     */
    fun parseCurrencyAndAmount(currencyAndAmount: String) {
        // Throws no exception for a valid length, because substring(4) on a four-character input
        // returns an empty string, which becomes 0.0.
        if (currencyAndAmount.length < 4) return
        currencyName.value = currencyAndAmount.substring(0, 3)
        val amt = currencyAndAmount.substring(4)
        amount.value = amt.toDoubleOrNull() ?: 0.0
    }

    private fun parseAmount(text: String) {
        try {
            amount.value = text.toDouble()
        } catch (exception: NumberFormatException) {
            parseCurrencyAndAmount(text)
        }
    }

    /**
     * Reads the body saved by prepareAcceptance. If none is stored, nothing is sent.
     */
    private fun acceptRequest(autoCharge: Boolean) {
        val tempModel = sharedPrefsRepository.fetchTempAcceptBody()
        if (tempModel != null) {
            isLoading.value = true

            viewModelScope.launch {
                tempModel.autoCharge = autoCharge
                val source = networkRepository.acceptRequestMoney(tempModel)

                genericResponse.addSource(source) { result ->
                    result?.let {
                        isLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let { response ->
                                    if (tempModel.answer == "1") {
                                        val toName = requesterName.value
                                        response.message =
                                            "You have successfully transferred ${amount.value} to $toName"
                                        mixpanel.trackRequestAccepted(tempModel)
                                    } else if (tempModel.answer == "2") {
                                        response.message = "Request declined successfully"
                                        mixpanel.trackRequestDeclined(tempModel)
                                    }
                                    // Lets the observer know the payment went through the
                                    // saved-card path, so it can offer the related settings
                                    // dialog.
                                    response.showChangeNoAuthSettingsDialog = autoCharge
                                    genericResponse.value = response
                                }
                            }

                            Status.ERROR -> {
                                val errorBody =
                                    Utils.helpers.parseErrorBody(it.message)
                                // A failed saved-card charge always shows the fixed text;
                                // otherwise the server message is shown.
                                errorMessage.value =
                                    if (autoCharge) "Unable to charge saved card" else errorBody.message
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * On success, the amount and currency name are replaced by the converted values, and
     * ratesResponse itself is not assigned. On error, ratesResponse is set to null and the amount
     * keeps its previous value.
     */
    private fun fetchRate(rateAmt: String?, fromCode: String, toCode: String) {
        isLoading.value = true

        viewModelScope.launch {
            val rateConvertBody = RateConvertBody(toCurrency = toCode, fromCurrency = fromCode, amount = rateAmt)
            val source = networkRepository.ratesConvert(rateConvertBody)

            ratesResponse.addSource(source) { result ->
                result?.let {
                    isLoading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { response ->
                                parseAmount(response.toAmount)
                                currencyName.value = response.toCurrencyName
                            }
                        }

                        Status.ERROR -> {
                            ratesResponse.value = null
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Users in NG paying a request not in NGN are charged in USD; everyone else in their default currency.
    private fun chooseCurrency(code: String?): String? {
        // With no stored user data the country check fails, so the user's default currency is
        // returned.
        val userData = sharedPrefsRepository.fetchUserData()
        return if (userData?.country == "NG" && code != "NGN") {
            "USD"
        } else {
            sharedPrefsRepository.fetchUserDefaultCurrency()
        }
    }
}
