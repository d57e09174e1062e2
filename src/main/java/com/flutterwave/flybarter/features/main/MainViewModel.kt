/*
 * Holds the state behind the app's main screens: contact search for sending and requesting money,
 * wallet and balance labels, bill and airtime payment, send-money channel choices, loan
 * eligibility, notification counts and app-update prompts. Most network calls return a LiveData of
 * resources, which is attached with addSource to a MediatorLiveData; the handler caches results in
 * SharedPrefsRepository and posts to the fields the UI observes, so those results arrive only
 * while that mediator has an active observer. Contact lists flow from barterContactsResponse
 * through flow combine pipelines that re-filter on every query change. Payments read a BillPayBody
 * that must already be saved in prefs, as prepareAirtimePurchase does, before payBill or
 * payBillWithPin runs.
 */
package com.flutterwave.flybarter.features.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.FirebaseReqManager
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.TransferData
import com.flutterwave.flybarter.data.model.UpdateInfo
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.ProfileData
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.CartResponse
import com.flutterwave.flybarter.data.model.responses.FintechPartner
import com.flutterwave.flybarter.data.model.responses.GetBarterContactsResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.model.responses.SendMoneyConfig
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.EmptyStringList
import com.flutterwave.flybarter.utilities.NightModeHelper
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.numbers.isEven
import com.flutterwave.flybarter.utilities.readPhoneContacts
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.flutterwave.flybarter.utilities.zip
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The context is used to read phone contacts, create the phone-number utility and the Firebase
 * manager, and build the Mixpanel tracker; that tracker casts it to FlyBarterApp, so the first
 * tracking call throws ClassCastException unless the application context is passed.
 */
class MainViewModel(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    internal val networkRepository: NetworkRepository,
    internal val sharedPrefsRepository: SharedPrefsRepository
) : ViewModel() {
    /**
     * Starts from the wallet stored in prefs and is replaced by selectWallet; selectedWalletCode
     * reads its short name when choosing the request-money error text.
     */
    private val currentWalletLiveData = MutableLiveData(sharedPrefsRepository.fetchSelectedWallet())
    /**
     * Central contact list. publishBarterContacts and addContact set its value, and every contact
     * search pipeline below derives from it.
     */
    val barterContactsResponse = MediatorLiveData<GetBarterContactsResponse>()
    /**
     * Re-runs on each new contact response: countries are resolved for the whole list, then only
     * people flagged as currently on the service are kept.
     */
    private val contactsThatAreOnBarter: LiveData<List<People>> =
        Transformations.map(barterContactsResponse) { contactResponse ->
            ContactCountryResolver.withCountries(contactResponse.people, context).filter {
                it.currentlyOnBarter
            }
        }
    /**
     * The complement of contactsThatAreOnBarter, built from the same country-resolved list.
     */
    private val contactsThatAreNotOnBarter: LiveData<List<People>> =
        Transformations.map(barterContactsResponse) { contactResponse ->
            ContactCountryResolver.withCountries(contactResponse.people, context).filter {
                !it.currentlyOnBarter
            }
        }

    /**
     * Flat list of the countries for the three currencies, appended in USD, GBP, EUR order; a
     * country listed under more than one currency appears more than once.
     */
    private val requestMoneyCountries = mutableListOf<String>().apply {
        addAll(Utils.helpers.getCountriesForCurrency("USD"))
        addAll(Utils.helpers.getCountriesForCurrency("GBP"))
        addAll(Utils.helpers.getCountriesForCurrency("EUR"))
    }

    /**
     * The queries start as "" so each combine below can emit as soon as its contact list arrives,
     * because combine waits until every input has emitted once.
     */
    private val requestMoneySearchQuery = MutableLiveData("")
    private val nonBarterUserSearchQuery = MutableLiveData("")
    private val sendMoneyContactSearchQuery = MutableLiveData("")
    /**
     * Filled only by searchRecipients, which matches by name prefix instead of the substring match
     * the pipelines use.
     */
    val requestMoneySearchResultsInternal = MutableLiveData<List<People>>()

    /**
     * Re-filters the on-service contacts whenever the query or the list changes; the latest value
     * of each input is paired with the latest of the other.
     */
    val requestMoneySearchResults: LiveData<List<People>> = requestMoneySearchQuery.asFlow().combine(
        contactsThatAreOnBarter.asFlow()
    ) { query, barterContacts ->
        filterContactsByQuery(barterContacts, query)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Same pattern as requestMoneySearchResults, applied to contacts who are not on the service.
     */
    private val nonBarterSearchResults: LiveData<List<People>> = nonBarterUserSearchQuery.asFlow().combine(
        contactsThatAreNotOnBarter.asFlow()
    ) { query, contacts ->
        filterContactsByQuery(contacts, query)
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Searches the whole contact list, both on and off the service, without country resolution.
     */
    val sendMoneySearchResults: LiveData<List<People>> =
        sendMoneyContactSearchQuery.asFlow().combine(barterContactsResponse.asFlow())
        { query, contacts ->
            filterContactsByQuery(contacts.people, query)
        }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Emits only after all four inputs have emitted once, then on any change, folding both search
     * results into a single view state for the request-money screen.
     */
    val requestMoneyViewState: LiveData<ContactsState> = combine(
        requestMoneySearchResults.asFlow(),
        requestMoneySearchQuery.asFlow(),
        nonBarterSearchResults.asFlow(),
        nonBarterUserSearchQuery.asFlow()
    ) { barterContactsSearchResults, searchQuery, nonBarterContactsSearchResults, nonBarterSearchQuery ->
        val nonBarterResultsState = when {
            // isNullOrBlank treats a whitespace-only query as no query, so a query of "  " with no
            // matches shows the no-contacts state rather than an empty search.
            nonBarterContactsSearchResults.isEmpty() && nonBarterSearchQuery.isNullOrBlank() -> {
                ContactsSearchState.NoContactsState("You have no contacts for the selected currency")
            }
            // An empty result for a typed query carries that query, so the screen can show which
            // search returned nothing.
            nonBarterContactsSearchResults.isEmpty() && nonBarterSearchQuery.isNotBlank() -> {
                ContactsSearchState.EmptySearchResultsState(nonBarterSearchQuery)
            }
            else -> {
                // Reached whenever there are results, whatever the query.
                ContactsSearchState.ContactsAvailableState(nonBarterContactsSearchResults, nonBarterSearchQuery)
            }
        }
        when {
            // The wallet code is read when the combine runs, not observed, so changing wallets
            // alone does not rebuild this message; it follows the wallet selected when one of the
            // four inputs last changed.
            barterContactsSearchResults.isEmpty() && searchQuery.isNullOrBlank() -> {
                val selectedWalletCode = selectedWalletCode
                ContactsState.Error(
                    if (selectedWalletCode == "USD") "You can only request from friends in the US, UK or EU, and you don't have any on Barter yet." else "Your friends are not yet on barter.",
                    nonBarterResultsState
                )
            }
            // A typed query with no on-service matches becomes Searching, still carrying the
            // non-service state.
            barterContactsSearchResults.isEmpty() && searchQuery.isNotBlank() -> {
                ContactsState.Searching(searchQuery, nonBarterResultsState)
            }
            else -> {
                // Non-empty results, with the query and the non-service state attached.
                ContactsState.Loaded(
                    barterContactsSearchResults,
                    searchQuery,
                    nonBarterResultsState
                )
            }
        }
    }.asLiveData(viewModelScope.coroutineContext)

    val errorMessage = MutableLiveData<String>()
    /**
     * Fired by fetchMe when the user request fails with 401 or 403 while a token is stored.
     */
    val sessionExpired = SingleLiveEvent<Boolean>()
    private val userCountry = MutableLiveData<String>()
    val pinRequired = MutableLiveData<Boolean>()
    val showPinPrompt = MutableLiveData<Boolean>()
    /**
     * Shared spinner flag: payBill, payBillWithPin and onVerifyClicked set it true, and their
     * result handlers set it false when a result arrives.
     */
    val loadingState = MutableLiveData<Boolean>()
    val sendMoneyConfigLoading = MutableLiveData<Boolean>()
    /**
     * Pairs the payment response with whether the saved card was charged; payBillWithPin always
     * pairs it with false.
     */
    val payBillResult = MediatorLiveData<Pair<BillPaySuccessResponse, Boolean>>()
    val netverifyReference = MediatorLiveData<String>()
    val verifyPrompt = MutableLiveData<Boolean>()
    val requireVerification = MutableLiveData<Boolean>()
    val openTransferEvent = SingleLiveEvent<Bundle>()
    val notificationEvent = SingleLiveEvent<Bundle>()
    val ratingPromptEvent = SingleLiveEvent<Unit>()
    val contactsSelection = MutableLiveData<List<People>>()
    val visibleRecentCount = MutableLiveData<Int>()
    val infoMessage = MutableLiveData<String>()
    val transferTags = MediatorLiveData<TransferTagsResponse>()
    val canFund = MutableLiveData<Boolean>()
    val airtimeLoading = MutableLiveData<Boolean>()
    val sendMoneyResult = MutableLiveData<Pair<Boolean, String>>()
    val requestMoneyResult = MutableLiveData<Pair<Boolean, String>>()
    val nonBarterInfoVisibility = MutableLiveData<Boolean>()
    val showFundingOptions = MutableLiveData<Boolean>()
    val onlyCardOrAccount = MutableLiveData<SingleLiveEvent<Unit>>()
    val onlyAccountSupported = MutableLiveData<Boolean>()
    val showFundedRatingPrompt = SingleLiveEvent<Boolean>()
    val userBalance = MutableLiveData<String>()
    val walletShortName = MutableLiveData<String>()
    /**
     * True only for a USD wallet when the stored user's country is NG; the user data is read on
     * each wallet change, so a country change alone does not re-evaluate it.
     */
    val isValidForFlybarterCards: LiveData<Boolean> =
        Transformations.map(walletShortName) { currency ->
            currency == "USD" && sharedPrefsRepository.fetchUserData()?.country == "NG"
        }
    val userCurrency = MutableLiveData<String>()
    val userLastAirtimeBalance = MutableLiveData<String>()
    val userDataLd = MediatorLiveData<UserData>()
    val userBalanceVisibilityState = SingleLiveEvent<Boolean>()
    private val unsupportedCountryErrorPrompt = SingleLiveEvent<Boolean>()
    /**
     * True means the balance is hidden; it is always the negation of the user's showBalanceOnHome
     * flag.
     */
    val canHideBalanceLiveData = MediatorLiveData<Boolean>()
    /**
     * Display text: "" for zero, the number up to 10, and "10+" above that.
     */
    val notificationCount = MediatorLiveData<String>()
    val canShowTokenLoggedInPrompt = MutableLiveData<Boolean>()
    /**
     * Declared as MutableLiveData but backed by a MediatorLiveData; refreshLoginState sets it from
     * whether a stored access token exists.
     */
    val isUserLoggedIn: MutableLiveData<Boolean> = MediatorLiveData()
    val hasAccessToken: MutableLiveData<Boolean> = MediatorLiveData()
    val shortName = MutableLiveData<String>()
    val featuredMerchantsAvailable = MediatorLiveData<Boolean>()
    private val paymentOptionsAvailable = MediatorLiveData<Boolean>()
    val payWithUssdErrorEvent = SingleLiveEvent<Map<String, Boolean>>()
    /**
     * Only a carrier for the loan-eligibility network source; the result itself is written to
     * userIsEligibleForLoan.
     */
    val userEligibleForLoan = MediatorLiveData<Boolean>()
    val currentMenuItem = MutableLiveData<MenuItem>()
    val contactRefreshLiveData = MutableLiveData<Boolean>()
    val productRefreshLiveData = MutableLiveData<Boolean>()
    val wallets = MutableLiveData<List<Wallet>>()
    /**
     * Serializes loadPhoneContacts, which loadContacts can start twice in a row; the second run
     * waits until the first has read contacts and attached its source.
     */
    internal val mutex = Mutex()
    val showAutoChargePrompt: MutableLiveData<Boolean> = MediatorLiveData()
    val productTypesLd = MediatorLiveData<List<ProductType>>()
    private val userIsEligibleForLoan = MutableLiveData<Boolean>()
    val isUserEligibleForLoan: LiveData<Boolean>
        get() = userIsEligibleForLoan
    /**
     * Read by emitCartEvent, which forwards its value only when one is present.
     */
    private val canNavigateToCartFragment = MutableLiveData<CartResponse>()
    val currentBottomSheetContent = MediatorLiveData<String>()
    val cartEvent = SingleLiveEvent<CartResponse>()
    val showPayBillButton = MutableLiveData<Boolean>()
    val showRequestMoneyButton = SingleLiveEvent<Boolean>()
    val showSendMoneyButton = SingleLiveEvent<Boolean>()
    val recentBarterContacts = MediatorLiveData<List<People>>()

    //Event to notify user an update is available
    val updateAvailableEvent = SingleLiveEvent<UpdateInfo>()

    //Event to notify user whats new in this version of the app
    val whatsNewEvent = SingleLiveEvent<UpdateInfo>()

    /**
     * Built by buildSendMoneyOptions; each item's subtype decides the transfer opened by
     * onChannelSelected.
     */
    val sendMoneyChannels = MutableLiveData<List<OptionItem>>()

    val notificationEventListener = SingleLiveEvent<Bundle>()

    /**
     * Created on first use, which is the init block's call to loadSendMoneyConfig.
     */
    val firebaseReqManager by lazy {
        FirebaseReqManager(context)
    }

    /**
     * Built once on first tracking call from the Mixpanel instance for the configured token.
     */
    val mixpanelTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(context, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, context as FlyBarterApp)
    }

    /**
     * Created once on first use and shared by buyAirtime and prepareAirtimePurchase for number
     * normalization.
     */
    val phoneUtil by lazy {
        PhoneNumberUtil.createInstance(context)
    }

    /**
     * The two availability flags are set to false first so showAvailablePaymentOptions and the
     * zipped pair have values before any fetch. Cached wallets are shown immediately, then the
     * user profile, the send-money config and the update check are requested.
     */
    init {
        paymentOptionsAvailable.value = false
        featuredMerchantsAvailable.value = false
        sharedPrefsRepository.fetchWallets()?.let {
            wallets.value = it
        }
        loadAppConfig()
        loadSendMoneyConfig()
        checkAppUpdates()
    }

    /**
     * The getter builds a new zipped LiveData on every read, so an observer must keep the instance
     * it observed.
     */
    val paymentOptionsAndFeaturedMerchants: LiveData<Pair<Boolean, Boolean>>
        get() = paymentOptionsAvailable.zip(featuredMerchantsAvailable)

    /**
     * Shows cached availability first, then replaces it when the network returns; non-success
     * results leave the cached value in place.
     */
    private fun loadFeaturedMerchants() {
        val hasAvailableFeaturedMerchants = (
            sharedPrefsRepository.fetchFeaturedMerchants()
                ?.isNotEmpty() ?: false
            )
        featuredMerchantsAvailable.value = hasAvailableFeaturedMerchants
        viewModelScope.launch {
            val merchantsLd = networkRepository.fetchFeaturedMerchants()
            featuredMerchantsAvailable.addSource(merchantsLd) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                sharedPrefsRepository.saveFeaturedMerchants(it.data)
                                // The list is cached before the flag is published, so a later call
                                // starts from the freshest list.
                                featuredMerchantsAvailable.value = it.data.isNotEmpty()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Examples: a stored count of 0 gives "", 7 gives "7", 10 gives "10" and 11 gives "10+".
     */
    private fun refreshNotificationCount() {
        val count = sharedPrefsRepository.fetchNotificationCount()
        if (count == 0) {
            notificationCount.value = ""
        } else {
            notificationCount.value = "$count"
            if (count > 10)
                notificationCount.value = "10+"
        }
    }

    /**
     * Does nothing without a stored user country, leaving any earlier list. Items are added in a
     * fixed order: mobile money, bank account, abroad, USD DOM account, then fintech partners.
     * Example: an NG user with an NGN wallet, NG in the bank list and absent from the no-abroad
     * list, gets "Send to NGN account", "Send money abroad" and one entry per qualifying partner.
     */
    private fun buildSendMoneyOptions(config: SendMoneyConfig) {
        sharedPrefsRepository.fetchUserData()?.country?.let { country ->
            val momoEnabled = config.mobileMoneyCountries.contains(country)
            val banksEnabled = config.bankAccountCountries.contains(country)
            // The config lists countries where sending abroad is not allowed, so presence in that
            // list turns the option off.
            val abroadEnabled = !config.nonSendMoneyAbroadCountries.contains(country)
            val isNGUser = country == "NG"
            // The USD DOM option appears only for NG users whose selected wallet is USD.
            val usdSubheading = if (isNGUser) {
                sharedPrefsRepository.fetchSelectedWallet()?.shortName == "USD"
            } else {
                false
            }

            // Only the label differs by country; the bank option itself is gated by banksEnabled.
            val accountText = if (country == "NG") {
                "Send to NGN account"
            } else "Send to Bank account"

            val items = mutableListOf<OptionItem>()
            if (momoEnabled) items.add(
                OptionItem.Footer(
                    "Send to Mobile Money",
                    R.drawable.ic_mobile_blue_bg
                )
            )
            if (banksEnabled) items.add(
                OptionItem.PlainItem(
                    accountText,
                    R.drawable.ic_bank_blue_bg
                )
            )
            if (abroadEnabled) items.add(
                OptionItem.Heading(
                    "Send money abroad",
                    R.drawable.ic_bank_blue_bg
                )
            )
            if (usdSubheading) items.add(
                OptionItem.Subheading(
                    "Send to USD DOM account",
                    R.drawable.ic_bank_blue_bg
                )
            )

            // Partner options apply only to NG users with an NGN wallet; a partner is skipped when
            // its name is null or it has no banks.
            if (country == "NG" && sharedPrefsRepository.fetchSelectedWallet()?.shortName == "NGN") {
                sharedPrefsRepository.fetchFinTechPartners()?.forEach { partner ->
                    if (!partner.banks.isNullOrEmpty() && partner.name != null) {
                        items.add(
                            OptionItem.FintechPartnerItem(
                                "Send to ${partner.name}",
                                partner
                            )
                        )
                    }
                }
            }

            // Replaces the whole list, so options from an earlier config or wallet do not linger.
            sendMoneyChannels.value = items
        }
    }

    /**
     * A successful response is cached and published; FAILURE only clears the shared spinner, while
     * ERROR and LOADING change nothing.
     */
    private fun fetchProductTypes() {
        viewModelScope.launch {
            val productTypesLiveData = networkRepository.fetchAllProducts()
            productTypesLd.addSource(productTypesLiveData) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let {
                                sharedPrefsRepository.saveAllProductsType(it)
                                productTypesLd.value = it
                            }
                        }
                        Status.ERROR, Status.LOADING -> {
                        }
                        Status.FAILURE -> {
                            loadingState.value = false
                        }
                    }
                }
            }
        }
    }

    /**
     * A null or empty query returns the input list unchanged; any other query, including
     * whitespace, goes through matchesSearch.
     */
    private fun filterContactsByQuery(
        contacts: List<People>,
        searchQuery: String?
    ): List<People> {
        return if (searchQuery.isNullOrEmpty()) {
            contacts
        } else contacts.filter { contact ->
            matchesSearch(contact, searchQuery)
        }.toList()
    }

    /**
     * Does nothing, and does not show the spinner, when no temp BillPayBody is stored. The
     * autoCharge flag is written onto the stored body before sending, and a success clears that
     * body from prefs.
     */
    fun payBill(
        useSavedCard: Boolean = false
    ) {
        sharedPrefsRepository.fetchTempBillPayBody()?.let { billPayBody ->
            billPayBody.autoCharge = useSavedCard
            loadingState.value = true
            viewModelScope.launch {
                val payBillResponseLiveData = networkRepository.payBill(billPayBody)
                payBillResult.addSource(payBillResponseLiveData) { result ->
                    result?.let {
                        loadingState.value = false
                        when (result.status) {
                            Status.SUCCESS -> {
                                result.data?.let { billPayResponseData ->
                                    mixpanelTracker.trackBillPaid(billPayResponseData)
                                    sharedPrefsRepository.saveTempBillPayBody(null)
                                    payBillResult.value = billPayResponseData to useSavedCard
                                }
                            }
                            Status.ERROR -> {
                                val error = Utils.helpers.parseErrorBody(result.message)
                                // When the saved card was used, a fixed message replaces the
                                // server's parsed error text.
                                errorMessage.value = if (useSavedCard) {
                                    "Unable to charge saved card"
                                } else {
                                    error.message
                                }
                                mixpanelTracker.trackBillPayFailed(result.data, null)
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
     * Case-insensitive substring match on first name, last name, then username. A contact missing
     * either name never matches, even if the query is in its username; for example, a query of
     * "AN" matches a last name containing "an".
     */
    private fun matchesSearch(contact: People, query: String): Boolean {
        if (contact.firstName == null || contact.lastName == null) return false
        if (contact.firstName!!.toLowerCase().contains(query.toLowerCase())) return true
        if (contact.lastName!!.toLowerCase().contains(query.toLowerCase())) return true
        return (contact.username ?: "").toLowerCase().contains(query.toLowerCase())
    }

    /**
     * A null PIN does nothing. The PIN is written onto the stored body before sending, and on
     * error the error code decides which event the USSD flow receives.
     */
    fun payBillWithPin(pin: String?) {
        if (pin != null) {
            sharedPrefsRepository.fetchTempBillPayBody()
                ?.let { mobileMoneyBody ->
                    loadingState.value = true
                    mobileMoneyBody.transactionPin = pin
                    viewModelScope.launch {
                        val payBillResponseLiveData = networkRepository.payBill(mobileMoneyBody)
                        payBillResult.addSource(payBillResponseLiveData) { result ->
                            result?.let {
                                loadingState.value = false
                                when (result.status) {
                                    Status.SUCCESS -> {
                                        result.data?.let { billPayResponseData ->
                                            payBillResult.value = billPayResponseData to false
                                            mixpanelTracker.trackBillPaid(billPayResponseData)
                                        }
                                    }
                                    Status.ERROR -> {
                                        val error = Utils.helpers.parseErrorBody(result.message)
                                        errorMessage.value = error.message
                                        mixpanelTracker.trackBillPayFailed(result.data, null)
                                        // For these codes and the insufficient-balance code, the
                                        // body and its amount are saved again so the follow-up
                                        // screen can retry the same payment; the event map's key
                                        // tells the screen which case it is.
                                        if (listOf(codeCText, codeD, codeE).contains(error.code)) {
                                            sharedPrefsRepository.saveTempBillPayBody(mobileMoneyBody)
                                            sharedPrefsRepository.saveTempInsufficentTxAmount(mobileMoneyBody.amount)
                                            payWithUssdErrorEvent.value = mapOf("unverification" to true)
                                        } else if (error.code == insufficientBalanceCode) {
                                            sharedPrefsRepository.saveTempBillPayBody(mobileMoneyBody)
                                            sharedPrefsRepository.saveTempInsufficentTxAmount(mobileMoneyBody.amount)
                                            payWithUssdErrorEvent.value = mapOf("insufficient" to true)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    // Matches the phone's contacts against Barter users and publishes the merged list
    private fun loadPhoneContacts() {
        // The lock covers reading the device contacts and attaching the network source; the merge
        // itself runs later in the source handler.
        viewModelScope.launch {
            mutex.withLock {
                // Returns local contacts keyed by phone number, which fetchContactsWithPeople
                // matches against each server entry's mobileNumber.
                val contactsMap = readPhoneContacts(context)
                val loadContactsResponseLiveData =
                    networkRepository.getBarterContacts(contactsMap)
                // The handler cannot suspend, so the merge runs in a new coroutine; the merged
                // list is cached before it is published so loadContacts can reuse it next time.
                // Errors only stop the refresh indicator.
                barterContactsResponse.addSource(loadContactsResponseLiveData) { result ->
                    when (result?.status) {
                        Status.SUCCESS -> {
                            result.data?.let { contactResponseData ->
                                viewModelScope.launch {
                                    val contacts = fetchContactsWithPeople(contactResponseData, contactsMap)
                                    sharedPrefsRepository.savePhoneContacts(contacts)
                                    publishBarterContacts(contacts)
                                }
                            }
                        }
                        Status.ERROR, Status.FAILURE -> {
                            contactRefreshLiveData.value = false
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK pays without the saved card and code 1111 pays with it; any other result code is
     * ignored.
     */
    fun handleActivityResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                payBill()
            }

            1111 -> {
                payBill(true)
            }
        }
    }

    fun loadAppConfig() {
        viewModelScope.launch {
            fetchMe()
        }
    }

    /**
     * On success the wallets are reconciled first, then the callback saves the details, applies
     * the user data and tracks the Mixpanel payload. A 401 or 403 counts as an expired session
     * only when a token is stored, so a logged-out user gets no event.
     */
    private suspend fun fetchMe() {
        val result = networkRepository.fetchMe()
        userDataLd.addSource(result) { response ->
            when (response?.status) {
                Status.SUCCESS -> {
                    response.data?.let {
                        handleLoginResponse(
                            it,
                            cardLoaded = {
                                sharedPrefsRepository.saveUserDetails(it)
                                it.data?.let { data -> applyUserData(data) }
                                it.mixPanelData?.let { data -> mixpanelTracker.trackMixPanelData(data) }
                            }
                        )
                    }
                }
                Status.ERROR -> {
                    if (listOf(403, 401).contains(response.code) && sharedPrefsRepository.fetchToken() != null) {
                        sessionExpired.value = true
                    }
                }
                else -> Unit
            }
        }
    }

    fun setSelectedMenuItem(item: MenuItem) {
        currentMenuItem.value = item
    }

    /**
     * Each query setter feeds one of the combine pipelines, which re-filter right away.
     */
    fun setSendMoneyContactSearchQuery(text: String) {
        sendMoneyContactSearchQuery.value = text
    }

    fun setRequestMoneySearchQuery(text: String) {
        requestMoneySearchQuery.value = text
    }

    fun setNonBarterSearchQuery(text: String) {
        nonBarterUserSearchQuery.value = text
    }

    fun setContacts(people: List<People>) {
        contactsSelection.value = people
    }

    /**
     * A cached list is published at once and clears the refresh flag even if a live fetch is still
     * running. With no cache and fetchLive true, loadPhoneContacts is started twice, and the mutex
     * makes the second wait for the first.
     */
    fun loadContacts(fetchLive: Boolean = true) {
        contactRefreshLiveData.value = true
        val savedContacts = sharedPrefsRepository.fetchPhoneContacts()
        if (savedContacts != null) {
            publishBarterContacts(savedContacts)
        } else {
            loadPhoneContacts()
        }
        if (fetchLive) {
            loadPhoneContacts()
        }
    }

    /**
     * This and the two refreshers below apply the same test, whether a stored access token exists,
     * to three separate fields.
     */
    fun refreshTokenState() {
        canShowTokenLoggedInPrompt.value =
            sharedPrefsRepository.fetchToken()?.access_token != null
    }

    fun refreshLoginState() {
        isUserLoggedIn.value =
            sharedPrefsRepository.fetchToken()?.access_token != null
    }

    fun refreshAccessTokenState() {
        hasAccessToken.value =
            sharedPrefsRepository.fetchToken()?.access_token != null
    }

    /**
     * Only an explicit false for autoChargeCard raises the prompt; null or true leave the field
     * untouched, and it is never reset to false here.
     */
    fun loadAutoChargeState() {
        sharedPrefsRepository.fetchUserData()?.let {
            if (it.autoChargeCard != null && it.autoChargeCard == false) {
                showAutoChargePrompt.value = true
            }
        }
    }

    fun applyNightMode() {
        val isNightMode = sharedPrefsRepository.getUseSystemNightMode()
        val appNightMode = sharedPrefsRepository.getInAppNightMode()
        NightModeHelper.applyNightMode(isNightMode, appNightMode)
    }

    /**
     * Uses the first entry of the user list for the Intercom identity and email, and the top-level
     * first name; an empty list skips both calls.
     */
    fun logInUserToIntercom(userData: UserData) {
        userData.user.firstOrNull()?.let { user ->
            val registration = Registration.create().withUserId(user.id)
            Intercom.client().registerIdentifiedUser(registration)

            val userAttributes = UserAttributes.Builder()
                .withName(userData.firstName)
                .withEmail(user.emailAddress)
                .build()

            Intercom.client().updateUser(userAttributes)
        }
    }

    /**
     * The first call stores the shown flag and asks for a rating; later calls fire the
     * notification event with an empty bundle. A null flag from prefs counts as not shown.
     */
    fun showNotificationOrRate() {
        val isNotificationShown = sharedPrefsRepository.hasNotificationShown() ?: false
        if (!isNotificationShown) {
            sharedPrefsRepository.setNotification(true)
            ratingPromptEvent.value = Unit
        } else {
            notificationEvent.value = Bundle()
        }
    }

    /**
     * Cached contacts, possibly null, are shown first. From the network response, nameless entries
     * are dropped, the rest are sorted by first name, and duplicates by mobile number are removed,
     * keeping the first in that order; four are shown and the full list is cached.
     */
    fun fetchRecentBarterContacts() {
        val cachedContacts = sharedPrefsRepository.fetchRecentBarterContacts()
        recentBarterContacts.value = cachedContacts
        viewModelScope.launch {
            val recentContactsResponseLiveData = networkRepository.fetchRecentBarterContacts()
            recentBarterContacts.addSource(recentContactsResponseLiveData) {
                when (it.status) {
                    Status.SUCCESS -> {
                        it?.data?.people?.let { people ->
                            val filteredRec = people.filter { p ->
                                p.firstName != null && p.lastName != null
                            }.sortedBy { p -> p.firstName }.distinctBy { p -> p.mobileNumber }
                                .toMutableList()
                            recentBarterContacts.value = filteredRec.take(4)
                            sharedPrefsRepository.saveRecentBarterContacts(filteredRec)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Starts from false. Only non-NG users with a cached verification list are checked: an empty
     * list falls back to the user's requireVerification flag, with null counting as false, and a
     * non-empty list keeps false.
     */
    fun checkVerifications() {
        requireVerification.value = false
        sharedPrefsRepository.fetchUserData()?.let { user ->
            if (user.country != "NG") {
                sharedPrefsRepository.fetchUserVerifications()?.let {
                    val missingVerification = if (it.isEmpty()) {
                        user.requireVerification ?: false
                    } else false
                    requireVerification.value = missingVerification
                }
            }
        }
    }

    /**
     * The reference is published only on success with a non-null reference; errors show the parsed
     * server message.
     */
    fun onVerifyClicked() {
        loadingState.value = true
        viewModelScope.launch {
            val referenceResponseLiveData = networkRepository.fetchNetverifyRef()
            netverifyReference.addSource(referenceResponseLiveData) { result ->
                result?.let {
                    loadingState.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            result.data?.reference?.let { ref ->
                                netverifyReference.value = ref
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the inner tag data is cached, while observers receive the whole response.
     */
    fun fetchTags() {
        viewModelScope.launch {
            val tagsResponseLiveData = networkRepository.fetchTransferTags()
            transferTags.addSource(tagsResponseLiveData) { result ->
                if (result != null) {
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let {
                                sharedPrefsRepository.saveTransferTags(it.data)
                                transferTags.value = it
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * A cached config builds options right away and the spinner shows only when none is cached.
     * The remote result is saved even when null; the error message appears only when there is
     * neither a cached nor a fetched config. applyUserData calls this again, because options need
     * the stored user country.
     */
    fun loadSendMoneyConfig() {
        val config = sharedPrefsRepository.fetchSendMoneyConfig()
        config?.let {
            buildSendMoneyOptions(it)
        }
        if (config == null) {
            sendMoneyConfigLoading.value = true
        }
        firebaseReqManager.fetchSendMoneyConfig {
            sendMoneyConfigLoading.value = false
            sharedPrefsRepository.saveSendMoneyConfig(it)
            it?.let { fetchedConfig ->
                buildSendMoneyOptions(fetchedConfig)
            } ?: run {
                if (config == null) {
                    errorMessage.value =
                        "Unable to setup your payout methods, please check your internet connection"
                }
            }
        }
    }

    /**
     * The wallet is persisted before the live value changes, then the wallet list is reloaded from
     * prefs and the currency and balance labels are rebuilt.
     */
    fun selectWallet(wallet: Wallet) {
        sharedPrefsRepository.saveSelectedWallet(wallet)
        currentWalletLiveData.value = wallet
        wallets.value = sharedPrefsRepository.fetchWallets()
        updateCurrencyOptionsLabel()
    }

    private val selectedWalletCode: String?
        get() = currentWalletLiveData.value?.shortName

    /**
     * Increments the shown count. An empty string starts at 1, "4" becomes "5" and stores 5, and a
     * non-numeric value such as "10+" leaves both the label and the stored count unchanged.
     */
    fun updateNotificationCount(currentCount: String) {
        if (currentCount.isNotEmpty()) {
            val count = currentCount.toIntOrNull()
            if (count != null) {
                notificationCount.value = "${count + 1}"
                sharedPrefsRepository.saveNotificationCount(count + 1)
            }
        } else {
            sharedPrefsRepository.saveNotificationCount(1)
            notificationCount.value = "1"
        }
    }

    /**
     * A null state counts as shown, so the first toggle hides the balance. The stored user copy
     * gets the inverse flag, then the same change is sent to the server.
     */
    fun hideBalance() {
        val isHidden = canHideBalanceLiveData.value ?: false
        canHideBalanceLiveData.value = !(isHidden)
        sharedPrefsRepository.fetchUserData()?.let {
            val userData = it.copy(showBalanceOnHome = !canHideBalanceLiveData.value!!)
            sharedPrefsRepository.saveUserData(userData)
        }
        hideBalanceRemote()
    }

    fun loadBalanceVisibility() {
        sharedPrefsRepository.fetchUserData()?.let {
            canHideBalanceLiveData.value = !it.showBalanceOnHome
        }
    }

    /**
     * Each label is updated only when its source is stored. The balance label joins the wallet's
     * currency symbol and formatted available balance with a space.
     */
    fun updateCurrencyOptionsLabel() {
        sharedPrefsRepository.fetchUserDefaultCurrency()?.let {
            userCurrency.value = Utils.helpers.getCurrencySymbol(it)
        }

        sharedPrefsRepository.fetchSelectedWallet()?.let {
            userBalance.value = "${Utils.helpers.getCurrencySymbol(it.shortName)} ${Utils.helpers.formatMoney(it.availableBalance)}"
            walletShortName.value = it.shortName
            shortName.value = Utils.helpers.getCurrencySymbol(it.shortName)
        }
    }

    /**
     * Fills a null autoChargeCard with false for NG users before the other fields are updated.
     * userDataLd is set after the labels, loan check and send-money options have been refreshed.
     */
    private fun applyUserData(userData: UserData) {
        if (userData.country == "NG" && userData.autoChargeCard == null) {
            userData.autoChargeCard = false
        }
        logInUserToIntercom(userData)
        userCountry.value = userData.country
        canHideBalanceLiveData.value = !userData.showBalanceOnHome
        // unsupportedCountryErrorPrompt below is always the opposite of this value for the same
        // country.
        userBalanceVisibilityState.value = EmptyStringList.emptyList.contains(userData.country)
        updateCurrencyOptionsLabel()
        refreshLoanEligibility()
        loadSendMoneyConfig()
        userDataLd.value = userData
        unsupportedCountryErrorPrompt.value = !EmptyStringList.emptyList.contains(userData.country)
    }

    // Sends the flipped flag: "0" when the balance is hidden, "1" when it is shown
    private fun hideBalanceRemote() {
        // Reads the already-toggled state, so this reflects the new choice made by hideBalance.
        val isHidden = if (canHideBalanceLiveData.value == true) 1 else 0
        viewModelScope.launch {
            val loadProfileChargeResponse = networkRepository.updateProfileBatch(listOf(ProfileData("showbalanceonhome", "${(isHidden + 1) % 2}")))
            userDataLd.addSource(loadProfileChargeResponse) {
                it?.let { result ->
                    loadingState.value = false
                    when (result.status) {
                        Status.ERROR -> {
                            errorMessage.value = Utils.helpers.parseErrorBody(result.message).message
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the default dispatcher. Server entries whose number is in the local map become
     * copies of the local contact with the server avatar and service flag; server entries without
     * a local match are dropped, and local contacts the server did not return are appended
     * unchanged. Example: server entries for +1 and +2 with local contacts for +1 and +3 give the
     * merged +1 contact followed by the +3 contact.
     */
    suspend fun fetchContactsWithPeople(
        peopleWithContacts: GetBarterContactsResponse,
        phoneNumbersMapToLocalContacts: Map<String, People>
    ): List<People> = withContext(Dispatchers.Default) {
        val peopleList = peopleWithContacts.people.toMutableList()
        val finalList = mutableListOf<People>()
        peopleList.forEach { people ->
            val p = phoneNumbersMapToLocalContacts[people.mobileNumber]
            if (p != null) {
                finalList.add(p.copy(
                    avatar = people.avatar,
                    currentlyOnBarter = people.currentlyOnBarter
                ))
            }
        }
        phoneNumbersMapToLocalContacts.forEach { item ->
            if (!peopleList.map { p -> p.mobileNumber }.contains(item.key)) {
                finalList += item.value
            }
        }
        finalList
    }

    /**
     * Without stored user data nothing is published, but the refresh flag is still cleared. The
     * "Myself" entry is built from the stored user and passed alongside the list, not inserted
     * into it.
     */
    internal fun publishBarterContacts(contactList: List<People>) {
        sharedPrefsRepository.fetchUserData()?.let {
            val contacts = contactList.toMutableList()
            val myself = People(
                it.avatar,
                "Myself",
                "",
                it.mobileNumber,
                it.country,
                currentlyOnBarter = true
            )
            barterContactsResponse.value = GetBarterContactsResponse(
                contacts,
                myself,
                "",
                ""
            )
        }
        contactRefreshLiveData.value = false
    }

    /**
     * Each transfer opener puts a TransferData under the "transfer data" key and fires
     * openTransferEvent; only the transfer type and its extras differ.
     */
    private fun openSendMoneyTransfer() {
        val bundle = Bundle()
        bundle.putParcelable("transfer data", TransferData(transferType = 1))
        openTransferEvent.value = bundle
    }

    private fun openMobileMoneyTransfer() {
        val bundle = Bundle()
        bundle.putParcelable("transfer data", TransferData(transferType = 2))
        // Mobile money also carries this boolean, which the bank and USD openers leave out.
        bundle.putBoolean("isForMobileMoney", true)
        openTransferEvent.value = bundle
    }

    private fun openFintechTransfer(fintechPartner: FintechPartner) {
        val bundle = Bundle()
        bundle.putParcelable("transfer data", TransferData(transferType = 7, partner = fintechPartner))
        openTransferEvent.value = bundle
    }

    private fun openBankTransfer() {
        val bundle = Bundle()
        bundle.putParcelable("transfer data", TransferData(transferType = 0))
        openTransferEvent.value = bundle
    }

    /**
     * Mirrors buildSendMoneyOptions: the abroad heading only tracks the click and shows the rating
     * or notification prompt without a transfer event, the USD subheading opens type 1, mobile
     * money type 2, a partner type 7 and the bank item type 0.
     */
    fun onChannelSelected(channel: OptionItem) {
        when (channel) {
            is OptionItem.Heading -> {
                onSendMoneyAbroadClicked()
                showNotificationOrRate()
            }
            is OptionItem.Subheading -> openSendMoneyTransfer()
            is OptionItem.Footer -> openMobileMoneyTransfer()
            is OptionItem.FintechPartnerItem -> openFintechTransfer(channel.partner)
            is OptionItem.PlainItem -> openBankTransfer()
        }
    }

    fun onSendMoneyAbroadClicked() {
        mixpanelTracker.trackEvent("sendmoney-clicked on sendmoney abroad")
    }

    private fun postBundle(bundle: Bundle = Bundle()) {
        notificationEventListener.value = bundle
    }

    fun postEmptyBundle() {
        postBundle()
    }

    /**
     * Non-NG users are marked ineligible at once, both in memory and in prefs. NG users are
     * checked on the network for the given amount, with SUCCESS meaning eligible and ERROR meaning
     * not; other statuses change nothing.
     */
    private fun checkLoanEligibilityStatus(amount: String = "1000") {
        val isNGUser = sharedPrefsRepository.fetchUserData()?.country == "NG"
        if (!isNGUser) {
            userIsEligibleForLoan.value = false
            sharedPrefsRepository.setVisibilityForLoanFromMigos(false)
            return
        }
        viewModelScope.launch {
            val loanEligibilityLD = networkRepository.checkLoanEligibility(amount)
            userEligibleForLoan.addSource(loanEligibilityLD) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            userIsEligibleForLoan.value = true
                            sharedPrefsRepository.setVisibilityForLoanFromMigos(true)
                        }
                        Status.ERROR -> {
                            userIsEligibleForLoan.value = false
                            sharedPrefsRepository.setVisibilityForLoanFromMigos(false)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * When a selected wallet is stored, it is reselected only if its id appears among the returned
     * wallets, passing the stored object rather than the returned one. Without one, each default
     * wallet is selected in turn, so the last default wins. The callback runs afterwards either
     * way.
     */
    private fun handleLoginResponse(loginResponse: LoginResponse, cardLoaded: () -> Unit) {
        loginResponse.wallets?.forEach { wallet ->
            val selectedWallet = sharedPrefsRepository.fetchSelectedWallet()
            if (selectedWallet != null) {
                if (selectedWallet.id == wallet.id) {
                    selectWallet(selectedWallet)
                }
            } else {
                if (wallet.isDefault)
                    selectWallet(wallet)
            }
        }
        cardLoaded()
    }

    /**
     * Does nothing before a contact response exists. The new person goes first, the list is
     * persisted, and the same response object is reassigned so observers are notified.
     */
    fun addContact(newPerson: People) {
        barterContactsResponse.value?.let { contactResponse ->
            contactResponse.people = listOf(newPerson) + contactResponse.people
            sharedPrefsRepository.savePhoneContacts(contactResponse.people)
            barterContactsResponse.value = contactResponse
        }
    }

    /**
     * Only on-service contacts with both names are kept, matched case-insensitively when the first
     * or last name starts with the text.
     */
    fun searchRecipients(text: String) {
        barterContactsResponse.value?.people?.let { people ->
            requestMoneySearchResultsInternal.value = people.filter { p -> p.currentlyOnBarter }.filter { contact ->
                if (contact.firstName == null || contact.lastName == null) return@filter false
                if (contact.firstName!!.toLowerCase().startsWith(text.toLowerCase())) return@filter true
                contact.lastName!!.toLowerCase().startsWith(text.toLowerCase())
            }.toList()
        }
    }

    /**
     * The user's country is moved to the front so the number is first parsed under it, then under
     * the other supported country; the first country that normalizes it wins. Example: for a UG
     * user, a number that fails under UG is tried under NG. Users outside NG and UG get the error
     * without any parsing.
     */
    fun buyAirtime(amount: Int, number: String) {
        val country = sharedPrefsRepository.fetchUserData()?.country
        val supportedCountries = mutableListOf("NG", "UG")
        if (supportedCountries.contains(country)) {
            // Try the user's own country first
            supportedCountries.remove(country)
            // country is non-null here because the list contained it, so the fallback is never
            // used.
            supportedCountries.add(0, country ?: "")
            var handled = false
            for (countryCode in supportedCountries) {
                val formattedNumber = Utils.helpers.normalizePhoneNumber(phoneUtil, number, countryCode) ?: continue
                // The product id is the current menu item's id as text, or null when no item is
                // set.
                val productId = currentMenuItem.value?.itemId?.toString()
                prepareAirtimePurchase(amount, formattedNumber, productId, country, phoneUtil)
                handled = true
                break
            }
            if (!handled) {
                errorMessage.value = "You can only buy airtime for Nigerian and Ugandan phone numbers"
            }
            return
        }
        errorMessage.value = "You can only buy airtime for Nigerian and Ugandan phone numbers"
    }

    private fun prepareAirtimePurchase(
        amount: Int,
        phoneNumber: String,
        productId: String?,
        country: String?,
        phoneUtil: PhoneNumberUtil
    ) {
        mixpanelTracker.trackAirtimeButtonClicked()
        sharedPrefsRepository.fetchUserData()?.let { userData ->
            val billerCodes = Utils.helpers.getBillerCodes(country)
            // Positional values: the two biller codes for the user's country, the normalized
            // number, the amount as text, an empty string, the product id, true, and the user's
            // country.
            val billPayBody = BillPayBody(
                billerCodes.first,
                billerCodes.second,
                phoneNumber,
                amount.toString(),
                "",
                productId,
                true,
                userData.country
            )
            // Saved before the PIN branches because payBill and payBillWithPin read the body back
            // from prefs.
            sharedPrefsRepository.saveTempBillPayBody(billPayBody)
            // An empty user list counts as a user without a PIN.
            if (userData.user.firstOrNull()?.transactionPin == null) {
                pinRequired.value = true
            } else if (Utils.helpers.normalizePhoneNumber(phoneUtil, userData.mobileNumber, country) == phoneNumber) {
                // Airtime for the user's own number goes through without a PIN prompt
                payBillWithPin("")
            } else {
                showPinPrompt.value = true
            }
        }
    }

    /**
     * Only the currency symbol of the selected wallet is set, not a balance amount.
     */
    fun updateAirtimeBalance() {
        sharedPrefsRepository.fetchSelectedWalletCurrency()?.let {
            userLastAirtimeBalance.value = Utils.helpers.getCurrencySymbol(it).toString()
        }
    }

    /**
     * The server version string is parsed with toInt, so a non-numeric value throws. Example: a
     * server version of 132 with updates shown, not seen and not forced fires the update event
     * once and marks 132 as seen; forcing fires it every time. An equal version can show what's
     * new once, and an older one does nothing.
     */
    fun checkAppUpdates() {
        firebaseReqManager.fetchAppUpdates {
            it?.let { updateInfo ->
                updateInfo.android_version_number?.let { serverVersion ->
                    val serverVersionCode = serverVersion.toInt()
                    // version code of this build
                    val installedVersion = 131
                    if (installedVersion < serverVersionCode) {
                        if (updateInfo.show_update_available == true) {
                            val seenVersionNumber = sharedPrefsRepository.hasUserSeenUpdateAvailable(serverVersionCode)
                            if (!seenVersionNumber || updateInfo.force_update == true) {
                                updateAvailableEvent.value = updateInfo
                                sharedPrefsRepository.onUserSeenUpdateAvailable(serverVersionCode)
                            }
                        }
                    }

                    if (installedVersion == serverVersionCode) {
                        if (updateInfo.show_whats_new == true) {
                            val seenVersionNumber = sharedPrefsRepository.hasUserSeenWhatsNew(serverVersionCode)
                            if (!seenVersionNumber) {
                                whatsNewEvent.value = updateInfo
                                sharedPrefsRepository.onUserSeenWhatsNew(serverVersionCode)
                            }
                        }
                    }
                }
            }
        }
    }

    fun handleFundedRating() {
        errorMessage.value = "Barter wallet funded successfully"
        // Five of the ten values in 1..10 are even, so a user who has not rated sees the prompt on
        // about half of successful fundings; the success text goes through errorMessage.
        val canShowRating = !sharedPrefsRepository.hasUserRated() && (1..10).random().isEven()
        showFundedRatingPrompt.value = canShowRating
    }

    /**
     * Payment options win: with both, or with payment options only, the request button shows;
     * featured merchants alone show the send button, and neither shows nothing.
     */
    fun showAvailablePaymentOptions() {
        val (hasPaymentOptions, hasFeaturedMerchants) =
            (paymentOptionsAvailable.value ?: false) to (featuredMerchantsAvailable.value ?: false)
        if (hasPaymentOptions && hasFeaturedMerchants) {
            showRequestMoneyButton.value = true
        } else if (hasPaymentOptions) {
            showRequestMoneyButton.value = true
        } else if (hasFeaturedMerchants) {
            showSendMoneyButton.value = true
        }
    }

    private fun refreshLoanEligibility() {
        checkLoanEligibilityStatus()
    }

    /**
     * loadAppConfig refetches the user, and a success also refreshes the loan check and send-money
     * options, so those may run twice per refresh.
     */
    fun refreshAll() {
        updateCurrencyOptionsLabel()
        loadAppConfig()
        refreshNotificationCount()
        loadFeaturedMerchants()
        airtimeLoading.value = false
        fetchProductTypes()
        refreshLoanEligibility()
        fetchRecentBarterContacts()
    }

    fun emitCartEvent() {
        canNavigateToCartFragment.value?.let {
            cartEvent.value = it
        }
    }

    /**
     * These tracking methods only forward to the Mixpanel tracker and change no state.
     */
    fun onFundingContinueClicked(selectedItem: String?) {
        mixpanelTracker.trackFundingContinueClicked(selectedItem)
    }

    fun onCardAndAccountPaymentOptionSelected() {
        mixpanelTracker.trackCardAndAccountPaymentOption()
    }

    fun trackAirtimeRecipientSelected() {
        mixpanelTracker.trackEvent("Selected Airtime Recipient")
    }

    fun onBankTransferPaymentOptionSelected() {
        mixpanelTracker.trackBankTransferPaymentOption()
    }

    fun onFundBalanceAmountEntered() {
        mixpanelTracker.trackEvent("fundbalance_amount_entered")
    }

    fun trackScreen() {
        mixpanelTracker.trackAirtimeBannerClicked()
    }

    /**
     * NG users with a USD wallet get a new SingleLiveEvent instance as the signal, other NG users
     * get the funding options, and non-NG users get account-only funding; a missing user or
     * country does nothing beyond the tracking event.
     */
    fun handleFundMenuOption() {
        mixpanelTracker.trackEvent("fundbalance_initiated")
        sharedPrefsRepository.fetchUserData()?.let { data ->
            data.country?.let { country ->
                if (country == "NG") {
                    if (sharedPrefsRepository.fetchSelectedWalletCurrency() == "USD") {
                        onlyCardOrAccount.value = SingleLiveEvent()
                    } else {
                        showFundingOptions.value = true
                    }
                } else {
                    onlyAccountSupported.value = true
                }
            }
        }
    }

    /**
     * Factory for creating the view model.
     */
    interface MainComponent {
        fun create(): MainViewModel
    }
}
