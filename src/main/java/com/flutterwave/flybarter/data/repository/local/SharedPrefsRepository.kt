/*
 * Keeps the app's session data and UI flags in two Android SharedPreferences files. The main store
 * is wiped by logOut; the sticky store holds values that should outlive a logout, such as
 * generated device ids, seen-flags and night-mode choices. Model objects are turned into JSON with
 * Gson and written as strings through genericSave, then read back through genericFetch, so each
 * save and fetch pair must agree on both key and Type. Plain flags and counters go straight
 * through the two cached editors. saveUserDetails spreads one LoginResponse over many keys, and
 * observeKey turns the wallets and user data keys into StateFlows that re-read their key whenever
 * it changes.
 */
package com.flutterwave.flybarter.data.repository.local

import android.content.Context
import android.content.SharedPreferences
import com.flutterwave.flybarter.data.model.CampaignCause
import com.flutterwave.flybarter.data.model.requests.AcceptRequestMoneyCompleteBody
import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.data.model.requests.ChangePlanBody
import com.flutterwave.flybarter.data.model.requests.CreateCardBody
import com.flutterwave.flybarter.data.model.requests.DeleteCardBody
import com.flutterwave.flybarter.data.model.requests.ForgotPassCompleteBody
import com.flutterwave.flybarter.data.model.requests.FundCardBody
import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponseData
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.requests.ResolveNfcIdResponse
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.requests.WithdrawFromCardBody
import com.flutterwave.flybarter.data.model.responses.AvailableLimit
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankBeneficiaryData
import com.flutterwave.flybarter.data.model.responses.BankData
import com.flutterwave.flybarter.data.model.responses.BankResponse
import com.flutterwave.flybarter.data.model.responses.BdcInfo
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.BillCategory
import com.flutterwave.flybarter.data.model.responses.BillDataStructured
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.Bvn
import com.flutterwave.flybarter.data.model.responses.CardsResponse
import com.flutterwave.flybarter.data.model.responses.DealsProductItem
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.data.model.responses.FintechPartner
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.model.responses.MixPanelData
import com.flutterwave.flybarter.data.model.responses.NotificationsResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.flutterwave.flybarter.data.model.responses.PlansResponse
import com.flutterwave.flybarter.data.model.responses.PremiumDetails
import com.flutterwave.flybarter.data.model.responses.ProductType
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData
import com.flutterwave.flybarter.data.model.responses.SendMoneyConfig
import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse
import com.flutterwave.flybarter.data.model.responses.Subscription
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponseData
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.model.responses.TxResponse
import com.flutterwave.flybarter.data.model.responses.UserBankAccounts
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.model.responses.UserPlan
import com.flutterwave.flybarter.data.model.responses.UserVerifications
import com.flutterwave.flybarter.data.model.responses.VirtualCardPrice
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.model.responses.YearInReviewResponse
import com.flutterwave.flybarter.data.responses.Ambassador
import com.flutterwave.flybarter.data.responses.AmbassadorInvitees
import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.flutterwave.flybarter.features.payWithmVisa.data.MvisaPayNewBody
import com.flutterwave.flybarter.features.rave.alpha.data.RaveLoginResponse
import com.flutterwave.flybarter.utilities.InactivitySetting
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.raveandroid.RavePayInitializer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Each string is the key under which a value lives on disk, so renaming one leaves data already
 * saved under the old text unreachable. Most methods below repeat the same text as a literal
 * instead of naming the constant, so a key change has to be made in both places.
 */
const val PHONE_IDENTIFIER_KEY = "phone identifier key"
const val SERIAL_NO_KEY = "serial no key"
const val DEFAULT_WALLET_KEY = "default wallet key"
const val INSUFFICIENT_AMOUNT_KEY = "insufficient amount key"
const val CARDPAN = "cardpan"
const val CARDID = "cardid"
const val CARDNAME = "cardname"
const val CARDMERCHANTS = "cardmerchants"
const val MERCHANT_PAYMENT_BODY = "merchant payment key"
const val SAVE_LOGIN_RESPONSE = "save login reponse key"
const val POINT_VALUE_KEY = "point value key"
const val TEMP_PIN_BODY_KEY = "temp pin body key"
const val VIRTUAL_CARD_PRICES_KEY = "virtual card prices key"
const val SAVE_ADD_BANK_REQUEST = "Save Add Bank Request"
const val LOAN_REQUEST_MONEY = "Loan request money"
const val WITHDRAW_FROM_CARD_BODY = "withdraw from card body"
const val AVAILABLE_LIMIT_KEY = "available limit key"
const val AVAILABLE_LIMIT_OBJECT_KEY = "available limit object key"
const val WALLETS_KEY = "wallets key"
const val TOKEN_KEY = "tokens key"
const val SAVE_IN_YEAR_RESPONSE_KEY = "save in year response key"
const val IDENTIFIER_KEY = "id key"
const val SPENDING_LIMIT_KEY = "spending limit key"
const val USER_HAS_SEEN_UPDATE_AVAILABLE_SCREEN = "user has seen update available screen"
const val USER_VERIFICATIONS_KEY = "user verifications key"
const val SUCCESS_COUNT_KEY = "success count key"
const val MVISA_KEY = "mvisa key"
/**
 * These two texts match the file names that sharedPrefs and stickySharedPrefs open below.
 */
const val SHARED_PREFS_KEY = "shared prefs key"
const val SHARED_PREFS_KEY_STICKY = "shared prefs key sticky"
const val NOTIFS_KEY = "notif key"
const val NOTIFS_COUNT_KEY = "notif's count key"
const val SELECTED_TX_FOR_DEETS_KEY = "selected tx for deets key"
const val LAST_ACTIVE_TIME_KEY = "last active time key"
const val INACTIVE_TIMER_SETTINGS = "inactive timer settings"
const val BILL_DATA_KEY = "bill data key"
const val SKIP_ONBOARDING_FLOWS_KEY = "skip onboarding flows key"
const val BILL_PRODUCT_KEY = "bill product key"
const val BILL_PRODUCT_GROUPED_FEE_KEY = "bill product grouped fee key"
const val DEFAULT_CURRENCY_KEY = "default crrency key"
const val TEMP_BILL_PAY_BODY_KEY = "temp bill pay body key"
const val TEMP_PAYMENT_REF_DETAILS_KEY = "temp payment ref details key"
const val SELECTED_MERCHANT_KEY = "selected merchant key"
const val ENC_PASS_KEY = "enc pass key"
const val BENEFICIARIES_KEY = "beneficiary list key"
const val BANK_BENEFICIARIES_KEY = "bankbeneficiary list key"
const val SEND_MONEY_CONFIG_KEY = "SEND_MONEY_CONFIG_KEY"
const val TEMP_NO_AUTH_INTL_DATA = "temp no auth intl key"
const val BENEFICIARY_KEY = "beneficiary key"
const val BANKS_KEY = "banks list key"
const val FEE_FROM_RAVE_BODY_KEY = "fee from rave key"
const val FUND_METHOD_KEY = "fund method key"
const val MIXPANEL_DATA_KEY = "mixpanel data key"
const val INVITEES_LIST_KEY = "invitees list key"
const val PHONE_CONTACT_KEY = "contact people key"
const val BARTER_CONTACTS_PEOPLE = "barter contacts people key"
const val AMBASSADORS_LIST_KEY = "ambassadors list key"
const val AMBASSADORS_USER_STATS_KEY = "ambassadors user stats key"
const val CACHED_BENEFICIARIES_KEY = "CACHED_BENEFICIARIES_KEY"
const val CACHED_BANKS_KEY = "CACHED_BANKS_KEY"
const val LAST_30_DAYS_KEY = "lat 30 days key"
const val GIFT_CARD_PRICES_KEY = "gift card prices key"
const val PLAID_USER_BANK_ACCOUNTS_KEY = "us plaid bank accounts key"
const val SELECTED_FEATURED_MERCHANTS_KEY = "selected featured merchants key"
const val PASSWORD_KEY = "password key"
const val SHOULD_USER_ALWAYS_LOGIN_KEY = "should user always login key"
const val DOLLAR_CARD_COUNT_KEY = "dollar card count key"
const val RAVE_PAY_INITIALIZER_KEY = "rave pay initializer key"
const val RECENT_BARTER_CONTACTS_PEOPLE = "recent barter contacts people key"
const val SEEN_LIMITED_CARD_LABEL = "seen limited card label"
val RAVE_ALHA_LOGIN_RESPONSE_KEY = "rave login response key"
const val TRANSFER_TAGS_KEY = "transfer tags key"
const val PRODUCTS_TYPES_LIST_KEY = "product types list key"
const val HAS_BOTH_BARTER_AND_RAVE_KEY = "has both rave and barter key"
const val FINGERPRINT_USER_KEY = "fingerprint user key"
const val FEATURED_BILLS_KEY = "featured bills key"
const val FEATURED_MERCHANTS_KEY = "featured merchants key"
const val CHANGE_PLAN_BODY = "change plan key"
const val CARDS_RESPONSE_KEY = "card response key"
const val CARDS_TX_RESPONSE_KEY = "card tx response key"
const val DELETE_CARD_BODY_KEY = "delete card body key"
const val RECENT_BILLS_KEY = "recent bills key"
const val PLANS_RESPONSE_KEY = "plans response key"
const val TEMP_SEND_MONEY_BODY_KEY = "temp send money body key"
const val TEMP_RESOLVED_NFC_ID_RESPONSE = "temp resolved nfc id response"
const val HAS_TO_CLEAR_PIN_VERIFICATION_LEVEL_KEY = "has to clear pin verification level key"
const val TEMP_PERSON_SEND_MONEY_KEY = "temp person send money key"
const val TEMP_FUND_CARD_BODY_KEY = "temp fund card body key"
const val TEMP_FORGOT_PASS_COMPLETE_BODY_KEY = "temp forgot pass complete body key"
const val TEMP_CAMPAIGN_SELECTED_KEY = "temp selected campaign key"
const val DEVICE_ID_KEY = "device id key"
const val SHOULD_SHOW_MIGOS_LOAN = "should show migos loan"
const val USER_RATED_KEY = "user rated key"
const val TEMP_CREATE_CARD_BODY_KEY = "temp create card body key"
const val TEMP_LOAN_ELIGIBILITY_KEY = "temp loan eligibility key"
const val SIGN_UP_BODY_KEY = "sign up body temp key"
const val USER_DATA_KEY = "user data key"
const val USER_PLAN = "user plan"
const val USER_HAS_SEEN_WHATS_NEW_KEY = "user has seen whats new key"
const val TEMP_REQUEST_MONEY_BODY_KEY = "temp request money body key"
const val TEMP_BENEFICIARIES_KEY = "TEMP_BENEFICIARIES_KEY"
const val USER_HAS_SEEN_SEND_MONEY_HOW_TO_INFO_KEY = "user has seen send money how to info key"
const val SUBSCRIPTION_KEY = "subscriptions key"
const val USER_HAS_SEEN_SAVEDCARD_DISABLED_INFO_KEY =
  "user has seen saved card disabled info key"
const val BARTER_KEYBOARD_DIALOG_STATUS = "barter keyboard dialog Status key"
const val PREMIUM_KEY = "premium key"
const val TEMP_ACCEPT_BODY_KEY = "temp accept body key"
const val HAS_NOTIFICATION_SHOWN = "has notification shown"
const val USER_BANK_ACCOUNTS_KEY = "user bank accounts key"
const val USER_BVN_KEY = "user bvn key"
const val DEAL_PRODUCTS_KEY = "deal products key"
const val PREFS_FIRST_TIMER_KEY = "prefs first timer key"
const val BLOCKED_CONTACTS = "blocked contacts"

/**
 * One instance owns the lazily opened stores, a shared Gson and the two editors, so every write
 * made through it goes through the same two Editor objects.
 */
class SharedPrefsRepository(val context: Context) : ISharedPrefsRepo {
    /**
     * Holds only the listener registered by the latest observeKey call; each new call replaces it.
     */
    var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    /**
     * Keeps a strong reference to every registered listener, because SharedPreferences holds
     * change listeners only weakly and would otherwise let them be garbage collected, which would
     * silently stop the flows updating. It must be initialised before walletsflow and
     * userDataflow, which add to it during construction.
     */
    val keyListeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Created on first use and reused by genericFetch for all parsing and by the methods that call
     * toJson themselves.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Main store; everything in it is removed by logOut.
     */
    private val sharedPrefs: SharedPreferences by lazy { context.getSharedPreferences("shared prefs key",Context.MODE_PRIVATE) }
    /**
     * Sticky store; logOut removes only the password key from it, so device ids, seen-flags and
     * settings survive a logout.
     */
    private val stickySharedPrefs : SharedPreferences by lazy { context.getSharedPreferences("shared prefs key sticky",Context.MODE_PRIVATE) }
    private val stickyEditor: SharedPreferences.Editor by lazy { stickySharedPrefs.edit() }
    /**
     * Both editors are created once and reused for every write, so apply() or commit() on one
     * flushes every put made on it since its last flush.
     */
    private val editor : SharedPreferences.Editor by lazy { sharedPrefs.edit() }

    /**
     * Reads the JSON string under key from the main store and parses it with Gson into the given
     * Type. A missing key gives the empty default, for which Gson returns null, and a parse
     * exception is printed and also turned into null, so a caller sees null for absent and
     * unreadable data alike. Because the function is inline with a reified T, the default
     * typeToken captures the concrete type at each call site.
     */
    private inline fun <reified T> genericFetch(preferences: SharedPreferences, key: String, typeToken: Type = object : TypeToken<T>() {}.type): T?{
        val json = sharedPrefs.getString(key, "")
        return try { gson.fromJson(json, typeToken) }
        catch(e:Exception){
            e.printStackTrace()
            null
        }
    }
    /**
     * Serialises value with the given Type and writes the JSON under key in the main store with
     * apply(), so reads see the new value at once while the disk write happens in the background.
     * A null value is written as the JSON text null, which genericFetch parses back to null, so
     * this overwrites the previous entry instead of removing it. Each write fires the change
     * listeners for key.
     */
    private fun <T> genericSave(prefsEditor: SharedPreferences.Editor, value: T, key: String, typeToken: Type){
        val json: String = Gson().toJson(value, typeToken)
        editor.putString(key, json).apply()
    }
    /**
     * Writes JSON the caller has already built with the shared Gson; like genericSave it goes to
     * the main store with apply() and fires listeners for key.
     */
    private fun saveToSharedPrefs(json: String, key: String) {
        editor.putString(key, json).apply()
    }

    val VIEWED_SCAN_TUTORIAL_KEY = "viewed scan tutorial key"

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                       wallets helpers observable and pref value                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    val walletsflow: Flow<List<Wallet>?> = sharedPrefs.observeKey("wallets key", ::fetchWallets)
    /**
     * Like walletsflow above, this property is built while the object is constructed, which opens
     * sharedPrefs and registers a listener at once. Both must stay below listener and
     * keyListeners, or observeKey would reach those fields before they are set. Any save to the
     * user data key replaces this flow's value with a freshly parsed copy.
     */
    val userDataflow: Flow<UserData?> = sharedPrefs.observeKey("user data key", ::fetchUserData)

    val NIGHT_MODE_KEY = "night mode key"
    val USE_SYSTEM_NIGHT_MODE_KEY = "system night mode key"

    inline fun <T> SharedPreferences.observeKey(
        key: String,
        crossinline getValue: ()->T,
        passKeyToHandler: Boolean = false,
        dispatcher: CoroutineContext = Dispatchers.Default

    ): Flow<T> {
        // The flow is seeded synchronously with the stored value, so a collector gets the current
        // data even if the key never changes. Android runs preference listeners on the main
        // thread, so each later getValue() call, and its JSON parsing, happens there. StateFlow
        // drops a value equal to the current one, so saving an identical object emits nothing.
        // Example: saving a new wallet list fires the listener for the wallets key, which re-reads
        // it and emits the new list, while a write to the user data key leaves the wallets flow
        // untouched.
        val flow = MutableStateFlow(getValue())
        val keyListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) flow.value = getValue()
        }
        listener = keyListener
        keyListeners.add(keyListener)
        // The listener is registered on the receiver store, which for both flows is the main
        // store, so logOut clearing that store does not unregister it.
        registerOnSharedPreferenceChangeListener(keyListener)

        // flowOn affects only upstream work; the value itself is still set from the listener
        // callback.
        return flow
            .onCompletion { }
            .flowOn(dispatcher)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   access token                                           //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveToken(token: Token){
        // A token whose access_token is null is ignored, so the previously stored token stays in
        // place.
        if (token.access_token != null) {
            genericSave(editor, token, "tokens key", TokenType().type)
            val savedToken: Token? = genericFetch(sharedPrefs, "tokens key", TokenType().type)
            timber.log.Timber.d("")
        }
    }
    fun fetchToken(): Token? = genericFetch(sharedPrefs, "tokens key", TokenType().type)

    /**
     * saveUserDetails stores the whole login response as its last step; getCountry, fetchBdcInfo
     * and fetchFinTechPartners read fields out of it, and all return null until it has been saved
     * once.
     */
    override fun fetchLoginResponse(): LoginResponse? = genericFetch(sharedPrefs, "save login reponse key", FetchLoginResponseType().type)
    private fun saveLoginResponse(data: LoginResponse){
        genericSave(editor, data, "save login reponse key", FetchLoginResponseType().type)
    }

    override fun fetchUserBvns(): List<Bvn>? = genericFetch(sharedPrefs, "user bvn key", UserBvnsType().type)
    /**
     * Serialises with the shared Gson and the UserBvnsType Type, which fetchUserBvns must also use
     * to read the list back.
     */
    fun saveUserBvns(bvns: List<Bvn>){
        val type = UserBvnsType().type
        val toJson = gson.toJson(bvns, type)
        saveToSharedPrefs(toJson, "user bvn key")
    }

    override fun fetchUserData(): UserData? = genericFetch(sharedPrefs, "user data key", UserDataType().type)

    /**
     * Each call updates userDataflow through its listener.
     */
    fun saveUserData(data: UserData){
        genericSave(editor, data, "user data key", UserDataType().type)
    }

    /**
     * Reads the country from the stored login response, not from the user data key, so it reflects
     * the last saveUserDetails call even if saveUserData wrote newer data since.
     */
    fun getCountry() : String? {
        return fetchLoginResponse()?.data?.country
    }


    /**
     * Spreads one LoginResponse over separate keys so each part can be read on its own. Fields
     * passed through let are skipped when null and keep their older stored value; the dollar card
     * count, available limit and subscription are passed even when null and are then overwritten
     * with JSON null. Example: a response with wallets but no userPlan replaces the wallets,
     * firing walletsflow, and leaves the previous plan stored. The full response is written last,
     * after its parts.
     */
    fun saveUserDetails(data: LoginResponse) {
        data.token?.let { saveToken(it) } // save access token
        data.wallets?.let { saveWallets(it) } // save user wallets
        data.userBvns?.let { saveUserBvns(it) } // save user BVN
        data.data?.let { saveUserData(it) } // save user data
        saveDollarCardCount(data.totalDollarCards)
        data.userPlan?.let { saveUserPlan(it) } // save user plan
        data.premiumDetails?.let { savePremiumDetails(it) } // save user premium details
        data.virtualCardPrice?.let { saveVirtualCardPrice(it) } // save virtual card prices
        data.giftCardPrice?.let { saveGiftCardPrice(it) } // save gift card prices
        data.mixPanelData?.let { saveMixPanelData(it) } // save mix panel data
        saveAvailableLimit(data.availableLimit)
        data.premiumDetails?.let { savePremiumDetails(it) }
        saveUserVerifications(data.userVerifications)
        saveUserBankAccount(data.userBankAccounts)
        saveSubscription(data.subscription)
        saveLoginResponse(data) // save login response object
    }
    fun saveSelectedBillProduct(product: List<BillProduct>) {

    }
    /**
     * Both read fields of the stored login response, so they change only when saveUserDetails runs
     * again.
     */
    fun fetchBdcInfo(): BdcInfo? = fetchLoginResponse()?.bdc
    fun fetchFinTechPartners(): List<FintechPartner>? = fetchLoginResponse()?.barterFintechPartners


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                  bank besneficiary                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveAbroadBanks(bankData: BankData) {
        // The fetched list is cleared before the new item is added, so the stored list always ends
        // up holding just this one BankData.
        val prevList = fetchAbroadBanks().apply { clear() }
        prevList.add(bankData)
        genericSave(editor, prevList, "banks list key", SaveAbroadBanksListType().type)
    }
    /**
     * Falls back to a new empty mutable list when nothing readable is stored, so callers may add
     * to the result without a null check.
     */
    fun fetchAbroadBanks(): MutableList<BankData> = genericFetch<MutableList<BankData>>(sharedPrefs, "banks list key", FetchAbroadBanksType().type) ?: mutableListOf()
    fun saveAbroadBeneficiaries(beneficiaryData: BankBeneficiaryData) {
        // Same clear-then-add pattern as saveAbroadBanks: only the latest BankBeneficiaryData is
        // kept.
        val prevList = fetchAbroadBeneficiaries().apply { clear() }
        prevList.add(beneficiaryData)
        genericSave(editor, prevList, "bankbeneficiary list key", SaveAbroadBeneficiariesListType().type)
    }
    fun fetchAbroadBeneficiaries(): MutableList<BankBeneficiaryData> = genericFetch<MutableList<BankBeneficiaryData>>(sharedPrefs, "bankbeneficiary list key", FetchAbroadBeneficiariesType().type) ?: mutableListOf()

    fun saveAddBankRequest(body: AddBankRequest) {
        genericSave(editor, body, "Save Add Bank Request", SaveAddBankRequestType().type)
    }
    fun fetchAddBankRequest(): AddBankRequest? = genericFetch(sharedPrefs, "Save Add Bank Request", FetchAddBankRequestType().type)

    /**
     * This overload is picked by its BankResponse argument and keeps a map from currency to banks
     * under a different key from the BankData overload. Only this currency's entry is replaced: a
     * stored map with NGN plus a response for GHS ends with both, while a second NGN response
     * replaces the NGN list.
     */
    fun saveAbroadBanks(bankData: BankResponse) {
        val prev = fetchAllBanks()
        prev[bankData.currency] = bankData.banks
        genericSave(editor, prev, "CACHED_BANKS_KEY", SaveAbroadBanksMapType().type)
    }

    /**
     * Null when no bank list has been cached for that currency.
     */
    fun fetchAbroadBanks(currency: String): List<Bank>? = fetchAllBanks()[currency]

    fun fetchAllBanks(): HashMap<String, List<Bank>> = genericFetch<HashMap<String, List<Bank>>>(sharedPrefs, "CACHED_BANKS_KEY", FetchAllBanksType().type) ?: hashMapOf()
    /**
     * Returns an empty list, never null, when the country has no cached entry.
     */
    fun fetchBeneficiaries(country: String): List<Beneficiary> = fetchAllBeneficiaries()?.get(country)?: emptyList()
    fun fetchAllBeneficiaries(): HashMap<String, List<Beneficiary>> = genericFetch<HashMap<String, List<Beneficiary>>>(sharedPrefs, "CACHED_BENEFICIARIES_KEY", FetchAllBeneficiariesType().type) ?: hashMapOf()
    /**
     * Reads the whole map, replaces this country's list and writes the map back, so entries for
     * other countries are kept.
     */
    fun saveBeneficiaries(country: String, beneficiaries: List<Beneficiary>) {
        val prev = fetchAllBeneficiaries()
        prev[country] = beneficiaries
        genericSave(editor, prev, "CACHED_BENEFICIARIES_KEY", SaveBeneficiariesType().type)
    }
    /**
     * Passing null stores JSON null, which fetchTempBeneficiaries reads back as null.
     */
    fun saveTempBeneficiaries(beneficiaries: List<Beneficiary>?) {
        genericSave(editor, beneficiaries, "TEMP_BENEFICIARIES_KEY", FetchTempBeneficiariesType().type)
    }
    fun fetchTempBeneficiaries(): List<Beneficiary>? = genericFetch(sharedPrefs, "TEMP_BENEFICIARIES_KEY", FetchTempBeneficiariesType().type)
    fun saveTempBeneficiary(beneficiary: Beneficiary?) {
        genericSave(editor, beneficiary, "beneficiary key", FetchTempBeneficiaryType().type)
    }
    fun fetchTempBeneficiary(): Beneficiary? = genericFetch(sharedPrefs, "beneficiary key", FetchTempBeneficiaryType().type)
    fun saveDealsProducts(prods: List<DealsProductItem>?) {
        genericSave(editor, prods, "deal products key", SaveDealsProductsType().type)
    }
    fun fetchDealsProducts(): List<DealsProductItem>? = genericFetch(sharedPrefs, "deal products key", FetchDealsProductsType().type)
    /**
     * Written to the sticky store, so the serial number survives logOut.
     */
    fun saveSerialNo(id: String) {
        stickyEditor.putString("serial no key", id).apply()
    }
    /**
     * Generates and stores a UUID on the first call that finds none, so later calls, and later
     * logins, get the same value. The non-null default is returned for a missing key, so the
     * assertion holds.
     */
    fun fetchSerialNo() : String {
        var deviceId = stickySharedPrefs.getString("serial no key", "")!!
        if (deviceId.length == 0) {
            deviceId = Utils.helpers.generateUuid()
            saveSerialNo(deviceId)
        }
        return deviceId
    }

    /**
     * commit() writes synchronously, so the flag is on disk before this call returns.
     */
    fun saveIsFirstTimeUserLaunch(firstTime: Boolean){
        stickyEditor.putBoolean("prefs first timer key", firstTime).commit()
    }
    /**
     * Defaults to true, so an install that never saved the flag counts as a first launch; the
     * result is never actually null.
     */
    fun fetchIsFirstTimeUserLaunch(): Boolean? = stickySharedPrefs.getBoolean("prefs first timer key", true)

    fun savePhoneContacts(people: List<People>){
        genericSave(editor, people, "contact people key", FetchPhoneContactsType().type)
    }
    fun fetchPhoneContacts(): List<People>? = genericFetch(sharedPrefs, "contact people key", FetchPhoneContactsType().type)


    fun saveBarterContacts(people: List<People>){
        genericSave(editor, people, "barter contacts people key", SaveBarterContactsType().type)
    }
    fun fetchBarterContacts(): List<People>? = genericFetch(sharedPrefs, "barter contacts people key", FetchBarterContactsType().type)


    /**
     * Only called from saveUserDetails.
     */
    private fun saveMixPanelData(data: List<MixPanelData>){
        genericSave(editor, data, "mixpanel data key", FetchMixPanelDataType().type)
    }
    fun fetchMixPanelData(): List<MixPanelData>? = genericFetch(sharedPrefs, "mixpanel data key", FetchMixPanelDataType().type)

    /**
     * Kept in the sticky store, so a pending authentication requirement survives logOut;
     * hasUserNotClearedRequireAuthentication reads it with a default of false.
     */
    fun setMustRequireAuthentication(requiresPermission: Boolean){
        stickyEditor.putBoolean("has to clear pin verification level key", requiresPermission).apply()
    }
    fun hasUserNotClearedRequireAuthentication(): Boolean  {
        return stickySharedPrefs.getBoolean("has to clear pin verification level key", false)
    }
    fun saveBarterKeyboardPromptStatus(status: Boolean){
        // Kept in the main store, so logOut resets it to the false default.
        editor.putBoolean("barter keyboard dialog Status key", status).apply()
    }
    fun fetchBarterKeyboardPromptStatus() = sharedPrefs.getBoolean("barter keyboard dialog Status key", false)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   notifs                                                 //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveNotificationCount( count : Int){
        // The notification count lives in the sticky store and defaults to 0 when never saved.
        stickyEditor.putInt("notif's count key", count).apply()
    }
    fun fetchNotificationCount() : Int{
        return stickySharedPrefs.getInt("notif's count key", 0)
    }
    fun setNotification(shown: Boolean) {
        // Kept in the main store, so logOut resets it to the false default read by
        // hasNotificationShown.
        editor.putBoolean("has notification shown", shown).apply()
    }
    fun hasNotificationShown(): Boolean? {
        return sharedPrefs.getBoolean("has notification shown", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   success tx                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun onSuccessfulTransaction(){
        // Reads the current count, adds one and commits synchronously; a stored 4 becomes 5, and a
        // fresh install goes from the default 0 to 1. The count is sticky, so it keeps growing
        // across logouts.
        var prevCount = stickySharedPrefs.getInt("success count key", 0)
        prevCount += 1
        stickyEditor.putInt("success count key", prevCount).commit()
    }
    fun fetchSuccessTxCount(): Int{
        return stickySharedPrefs.getInt("success count key", 0)
    }

    fun saveHasSeenLimitedCardLabel(s : Boolean) {
        // The put and the apply are separate calls on the shared editor; the apply flushes the put
        // made just before it.
        editor.putBoolean("seen limited card label" , s)
        editor.apply()
    }

    fun fetchHasLimitedCardLabel(): Boolean{
        // Defaults to true when the flag has never been saved.
        return sharedPrefs.getBoolean("seen limited card label" , true)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   user rated                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun userRated(){
        // Sticky, so a user who rated stays marked as rated after logOut.
        stickyEditor.putBoolean("user rated key", true).apply()
    }
    fun hasUserRated(): Boolean{
        return stickySharedPrefs.getBoolean("user rated key", false)
    }

    override fun onUserSeenSavedCardDisabledInfo() {
        // Sticky, so the saved-card notice stays dismissed across logouts.
        stickyEditor.putBoolean("user has seen saved card disabled info key", true).apply()
    }
    override fun hasUserSeenSavedCardDisabledInfo(): Boolean {
        return stickySharedPrefs.getBoolean("user has seen saved card disabled info key", false)
    }

    fun onUserSeenSendMoneyHowToInfo() {
        // Unlike the saved-card notice, this flag is in the main store, so it resets on logOut.
        editor.putBoolean("user has seen send money how to info key", true).apply()
    }
    fun hasUserSeenSendMoneyHowToInfo(): Boolean {
        return sharedPrefs.getBoolean("user has seen send money how to info key", false)
    }

    fun onUserSeenUpdateAvailable(version: Int) {
        // The version is appended to the key, so each version gets its own flag: version 42 writes
        // under the key text followed by 42, and a later version starts unseen.
        stickyEditor.putBoolean("user has seen update available screen$version", true).apply()
    }
    fun hasUserSeenUpdateAvailable(version: Int): Boolean {
        return stickySharedPrefs.getBoolean("user has seen update available screen$version", false)
    }

    fun onUserSeenWhatsNew(version: Int) {
        // Same per-version key scheme as the update-available flag.
        stickyEditor.putBoolean("user has seen whats new key$version", true).apply()
    }
    fun hasUserSeenWhatsNew(version: Int): Boolean {
        return stickySharedPrefs.getBoolean("user has seen whats new key$version", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   encrypted pass                                         //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveEncryptedPass(pass: String){
        // Stored as given in the sticky store; fetchEncryptedPass returns an empty string when
        // nothing is stored.
        stickyEditor.putString("enc pass key", pass).apply()
    }
    fun fetchEncryptedPass(): String{
        return stickySharedPrefs.getString("enc pass key", "")!!
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   save the last active time                              //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setLastActiveTime() {
        // Main store, so logOut removes the timestamp.
        editor.putLong("last active time key", System.currentTimeMillis()).apply()
    }
    fun getLastActiveTime() : Long {
        // With nothing stored, the default is the current time, so the time elapsed since the last
        // activity comes out as zero.
        return sharedPrefs.getLong("last active time key",  System.currentTimeMillis())
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               save the phone identifier                                  //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePhoneIdentifierWithoutCountryCode(s : String?) {
        // SharedPreferences treats putString with null like remove, so a null argument deletes the
        // key and the getter then returns null.
        stickyEditor.putString("phone identifier key", s).apply()
    }

    val phoneIdentifierWithoutCountryCode : String? get() {
        return stickySharedPrefs.getString("phone identifier key",  null)
    }

    fun saveIdentifier(email: String){
        // Sticky, so the identifier outlives logOut; fetchIdentifier returns an empty string when
        // it is unset.
        stickyEditor.putString("id key", email).apply()
    }
    fun fetchIdentifier(): String{
        return stickySharedPrefs.getString("id key", "")!!
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   password                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePassword(password: String?){
        // The password is kept in the sticky store, but logOut removes it by name. A null argument
        // deletes the key, after which fetchPassword returns an empty string.
        stickyEditor.putString("password key", password).apply()
    }
    fun fetchPassword(): String{
        return stickySharedPrefs.getString("password key", "")!!
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   signup body                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveSignUpBodyTemp(b : SignUpBody){
        // Saving and reading use the same Type class, keeping both directions in step.
        genericSave(editor, b, "sign up body temp key", FetchSignUpBodyType().type)
    }
    fun fetchSignUpBody() : SignUpBody? = genericFetch(sharedPrefs, "sign up body temp key", FetchSignUpBodyType().type)


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   get user default currency                              //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchUserDefaultCurrency() : String? {
        // Worked out on each call from the country in the stored user data; null when there is no
        // user data or no country.
        return fetchUserData()?.country?.let {
            Utils.helpers.getCurrencyForCountry(it)
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   fingerprint user                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveFingerprintUsername(pass: String?) {
        // Sticky, so the saved username survives logOut; a null argument deletes the key.
        stickyEditor.putString("fingerprint user key", pass).apply()
    }
    fun fetchFingerprintUsername() : String? {
        return stickySharedPrefs.getString("fingerprint user key", null)
    }

    fun saveMVisaBody(body: MvisaPayNewBody?){
        // A null body stores JSON null, which fetchMVisaBody reads back as null.
        genericSave(editor, body, "mvisa key", FetchMVisaBodyType().type)
    }
    fun fetchMVisaBody() : MvisaPayNewBody? = genericFetch(sharedPrefs, "mvisa key", FetchMVisaBodyType().type)

    /////////////          change plan          ///////////////
    fun fetchChangePlanRequest() : ChangePlanBody? = genericFetch(sharedPrefs,  "change plan key", FetchChangePlanRequestType().type)
    fun saveChangePlanRequest(body: ChangePlanBody?){
        // Saved with SaveChangePlanRequestType and read with FetchChangePlanRequestType; both must
        // describe ChangePlanBody for the value to round-trip.
        genericSave(editor, body, "change plan key", SaveChangePlanRequestType().type)
    }

    /////////////        merchant payment       ///////////////
    fun fetchMerchantPayRequest() : MerchantPaymentRequest? = genericFetch(sharedPrefs,  "merchant payment key", FetchMerchantPayRequestType().type)
    fun saveMerchantPayRequest(body: MerchantPaymentRequest?){
        // A null request stores JSON null rather than removing the key.
        genericSave(editor, body, "merchant payment key", FetchMerchantPayRequestType().type)
    }
    fun fetchCreateCardBody() : CreateCardBody? = genericFetch(sharedPrefs,  "temp create card body key", FetchCreateCardBodyType().type)
    fun saveTempCreateCardBody(body: CreateCardBody?){
        genericSave(editor, body, "temp create card body key", FetchCreateCardBodyType().type)
    }

    fun fetchPointValue() : PointValueResponse? = genericFetch(sharedPrefs, "point value key", FetchPointValueType().type)
    fun savePointValue(pointValue: PointValueResponse){
        // Replaces the whole stored point value response.
        genericSave(editor, pointValue, "point value key", FetchPointValueType().type)
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   loan request                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveLoanRequest(loanRequest: LoanRequest) {
        // Main store, so the pending loan request is removed by logOut.
        genericSave(editor, loanRequest, "Loan request money", FetchLoanRequestType().type)
    }
    fun fetchLoanRequest(): LoanRequest? = genericFetch(sharedPrefs,  "Loan request money", FetchLoanRequestType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   request money body                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempRequestMoneyBody(requestmoneyBody: RequestMoneyBody) {
        genericSave(editor, requestmoneyBody, "temp request money body key", TempRequestMoneyBodyType().type)
    }
    fun fetchTempRequestMoneyBody(): RequestMoneyBody? = genericFetch(sharedPrefs,    "temp request money body key", TempRequestMoneyBodyType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   accept request body                                    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempAcceptBody(requestmoneyBody: AcceptRequestMoneyCompleteBody) {
        genericSave(editor, requestmoneyBody, "temp accept body key", FetchTempAcceptBodyType().type)
    }
    fun fetchTempAcceptBody(): AcceptRequestMoneyCompleteBody? = genericFetch(sharedPrefs,  "temp accept body key", FetchTempAcceptBodyType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   send money body                                        //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempSendMoneyBody(sendMoneyBody: SendMoneyBody?) {
        // Accepts null, which stores JSON null in place of the previous body.
        genericSave(editor, sendMoneyBody, "temp send money body key", TempSendMoneyBodyType().type)
    }
    fun fetchTempSendMoneyBody(): SendMoneyBody? = genericFetch(sharedPrefs, "temp send money body key", TempSendMoneyBodyType().type)

    //////////////////////////////////////     bill data structured      /////////////////////
    fun saveStructuredBillData(billData: BillDataStructured?) {
        // Unlike most savers here, a null argument is ignored and the previously stored bill data
        // stays in place.
        if(billData != null){
            genericSave(editor, billData, "bill data key", FetchStructuredBillDataType().type)
        }
    }
    fun fetchStructuredBillData() : BillDataStructured? =  genericFetch(sharedPrefs, "bill data key", FetchStructuredBillDataType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   person send money                                        //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempPersonForRequestOrSendMoney(person: People) {
        // The chosen person is stored as a whole People object and read back through
        // fetchTempPersonForSendOrReceiveMoney with the same Type.
        genericSave(editor, person, "temp person send money key", TempPersonForSendOrReceiveMoneyType().type)
    }
    fun fetchTempPersonForSendOrReceiveMoney(): People? = genericFetch(sharedPrefs,  "temp person send money key", TempPersonForSendOrReceiveMoneyType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   selected campaign                                      //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempCurrentCampaign(currCampaignCause: CampaignCause) {
        genericSave(editor, currCampaignCause, "temp selected campaign key", TempCurrentCampaignType().type)
    }
    fun fetchTempCurrentCampaign(): CampaignCause? = genericFetch(sharedPrefs,  "temp selected campaign key", TempCurrentCampaignType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   select bill                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempBillPayBody(billPayBody: BillPayBody?) {
        // Accepts null, which overwrites the stored body with JSON null.
        genericSave(editor, billPayBody, "temp bill pay body key", FetchTempBillPayBodyType().type)
    }
    fun fetchTempBillPayBody(): BillPayBody? = genericFetch(sharedPrefs,  "temp bill pay body key", FetchTempBillPayBodyType().type)

    fun saveTempBillProduct(billProduct: BillProduct) {
        genericSave(editor, billProduct, "bill product key", TempBillProductType().type)
    }
    fun fetchTempBillProduct(): BillProduct? = genericFetch(sharedPrefs, "bill product key", TempBillProductType().type)

    fun saveTempPinBody(pinBody: PinBody) {
        genericSave(editor, pinBody, "temp pin body key", TempPinBodyType().type)
    }
    fun fetchTempPinBody(): PinBody? = genericFetch(sharedPrefs, "temp pin body key", TempPinBodyType().type)

    fun saveTempForgotPassBody(forgotPassCompleteBody: ForgotPassCompleteBody) {
        genericSave(editor, forgotPassCompleteBody, "temp forgot pass complete body key", TempForgotPassBodyType().type)
    }
    fun fetchTempForgotPassBody(): ForgotPassCompleteBody? = genericFetch(sharedPrefs,  "temp forgot pass complete body key", TempForgotPassBodyType().type)

    fun saveTempDeleteCardBody(deleteCardBody: DeleteCardBody) {
        genericSave(editor, deleteCardBody, "delete card body key", TempDeleteCardBodyType().type)
    }
    fun fetchTempDeleteCardBody(): DeleteCardBody? = genericFetch(sharedPrefs,  "delete card body key", TempDeleteCardBodyType().type)

    fun saveTempFundCardBody(b : FundCardBody?) {
        // A null body stores JSON null, so fetchTempFundCardBody then returns null.
        genericSave(editor, b, "temp fund card body key", TempFundCardBodyType().type)
    }
    fun fetchTempFundCardBody() : FundCardBody? = genericFetch(sharedPrefs,"temp fund card body key", TempFundCardBodyType().type)

    fun saveWithdrawFromCardBody(b : WithdrawFromCardBody) {
        // Saved with SharedPrefsRepositorySaveWithdrawFromCardBodyType and read with
        // WithdrawFromCardBodyType; both must describe WithdrawFromCardBody for the round trip to
        // work.
        genericSave(editor, b, "withdraw from card body", SharedPrefsRepositorySaveWithdrawFromCardBodyType().type)
    }
    fun fetchWithdrawFromCardBody() : WithdrawFromCardBody? = genericFetch(sharedPrefs,"withdraw from card body", WithdrawFromCardBodyType().type)


    fun saveTempResolvedNfcIdResponse(response : ResolveNfcIdResponse?) {
        // Accepts null, which stores JSON null in place of the previous response.
        genericSave(editor, response, "temp resolved nfc id response", TempResolvedNfcIdResponseType().type)
    }
    fun fetchTempResolvedNfcIdReponse(): ResolveNfcIdResponse? = genericFetch(sharedPrefs, "temp resolved nfc id response", TempResolvedNfcIdResponseType().type)

    fun saveTempFundMethod(s : String?) {
        // The String is stored as a JSON string literal, so a value such as card is saved with
        // surrounding quotes and must be read back through genericFetch, not getString.
        genericSave(editor, s, "fund method key", TempFundMethodType().type)
    }
    fun fetchTempFundMethod(): String? = genericFetch(sharedPrefs,  "fund method key", TempFundMethodType().type)


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   night mode                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setInAppNightMode(enableNightMode: Boolean) {
        // commit() makes the choice durable before returning; kept in the sticky store, so it
        // survives logOut.
        stickyEditor.putBoolean(NIGHT_MODE_KEY, enableNightMode).commit()
    }
    /**
     * Defaults to false when no in-app choice has been saved.
     */
    fun getInAppNightMode() : Boolean = stickySharedPrefs.getBoolean(NIGHT_MODE_KEY, false)

    fun setUseSystemNightMode(useSystemSetting: Boolean) {
        stickyEditor.putBoolean(USE_SYSTEM_NIGHT_MODE_KEY, useSystemSetting).commit()
    }
    /**
     * Defaults to true, so following the system setting is the starting behaviour.
     */
    fun getUseSystemNightMode() : Boolean = stickySharedPrefs.getBoolean(USE_SYSTEM_NIGHT_MODE_KEY, true)


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   rave login response                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveAlphaUserDetails(raveLoginResponse: RaveLoginResponse) {
        // The key is a top-level val rather than a const, but it is read the same way.
        genericSave(editor, raveLoginResponse, RAVE_ALHA_LOGIN_RESPONSE_KEY, SaveAlphaUserDetailsType().type)
    }
    fun getAlphaUserDetails(): RaveLoginResponse? {
        return genericFetch(sharedPrefs, RAVE_ALHA_LOGIN_RESPONSE_KEY, AlphaUserDetailsType().type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   rave account info                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun hasBothBarterAndRaveAccountExists() {
        // Stores the boolean true as JSON; nothing in this class stores false, so the reader below
        // returns false only when the key is absent or has been cleared by logOut.
        genericSave(editor, true, "has both rave and barter key", HasBothAccountsType().type)
    }
    fun doesBothBarterAndRaveAccountExists() : Boolean{
        return genericFetch<Boolean>(sharedPrefs, "has both rave and barter key", DoesBothBarterAndRaveAccountExistsType().type) ?: false
    }

    // Available limit
    fun saveAvailableLimit(limit : AvailableLimit?) {
        // Also called from saveUserDetails with a possibly null limit, which stores JSON null.
        genericSave(editor, limit, "available limit object key", SaveAvailableLimitType().type)
    }

    /**
     * Only called from saveUserDetails; it writes the list through saveToSharedPrefs with
     * UserVerificationsType, which fetchUserVerifications also uses.
     */
    private fun saveUserVerifications(listOfUserVerifcations: List<UserVerifications>) {
        val type = UserVerificationsType().type
        val toJson = gson.toJson(listOfUserVerifcations, type)
        saveToSharedPrefs(toJson, "user verifications key")
    }
    private fun saveUserBankAccount(userBankAccounts: List<UserBankAccounts>) {
        // The type token is built inline here, while the reader relies on genericFetch's default
        // token for the same list type.
        val type = object : TypeToken<List<UserBankAccounts>>() {}.type
        val toJson = gson.toJson(userBankAccounts, type)
        saveToSharedPrefs(toJson, "user bank accounts key")
    }
    override fun fetchUserVerifications() : List<UserVerifications>? = genericFetch(sharedPrefs, "user verifications key", UserVerificationsType().type)
    /**
     * No Type is passed, so genericFetch's default token captures List<UserBankAccounts> through
     * its reified parameter.
     */
    fun fetchUserBankAccounts() : List<UserBankAccounts>? = genericFetch(sharedPrefs, "user bank accounts key")

    /**
     * The explicit type argument fixes the result type as List<ProductType>?.
     */
    fun fetchAllProductType() = genericFetch<List<ProductType>?>(sharedPrefs,  "product types list key", FetchAllProductTypeType().type)

    fun saveAllProductsType(listOfProducts: List<ProductType>) {
        genericSave(editor, listOfProducts, "product types list key", SaveAllProductsTypeType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   wallets                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveWallets(wallets: List<Wallet>) {
        // The list goes straight through saveToSharedPrefs; the write to the wallets key fires
        // walletsflow. It is saved with one Type class and read with WalletsType, and both must
        // describe a list of Wallet.
        val type = SharedPrefsRepositorySaveWalletsType().type
        val toJson = gson.toJson(wallets, type)
        saveToSharedPrefs(toJson, "wallets key")
    }
    fun fetchWallets(): List<Wallet>? = genericFetch(sharedPrefs, "wallets key", WalletsType().type)

    fun saveSelectedWallet(wallet: Wallet?) {
        // A null wallet, or no stored wallet list, leaves everything unchanged.
        wallet?.let { selected ->
            fetchWallets()?.let { wallets ->
                wallets.forEach {
                    // Exactly the wallets whose id matches get selectedWallet set to true and
                    // every other wallet gets false. If no id matches, all flags end up false and
                    // the default wallet key keeps its old value.
                    if (selected.id == it.id) {
                        it.selectedWallet = true
                        // The matched wallet is also stored on its own under the default wallet
                        // key, which fetchSelectedWallet reads first.
                        genericSave(editor, it, "default wallet key", FetchSelectedWalletType().type)
                    } else {
                        it.selectedWallet = false
                    }
                }
                // Writes back the whole list with the updated flags, which also emits on
                // walletsflow.
                saveWallets(wallets)
            }
        }
    }

    fun fetchSelectedWallet() : Wallet? {
        // Tries three sources in turn: the wallet stored by saveSelectedWallet, then the wallet
        // whose shortName equals the currency for the user's country, then the first wallet.
        // Example: with nothing stored and wallets USD and NGN for a user whose country maps to
        // NGN, NGN is returned. The fallback result is not saved, so the lookup repeats on every
        // call until saveSelectedWallet runs.
        var selectedWallet = genericFetch<Wallet>(sharedPrefs, "default wallet key", FetchSelectedWalletType().type)
        if(selectedWallet == null){
            fetchWallets()?.let { wallets ->
                selectedWallet =  wallets.find {
                    it.shortName ==  Utils.helpers.getCurrencyForCountry(fetchUserData()?.country)
                }
                // This block runs only when no wallet matched the country's currency; it yields
                // null if the list is empty.
                selectedWallet?: kotlin.run {
                    selectedWallet = wallets.firstOrNull()
                }
            }
        }
        return selectedWallet
    }

    /**
     * Null whenever fetchSelectedWallet finds no wallet.
     */
    fun fetchSelectedWalletCurrency(): String? = fetchSelectedWallet()?.shortName

    fun fetchSelectedFeaturedMerchant(): FeaturedMerchantsResponseData? = genericFetch(sharedPrefs, "selected featured merchants key", FetchSelectedFeaturedMerchantType().type)
    fun saveSelectedFeaturedMerchant(merchant: FeaturedMerchantsResponseData){
        // Saved and read with the same Type class.
        genericSave(editor, merchant, "selected featured merchants key", FetchSelectedFeaturedMerchantType().type)
    }

    /**
     * The declared element type allows null entries in the stored list.
     */
    fun fetchFeaturedMerchants() = genericFetch< List<FeaturedMerchantsResponseData?>?>(sharedPrefs,  "featured merchants key", FetchFeaturedMerchantsType().type)
    fun saveFeaturedMerchants(data: List<FeaturedMerchantsResponseData>) {
        genericSave(editor, data, "featured merchants key", SaveFeaturedMerchantsType().type)
    }

    /**
     * Reads the object written by saveAvailableLimit, including the JSON null stored when
     * saveUserDetails passes no limit.
     */
    fun fetchAvailableLimit() = genericFetch< AvailableLimit?>(sharedPrefs,  "available limit object key", FetchAvailableLimitType().type)

    fun fetchSpendingLimitResponse() = genericFetch< SpendingLimitResponse?>(sharedPrefs,  "spending limit key", FetchSpendingLimitResponseType().type)
    fun saveSpendingLimitResponse(spendingLimitResponse: SpendingLimitResponse) {
        // Saving and fetching share one Type class.
        genericSave(editor, spendingLimitResponse, "spending limit key", FetchSpendingLimitResponseType().type)
    }

    fun fetchYearInResponse() = genericFetch< YearInReviewResponse?>(sharedPrefs,  "save in year response key", YearInReviewResponseType().type)
    fun saveYearInResponse(yearInReviewResponse: YearInReviewResponse) {
        // Saved with SharedPrefsRepositorySaveYearInResponseType and read with
        // YearInReviewResponseType; both must describe YearInReviewResponse.
        genericSave(editor, yearInReviewResponse, "save in year response key", SharedPrefsRepositorySaveYearInResponseType().type)
    }

    /**
     * Uses the named constant as its key, unlike most methods here.
     */
    fun fetchUserLeaderboardStats() = genericFetch<Ambassador>(sharedPrefs,  AMBASSADORS_USER_STATS_KEY, UserLeaderboardStatsType().type)
    fun saveUserLeaderboardStats(ambassador: Ambassador?) {
        // A null ambassador stores JSON null, so the fetch then returns null.
        genericSave(editor, ambassador, AMBASSADORS_USER_STATS_KEY, UserLeaderboardStatsType().type)
    }

    fun fetchLeaderboard() = genericFetch<List<Ambassador>?>(sharedPrefs,  "ambassadors list key", FetchLeaderboardType().type)
    fun saveLeaderboard(ambassadors: List<Ambassador>) {
        // Replaces the whole stored leaderboard list.
        genericSave(editor, ambassadors, "ambassadors list key", FetchLeaderboardType().type)
    }

    fun fetchInvitees() = genericFetch<List<AmbassadorInvitees?>>(sharedPrefs, "invitees list key", FetchInviteesType().type)
    fun saveInvitees(invitees: List<AmbassadorInvitees>){
        // Replaces the whole invitee list; the reader's type allows null entries.
        genericSave(editor, invitees, "invitees list key", SaveInviteesType().type)
    }

    /**
     * Gson serialises the Pair through its fields, so Pair(2, listOf("a", "b")) is stored as an
     * object whose first is 2 and whose second is the list a, b, and the same Type is needed to
     * read it back.
     */
    fun fetchTempPaymentRef() = genericFetch<Pair<Int, List<String>>>(sharedPrefs,  "temp payment ref details key", TempPaymentRefType().type)
    fun saveTempPaymentRef(paymentRefDetails: Pair<Int, List<String>>){
        genericSave(editor, paymentRefDetails, "temp payment ref details key", TempPaymentRefType().type)
    }

    fun saveLinkedPlaidUsBankAccounts(linkedAccounts: List<PlaidUSAccount>) {
        val type = FetchLinkedPlaidBankAccountsType().type
        val toJson = gson.toJson(linkedAccounts, type)
        // The linked US bank account list is written through saveToSharedPrefs with the same Type
        // its reader uses.
        saveToSharedPrefs(toJson, "us plaid bank accounts key")
    }
    fun fetchLinkedPlaidBankAccounts(): List<PlaidUSAccount>? = genericFetch(sharedPrefs, "us plaid bank accounts key", FetchLinkedPlaidBankAccountsType().type)

    //cards
    fun fetchCards() = genericFetch<CardsResponse?>(sharedPrefs,  "card response key", FetchCardsType().type)
    fun saveCards(cards: CardsResponse) {
        // Replaces the whole stored cards response.
        genericSave(editor, cards, "card response key", SaveCardsType().type)
    }
    fun fetchCardsTx(cardID: String): TxResponse? {
        // Each card has its own key, formed by appending the id: card id abc reads from the key
        // text followed by abc. A card with nothing saved returns null.
        return genericFetch<TxResponse?>(sharedPrefs,  "card tx response key$cardID", FetchCardsTxType().type)
    }
    fun saveCardTx(cardID: String, txResponse: TxResponse){
        // Writes under the same per-card key that fetchCardsTx reads.
        genericSave(editor, txResponse, "card tx response key$cardID", SaveCardTxType().type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               gift card prices                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchGiftCardPrice() = genericFetch<VirtualCardPrice?>(sharedPrefs,  "gift card prices key", FetchGiftCardPriceType().type)
    fun saveGiftCardPrice(virtualCardPrice: VirtualCardPrice) {
        // Gift card prices are stored as a VirtualCardPrice, the same model as virtual card prices
        // but under a separate key.
        genericSave(editor, virtualCardPrice, "gift card prices key", SaveGiftCardPriceType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               virtual card prices                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchVirtualCardPrice() : VirtualCardPrice? = genericFetch(sharedPrefs,  "virtual card prices key", VirtualCardPriceType().type)
    fun saveVirtualCardPrice(virtualCardPrice: VirtualCardPrice) {
        // Saved with SharedPrefsRepositorySaveVirtualCardPriceType and read with
        // VirtualCardPriceType; both must describe VirtualCardPrice.
        genericSave(editor, virtualCardPrice, "virtual card prices key", SharedPrefsRepositorySaveVirtualCardPriceType().type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               premium details                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePremiumDetails(premiumDetails: PremiumDetails) {
            // Reached twice from saveUserDetails for one response; the second write stores the
            // same value again.
            genericSave(editor, premiumDetails, "premium key", FetchPremiumDetailsType().type)
    }
    fun fetchPremiumDetails(): PremiumDetails? = genericFetch(sharedPrefs,  "premium key", FetchPremiumDetailsType().type)


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               user plan                                                  //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchUserPlan(): UserPlan? = genericFetch(sharedPrefs,  "user plan", UserPlanType().type)
    fun saveUserPlan( userPlan : UserPlan){
        // Saving and fetching share one Type class.
        genericSave(editor, userPlan, "user plan", UserPlanType().type)
    }



    fun saveNotifs(response: NotificationsResponse?) {
        // A null response stores JSON null, which fetchNotifs reads back as null.
        genericSave(editor, response, "notif key", FetchNotifsType().type)
    }
    fun fetchNotifs(): NotificationsResponse? = genericFetch(sharedPrefs,  "notif key", FetchNotifsType().type)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   send money config                                      //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveSendMoneyConfig( sendMoneyConfig : SendMoneyConfig?){
        // A null config stores JSON null in place of the previous one.
        genericSave(editor, sendMoneyConfig, "SEND_MONEY_CONFIG_KEY", FetchSendMoneyConfigType().type)
    }
    fun fetchSendMoneyConfig(): SendMoneyConfig?{
        return genericFetch(sharedPrefs,  "SEND_MONEY_CONFIG_KEY", FetchSendMoneyConfigType().type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   recent bill payments                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchRecentBillPayments(): List<RecentBillsResponseData?>?
    {
        // The list type allows null elements as well as a null list.
        return genericFetch(sharedPrefs,  "recent bills key", FetchRecentBillPaymentsType().type)
    }
    fun saveRecentBillPayments( distinctList: List<RecentBillsResponseData?>?)
    {
        // Replaces the whole stored list with the one given; it applies no filtering of its own.
        genericSave(editor, distinctList, "recent bills key", FetchRecentBillPaymentsType().type)
    }

    fun fetchRecentBarterContacts() : List<People>? {
        // Returns an empty list instead of null when nothing readable is stored.
        return genericFetch<List<People>>(sharedPrefs, "recent barter contacts people key", FetchRecentBarterContactsType().type) ?: kotlin.run { arrayListOf() }
    }
    fun saveRecentBarterContacts(person: List<People>){
        // Replaces the stored recent contacts with the list given.
        genericSave(editor, person, "recent barter contacts people key", FetchRecentBarterContactsType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   fetch featured bill products                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchFeaturedBillProducts(): List<BillCategory?>?{
        return genericFetch(sharedPrefs,  "featured bills key", FetchFeaturedBillProductsType().type)
    }
    fun saveFeaturedBillProducts( billProducts: List<BillCategory?>)
    {
        // Replaces the whole stored list of featured bill categories.
        genericSave(editor, billProducts, "featured bills key", SaveFeaturedBillProductsType().type)
    }

    fun fetchProductGroupedFee(): String?{
        // The fee is stored as a JSON string literal, so it has to be read through genericFetch,
        // as here.
        return genericFetch(sharedPrefs,  "bill product grouped fee key", FetchProductGroupedFeeType().type)
    }

    fun saveProductGroupedFee( fee: String?)
    {
        genericSave(editor, fee, "bill product grouped fee key", FetchProductGroupedFeeType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                     totalDollarCards                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveDollarCardCount(count: Int?) {
        // A null count is written as JSON null and read back as null by fetchDollarCardCount.
        genericSave(editor, count, "dollar card count key", SaveDollarCardCountType().type)
    }
    fun fetchDollarCardCount(): Int?{
        return genericFetch(sharedPrefs,  "dollar card count key", FetchDollarCardCountType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             eligibility resp                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveEligibilityResp(response: LoanEligibilityResponse?){
        // A null response stores JSON null in place of the previous one.
        genericSave(editor, response, "temp loan eligibility key", SaveEligibilityRespType().type)
    }
    fun fetchEligibilityResp(): LoanEligibilityResponse?{
        return genericFetch(sharedPrefs,  "temp loan eligibility key", FetchEligibilityRespType().type)
    }

    fun saveMerchantSelected(data: RecentMerchantResponseData?){
        // A null merchant stores JSON null, so fetchSelectedMerchant then returns null.
        genericSave(editor, data, "selected merchant key", FetchSelectedMerchantType().type)
    }

    fun fetchSelectedMerchant(): RecentMerchantResponseData?{
        return genericFetch(sharedPrefs,  "selected merchant key", FetchSelectedMerchantType().type)
    }

    fun saveHasViewedScanTutorial(){
        // The key is an instance value; the flag sits in the main store and resets on logOut.
        editor.putBoolean(VIEWED_SCAN_TUTORIAL_KEY, true).apply()
    }
    fun fetchHasViewedScanTutorial(): Boolean{
        return sharedPrefs.getBoolean(VIEWED_SCAN_TUTORIAL_KEY, false)
    }

    fun saveSelectedTx(tx: Tx2?){
        // A null transaction stores JSON null in place of the previous selection.
        genericSave(editor, tx, "selected tx for deets key", FetchSelectedTxType().type)
    }
    fun fetchSelectedTx(): Tx2?{
        return genericFetch( sharedPrefs, "selected tx for deets key", FetchSelectedTxType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             transfer tags                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTransferTags(tags: List<TransferTagsResponseData>){
        // Saved and read with the same TransferTagsType.
        genericSave(editor, tags, "transfer tags key", TransferTagsType().type)
    }
    fun fetchTransferTags(): List<TransferTagsResponseData>?{
        return genericFetch( sharedPrefs, "transfer tags key", TransferTagsType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             barter blocked                                           //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveBlockContacts(blockedContacts: List<BlockedContact>){
        // Replaces the whole stored blocked list; saving and fetching use different Type classes,
        // which must both describe a list of BlockedContact.
        genericSave(editor, blockedContacts, "blocked contacts", SaveBlockContactsType().type)
    }
    fun fetchBlockContacts(): List<BlockedContact>?{
        return genericFetch( sharedPrefs, "blocked contacts", FetchBlockContactsType().type)
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             transactions                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTx(sortedTransactions: List<Tx2>?){
        // Replaces the whole stored transaction list with the one given; null stores JSON null.
        genericSave(editor, sortedTransactions, "lat 30 days key", TransactionListType().type)
    }
    fun fetchTx(): List<Tx2>?{
        return genericFetch( sharedPrefs, "lat 30 days key", TransactionListType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             deviceID                                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveDeviceId(id: String) {
        // Sticky, so the device id survives logOut.
        stickyEditor.putString("device id key", id).apply()
    }
    fun fetchDeviceId() : String {
        // Same lazy scheme as fetchSerialNo: the first call that finds no id generates a UUID and
        // stores it, and later calls return it.
        var deviceId = stickySharedPrefs.getString("device id key", "")!!
        if (deviceId.length == 0) {
            deviceId = Utils.helpers.generateUuid()
            saveDeviceId(deviceId)
        }
        return deviceId
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             subscriptions                                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveSubscription(subscription: Subscription?){
        // saveUserDetails calls this even when the response has no subscription, storing JSON
        // null.
        genericSave(editor, subscription, "subscriptions key", FetchSubscriptionType().type)
    }
    fun fetchSubscription(): Subscription?{
        return genericFetch( sharedPrefs, "subscriptions key", FetchSubscriptionType().type)
    }


    fun saveRavePayInitializer(ravePayInitializer: RavePayInitializer){
        // The object is serialised by reflection with the same Type its reader uses.
        genericSave(editor, ravePayInitializer, "rave pay initializer key", FetchRavePayInitializerType().type)
    }
    fun fetchRavePayInitializer(): RavePayInitializer?{
        return genericFetch(  sharedPrefs,  "rave pay initializer key", FetchRavePayInitializerType().type)
    }



    fun saveTempInsufficentTxAmount(amount: String?) {
        // Stored as a raw string, not JSON, and read back with getString; a null amount deletes
        // the key.
        editor.putString("insufficient amount key", amount).apply()
    }
    fun getTempInsufficentTxAmount(): String?{
        return sharedPrefs.getString("insufficient amount key", null)
    }


    fun setVisibilityForLoanFromMigos(enable: Boolean) {
        // Kept in the main store, so logOut restores the hidden default of false.
        editor.putBoolean("should show migos loan", enable).apply()
    }
    override fun showLoanFromMigosForUser(): Boolean{
        return sharedPrefs.getBoolean("should show migos loan", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             plans                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePlansResponse( plansResponse: PlansResponse){
        // Written through saveToSharedPrefs with the same Type that fetchPlansResponse reads with.
        val type = FetchPlansResponseType().type
        val toJson = gson.toJson(plansResponse, type)
        saveToSharedPrefs(toJson, "plans response key")
    }
    fun fetchPlansResponse(): PlansResponse?{
        return genericFetch(  sharedPrefs,  "plans response key", FetchPlansResponseType().type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             inactivity settings                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setInActiveSettings(inactiveTimerInSettings: InactivitySetting)  {
        // Only the setting's index is stored; getInActiveSettings maps it back through
        // InactivitySetting.fromValue, using 3 when nothing has been saved.
        stickyEditor.putInt( "inactive timer settings" , inactiveTimerInSettings.index).apply()
    }
    fun getInActiveSettings() : InactivitySetting {
        return InactivitySetting.fromValue(stickySharedPrefs.getInt("inactive timer settings", 3))
    }

    /**
     * Both steps commit synchronously. The main store is wiped entirely, which also empties every
     * cached JSON value and the flows' next reads; the sticky store keeps device ids, seen-flags
     * and settings and loses only the password.
     */
    fun logOut() {
        editor.clear().commit()
        stickyEditor.remove(PASSWORD_KEY).commit()
    }

    /**
     * Null when no user data is stored.
     */
    fun isStaff(): Boolean? {
        return fetchUserData()?.isStaff
    }
}
