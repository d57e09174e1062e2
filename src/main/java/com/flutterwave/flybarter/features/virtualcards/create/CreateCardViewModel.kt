/*
 * Drives the screen that creates a virtual card or a gift card. It reads cached prices, wallets
 * and user data from shared preferences and exposes them as LiveData. A submitted amount becomes a
 * confirmation message, then a PIN prompt, then a create-card network call. createVirtualCard or
 * createGiftCard stores the pending request body in shared preferences, and submitTransactionPin
 * or chargeSavedCard reads it back and sends it; both do nothing when no body is stored.
 * Conversion text depends on rateResult, which fetchRate fills, and each network LiveData source
 * is attached to a MediatorLiveData field inside viewModelScope.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import android.app.Activity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.requests.RateConvertBody
import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.flutterwave.flybarter.data.model.responses.CountryListResponse
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.RatesConvertResponse
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils.helpers as Helpers
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * currency, cardId and designId come from the caller through the assisted factory:
 * createVirtualCard reads cardId and currency with !!, and createGiftCard reads designId the same
 * way.
 */
class CreateCardViewModel @AssistedInject constructor(
        private val sharedPrefsRepo: SharedPrefsRepository,
        private val eventLogger: EventTracker,
        private val repo: NetworkRepository,
        @Assisted private val currency: String?,
        @Assisted private val cardId: String?,
        @Assisted private val designId: Int?
) : ViewModel() {

    /**
     * The three per-screen arguments are passed through this factory, while the repositories and
     * tracker are injected.
     */
    @AssistedInject.Factory
    interface CreateCardViewModelFactory {
        fun create(
                currency: String?,
                cardId: String?,
                designId: Int?
        ): CreateCardViewModel
    }

    var loading = MutableLiveData<Boolean>()
    /**
     * Set by the minimum-amount checks, by processAmount when the amount does not parse, and by
     * the error branches of both create-card calls.
     */
    var errorMessage = SingleLiveEvent<String>()
    /**
     * Set when no rate is available at confirmation time and when the PIN-authorised create call
     * fails.
     */
    var rateError = MutableLiveData<String>()
    var pinSetupNeeded = SingleLiveEvent<Boolean>()
    var pinNeeded = SingleLiveEvent<Boolean>()
    /**
     * Receives the create response, either directly from chargeSavedCard or from fetchCards once
     * the card list refresh finishes.
     */
    var createCardResult = MediatorLiveData<GenericResponse>()
    var rateLoading = MutableLiveData<Boolean>()
    /**
     * Holds the latest conversion from fetchRate and is set to null on failure; convertAmount
     * returns null while this is unset.
     */
    var rateResult = MediatorLiveData<RatesConvertResponse>()
    var cardsResult = MediatorLiveData<CardsResponse>()
    val priceLabel = MutableLiveData<String>()
    val priceText = MutableLiveData<String>()
    val hasVirtualCards = MutableLiveData<Boolean>()
    val countries = MediatorLiveData<CountryListResponse>()
    val countryList = SingleLiveEvent<CountryListResponse>()
    val rateHint = SingleLiveEvent<String>()
    val confirmMessage = SingleLiveEvent<String>()
    val beforeCutoff = SingleLiveEvent<Boolean>()
    val userData = MediatorLiveData<UserData>()
    var unauthorized = MutableLiveData<Boolean>()
    val wallets = MutableLiveData<List<Wallet>>()
    /**
     * Starts true; it picks the wallet index in resolveCurrency and decides whether the debit
     * message includes converted amounts.
     */
    val feesEnabled = MutableLiveData(true)
    /**
     * Carries a single-key map, either "unverification" or "insufficient", after the matching
     * create-card errors.
     */
    val errorFlags = SingleLiveEvent<Map<String, Boolean>>()

    /**
     * Written only by showRateHint when a conversion succeeds, and saved next to the request body
     * on unverification or insufficient-balance errors.
     */
    var lastAmount: String = ""
        private set

    init {
        // cards not funded from currency "1" and not in a card group
        val cards = sharedPrefsRepo.fetchCards()?.data
                ?.filter { it.wallet.firstOrNull()?.currencyId != "1" }
                ?.filter { it.cardGroup == null }
        // True when at least one cached card passes both filters; with no cached cards the count
        // falls back to zero, giving false.
        hasVirtualCards.value = (cards?.size ?: 0) >= 1

        updatePriceLabel()

        // The gift card price is shown with a dollar sign whatever the selected wallet currency
        // is.
        val giftCardPrice = sharedPrefsRepo.fetchGiftCardPrice()
        if (giftCardPrice != null) {
            symbol
            priceText.value = "$" + Helpers.formatMoney(giftCardPrice.amount)
        }

        val cutoff = Helpers.parseDateToMillis("2020-12-05T00:00:00.000", "yyyy-MM-dd'T'HH:mm:ss.SSS")
        // beforeCutoff is true only while the device clock is earlier than the parsed cutoff.
        beforeCutoff.value = System.currentTimeMillis() < cutoff

        // Only wallets with a non-empty availableBalance are kept, and their order matters because
        // resolveCurrency picks by index.
        wallets.value = sharedPrefsRepo.fetchWallets()?.filter { it.availableBalance.isNotEmpty() }
    }

    /**
     * Takes wallet index 0 when fees are enabled and index 1 otherwise, falling back to the user's
     * default currency when the list is missing, too short, or the shortName is null. For example,
     * with two wallets and fees disabled, the second wallet's shortName is used.
     */
    private fun resolveCurrency(): String? {
        return wallets.value?.getOrNull(if (feesEnabled()) 0 else 1)?.shortName
                ?: sharedPrefsRepo.fetchUserDefaultCurrency()
    }

    /**
     * Builds the confirmation text for an amount already summed with fees. With a non-USD currency
     * and a rate toAmount of 500, an amount of "12.0" gets the target symbol plus formatMoney of
     * 6000.0 in parentheses.
     */
    private fun buildDebitMessage(amount: String): String {
        val debit = "You will be debited a total of $$amount"
        val conversion = if (feesEnabled() && resolveCurrency() != "USD") {
            " (${convertAmount(amount)})"
        } else {
            ""
        }
        // When fees are disabled or the currency is USD, neither conversion part is added and the
        // message ends with a question.
        val rate = if (feesEnabled() && resolveCurrency() != "USD") {
            " at today's market exchange rate of ${convertAmount("1")} to $1"
        } else {
            ". Would you like to continue?"
        }

        return debit + conversion + " for this transaction" + rate
    }

    /**
     * Symbol of the selected wallet currency, converted to a string so it can be placed into
     * labels.
     */
    private val symbol: String
        get() {
            val selectedCurrency = sharedPrefsRepo.fetchSelectedWalletCurrency()
            return Helpers.getCurrencySymbol(selectedCurrency).toString()
        }

    private fun feesEnabled(): Boolean {
        return feesEnabled.value == true
    }

    /**
     * Records the proposed amount, then asks for PIN setup when the first user entry has no
     * transactionPin (an empty user list counts as no PIN), otherwise asks for the PIN. Nothing is
     * raised when no user data is cached.
     */
    private fun checkPinRequirement(amount: String) {
        eventLogger.trackProposedAmount(amount)
        val userData = sharedPrefsRepo.fetchUserData()
        userData?.let {
            if (it.user.firstOrNull()?.transactionPin == null) {
                pinSetupNeeded.value = true
            } else {
                pinNeeded.value = true
            }
        }
    }

    /**
     * The cases are checked in order: an unparsable amount stops with an error, while a missing
     * fee still lets the user confirm without a total.
     */
    private fun processAmount(amount: String, fee: String?) {
        try {
            val newAmount = amount.toDoubleOrNull()
            val fees = fee?.toDoubleOrNull()

            when {
                newAmount == null -> {
                    errorMessage.value = "Unable to parse amount, please enter a valid amount"
                }
                fees == null -> {
                    confirmMessage.value = "We are unable to fetch the latest fees for card creation at this time. If this issue persists on your account, kindly contact our support team.\nWould you still like to continue?"
                }
                else -> {
                    // Double.toString is used for the sum, so an amount "10" with a fee "2.5"
                    // gives "12.5", and "10" with "2" gives "12.0".
                    val sum = (newAmount + fees).toString()

                    // The converted value is used here only to check that a rate is present; when
                    // it is absent, rateResult is cleared and the user is told to retry.
                    if (convertAmount(sum) != null) {
                        confirmMessage.value = buildDebitMessage(sum)
                    } else {
                        rateError.value = "Could not get rates, please check your internet connection and retry"
                        rateResult.value = null
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while parsing or converting ends in this generic message.
            errorMessage.value =
                    "Unable to create virtual cards at this time. Please try again or contact support"
        }
    }

    /**
     * Multiplies the rate's toAmount by the amount: with a toAmount of "450" and an amount of "2",
     * it returns the target currency symbol followed by formatMoney of 900.0.
     */
    private fun convertAmount(amount: String): String? {
        rateResult.value?.let {
            var convertedAmount = it.toAmount.toDouble() * amount.toDouble()
            return Helpers.getCurrencySymbol(it.toCurrencyShortName) + Helpers.formatMoney(convertedAmount.toString())
        }

        return null
    }

    /**
     * Resends the stored body with autoCharge set from savedCard; with savedCard true, any error
     * shows a fixed message instead of the server's message.
     */
    private fun chargeSavedCard(savedCard: Boolean = false) {
        val body = sharedPrefsRepo.fetchCreateCardBody()

        if (body != null) {
            body.autoCharge = savedCard

            loading.value = true

            viewModelScope.launch {
                val source = repo.createCard(body)

                createCardResult.addSource(source) {
                    it?.let { resource ->
                        loading.value = false
                        when (resource.status) {
                            Status.SUCCESS -> {
                                resource.data?.let {
                                    // On success the creation is tracked, the stored body is saved
                                    // as null, and the response is published straight away without
                                    // refreshing cards.
                                    eventLogger.trackCardCreated(body)

                                    sharedPrefsRepo.saveTempCreateCardBody(null)

                                    createCardResult.value = it
                                }
                            }
                            Status.ERROR -> {
                                val errorBody = Helpers.parseErrorBody(resource.message)
                                errorMessage.value = if (savedCard) "Unable to charge saved card" else errorBody.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null PIN does nothing. The PIN is written into the stored body before it is sent, so the
     * same body object is the one kept again on some errors.
     */
    fun submitTransactionPin(transactionPin: String?) {
        transactionPin?.let {
            val body = sharedPrefsRepo.fetchCreateCardBody()
            if (body != null) {
                body.transactionPin = transactionPin
                loading.value = true
                viewModelScope.launch {
                    val source = repo.createCard(body)
                    createCardResult.addSource(source) {
                        it?.let { resource ->
                            loading.value = false

                            when (resource.status) {
                                Status.SUCCESS -> {
                                    resource.data?.let { response ->
                                        eventLogger.trackCardCreated(body)

                                        // fetchCards publishes the create response after the card
                                        // list refresh, whether that refresh succeeds or fails.
                                        fetchCards(response)

                                        sharedPrefsRepo.saveTempCreateCardBody(null)

                                        // Makes the wallet matching the resolved currency the
                                        // selected wallet, so later screens use the currency that
                                        // was debited.
                                        this@CreateCardViewModel.wallets.value?.find { it.shortName == resolveCurrency() }?.let { wallet ->
                                            sharedPrefsRepo.saveSelectedWallet(wallet)
                                        }
                                    }
                                }
                                Status.ERROR -> {
                                    val errorBody = Helpers.parseErrorBody(resource.message)
                                    errorMessage.value = errorBody.message
                                    rateError.value = errorBody.message

                                    // For these error codes the body and lastAmount are kept, so
                                    // the flow can resume after the unverification flag is
                                    // handled.
                                    if (listOf(codeCText, codeD, codeE).contains(errorBody.code)) {
                                        sharedPrefsRepo.saveTempCreateCardBody(body)
                                        sharedPrefsRepo.saveTempInsufficentTxAmount(lastAmount)
                                        errorFlags.value = mapOf("unverification" to true)
                                    } else if (errorBody.code == insufficientBalanceCode) {
                                        // An insufficient-balance error raises no flag when the
                                        // debit currency is not NGN and the cached user country is
                                        // NG; otherwise the body is kept and the flag is raised.
                                        if (body.debitCurrency != "NGN" && sharedPrefsRepo.fetchUserData()?.country == "NG") {
                                            //no flag is raised for a non-NGN debit by a user in NG
                                        } else {
                                            sharedPrefsRepo.saveTempCreateCardBody(body)
                                            sharedPrefsRepo.saveTempInsufficentTxAmount(lastAmount)
                                            errorFlags.value = mapOf("insufficient" to true)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only starts the PIN flow; the request body must already have been stored by a create method.
     */
    fun onAmountSubmitted(amount: String) {
        checkPinRequirement(amount)
    }

    /**
     * With the fee, the label shows the converted amount with the wallet symbol plus the dollar
     * amount in parentheses; without it, only the dollar amount is shown. Nothing changes when no
     * price is cached.
     */
    fun updatePriceLabel(withFee: Boolean = true) {
        val price = sharedPrefsRepo.fetchVirtualCardPrice()
        price?.let {
            val s = symbol
            priceLabel.value = if (withFee) {
                "$s ${Helpers.formatMoney(it.convertedAmount)} (\$${Helpers.formatMoney(it.amount)})"
            } else {
                "$${Helpers.formatMoney(it.amount)}"
            }
        }
    }

    /**
     * Saves the refreshed card list and then publishes the given create response, so observers of
     * createCardResult see it only after the cache update.
     */
    fun fetchCards(response: GenericResponse) {
        loading.value = true

        viewModelScope.launch {
            val source = repo.fetchCards()

            cardsResult.addSource(source) {
                it?.let { resource ->
                    loading.value = false
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                sharedPrefsRepo.saveCards(it)

                                createCardResult.value = response
                            }
                        }
                        Status.ERROR -> {
                            createCardResult.value = response
                        }
                    }
                }
            }
        }
    }

    /**
     * done runs only on a successful response that has data, after the user details are saved;
     * loading is cleared on every emission, even a null one.
     */
    fun fetchMe(done: () -> Unit) {
        loading.value = true

        viewModelScope.launch {
            val source = repo.me()
            userData.addSource(source) {
                loading.value = false

                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                sharedPrefsRepo.saveUserDetails(it)
                                done()
                            }

                            resource.data?.mixPanelData?.let {
                                eventLogger.trackMixPanelData(it)
                            }
                        }
                        Status.ERROR -> {
                            // A 401 or 403 marks the user unauthorized only while a token is
                            // stored.
                            if (listOf(403, 401).contains(resource.code) && sharedPrefsRepo.fetchToken() != null) {
                                //flag the user as unauthorized
                                unauthorized.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts from the given currency into the user's default currency. The spinner appears only
     * when the two differ, but the request is sent either way.
     */
    fun fetchRate(amount: String, currency: String) {
        val defaultCurrencyCode = sharedPrefsRepo.fetchUserDefaultCurrency()

        if (defaultCurrencyCode != currency) {
            rateLoading.value = true
        }

        viewModelScope.launch {
            val body = RateConvertBody(currency, defaultCurrencyCode, amount, true)
            val source = repo.ratesConvert(body)

            rateResult.addSource(source) {
                it?.let { resource ->
                    rateLoading.value = false
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                rateResult.value = it
                            }
                        }
                        Status.ERROR -> {
                            rateResult.value = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Only flushes the event tracker.
     */
    fun logScreenView() {
        eventLogger.flush()
    }

    /**
     * The minimum comes from the login response with a leading "$" removed, so "$25" becomes 25.0;
     * a missing or unparsable minimum becomes 0.0. An unparsable amount counts as 0.0 and fails
     * any positive minimum.
     */
    fun createGiftCard(amount: String, recipientEmail: String, recipientName: String, personalMessage: String) {
        val response = sharedPrefsRepo.fetchLoginResponse()
        val minAmount = response?.cardCreationMinimum?.removePrefix("$")?.toDoubleOrNull() ?: 0.0

        if ((amount.toDoubleOrNull() ?: 0.0) < minAmount) {
            errorMessage.value = "Minimum amount can't be lower than $$minAmount"
        } else {
            val newDesignId = designId!!

            val user = sharedPrefsRepo.fetchUserData()

            sharedPrefsRepo.saveTempCreateCardBody(
                    CreateCardBody.initGiftCard(
                            amount,
                            newDesignId,
                            recipientEmail,
                            recipientName,
                            user?.country ?: "",
                            personalMessage,
                            resolveCurrency()
                    )
            )

            //check the saved gift card price
            val price = sharedPrefsRepo.fetchGiftCardPrice()

            // The fee comes from the cached gift card price with no refresh; a missing price
            // reaches processAmount as a null fee.
            processAmount(amount, price?.amount)
        }
    }

    fun showRateHint(amount: String) {
        rateResult.value?.let {
            val newAmount = amount.toDoubleOrNull()?.let { convertAmount(amount) }

            if (newAmount != null) {
                val displayableRate = Helpers.getCurrencySymbol(it.toCurrencyShortName) + Helpers.formatMoney(it.toAmount)
                lastAmount = amount
                if (resolveCurrency() != "USD") {
                    rateHint.value = "$newAmount at $displayableRate to $1"
                }
            }
        }
    }


    /**
     * Applies the same minimum check as createGiftCard, then stores a virtual card body built from
     * cardId, currency and the resolved debit currency.
     */
    fun createVirtualCard(amount: String) {
        val loginResponse = sharedPrefsRepo.fetchLoginResponse()
        val minAmount = loginResponse?.cardCreationMinimum?.removePrefix("$")?.toDoubleOrNull() ?: 0.0

        if ((amount.toDoubleOrNull() ?: 0.0) < minAmount) {
            errorMessage.value = "Minimum amount can't be lower than $$minAmount"
        } else {
            sharedPrefsRepo.saveTempCreateCardBody(
                    CreateCardBody.initVirtualCard(
                            amount,
                            cardId!!,
                            currency!!,
                            resolveCurrency()
                    )
            )

            //check the saved virtual card price
            val price = sharedPrefsRepo.fetchVirtualCardPrice()
            // When the cached price is missing or empty, the user data is refreshed first, and the
            // price is read again inside the callback, after fetchMe has saved the new details.
            if (price?.amount.isNullOrEmpty()) {
                //fetch user data
                fetchMe {
                    //read the saved price again after the refresh
                    val priceCallback = sharedPrefsRepo.fetchVirtualCardPrice()
                    processAmount(amount, priceCallback?.amount)
                }
            } else {
                // The price is read from the cache a second time here rather than reusing the
                // value that was just checked.
                val currentPrice = sharedPrefsRepo.fetchVirtualCardPrice()
                processAmount(amount, currentPrice?.amount)
            }
        }
    }

    /**
     * RESULT_OK resends the stored body without autoCharge, 1111 resends it with autoCharge true,
     * and any other result code does nothing.
     */
    fun onActivityResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                chargeSavedCard()
            }
            1111 -> {
                chargeSavedCard(true)
            }
        }
    }
}
