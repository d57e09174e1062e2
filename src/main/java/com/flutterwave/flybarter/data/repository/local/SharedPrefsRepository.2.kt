/*
 * Persists the app's local state in two SharedPreferences files. The main store holds session data
 * and cached server responses, and logOut clears it. The sticky store holds device-level values
 * such as generated IDs, night mode, seen-flags, counters and the entered credentials, and it
 * survives logOut apart from the PASSWORD_KEY entry. Most objects go through Gson: genericSave
 * serialises a value with an explicit TypeToken type and writes the JSON to the main store with
 * apply(), and genericFetch parses it back into the reified type. saveUserDetails splits one
 * LoginResponse into many separate keys so later reads can fetch single pieces, and observeKey
 * exposes selected keys as StateFlows that refresh when the key is rewritten.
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
 * Single access point for persisted preferences; every key string below is the stored contract, so
 * renaming one makes data already on a device unreachable under the new name.
 */
class SharedPrefsRepository(val context: Context) : ISharedPrefsRepo {
    /**
     * Holds the change listener most recently created by observeKey; each new observeKey call
     * moves the previous one into observedListeners before replacing it, so earlier listeners keep
     * a strong reference (SharedPreferences itself only keeps weak references to registered
     * listeners).
     */
    var listener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    @PublishedApi internal val observedListeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Shared Gson instance used by genericFetch and by the save methods that serialise by hand;
     * genericSave builds its own Gson per call instead.
     */
    private val gson: Gson by lazy { Gson() }
    /**
     * Mode 0 is Context.MODE_PRIVATE; the lazy delegate opens the file on first use, which happens
     * during construction because the walletsflow and userDataflow initialisers call observeKey on
     * it.
     */
    private val sharedPrefs: SharedPreferences by lazy { context.getSharedPreferences("shared prefs key",0) }
    /**
     * Second file for values that must outlive a logout; logOut never calls clear() on this one.
     */
    private val stickySharedPrefs : SharedPreferences by lazy { context.getSharedPreferences("shared prefs key sticky",0) }
    /**
     * One editor reused by every sticky write; each apply() or commit() flushes whatever puts are
     * pending on it at that moment.
     */
    private val stickyEditor: SharedPreferences.Editor by lazy { stickySharedPrefs.edit() }
    /**
     * One editor reused by every main-store write, so a put that is not followed by apply() or
     * commit() stays pending until some later method on this editor flushes it.
     */
    private val editor : SharedPreferences.Editor by lazy { sharedPrefs.edit() }

    /**
     * Reified T lets TypeToken<T> capture the full generic type at each call site, such as
     * HashMap<String, List<Bank>>, so Gson rebuilds nested generics instead of raw maps; the JSON
     * is read from the main store, and any parse failure or type mismatch is caught, its stack
     * trace printed and null returned, so callers cannot tell a corrupt entry from a missing one.
     */
    private inline fun <reified T> genericFetch(preferences: SharedPreferences, key: String): T?{
        val json = sharedPrefs.getString(key, "")
        return try { gson.fromJson(json, object : TypeToken<T>() {}.type) }
        catch(e:Exception){
            e.printStackTrace()
            null
        }
    }
    /**
     * Serialises with the caller's Type so generic and nullable declarations keep their shape,
     * then writes the string into the main store through the shared editor; apply() updates the
     * in-memory map at once and writes to disk asynchronously. A null value is stored as Gson's
     * JSON null, which genericFetch reads back as null.
     */
    private fun <T> genericSave(prefsEditor: SharedPreferences.Editor, value: T, key: String, typeToken: Type){
        val json: String = Gson().toJson(value, typeToken)
        editor.putString(key, json).apply()
    }
    /**
     * Writes JSON that the caller has already serialised; used by the saves that call gson.toJson
     * themselves, with the same stored result as genericSave.
     */
    private fun saveToSharedPrefs(json: String, key: String) {
        editor.putString(key, json).apply()
    }

    /**
     * Flag key in the main store, so the scan tutorial counts as unseen again after logOut clears
     * that store.
     */
    val VIEWED_SCAN_TUTORIAL_KEY = "viewed scan tutorial key"

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                       wallets helpers observable and pref value                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    val walletsflow: Flow<List<Wallet>?> = sharedPrefs.observeKey("wallets key", ::fetchWallets)
    /**
     * Properties initialise in declaration order: walletsflow's observeKey call registers a
     * listener first, then this call moves that listener into observedListeners and registers its
     * own, so both flows stay subscribed for the life of this object.
     */
    val userDataflow: Flow<UserData?> = sharedPrefs.observeKey("user data key", ::fetchUserData)

    /**
     * Night mode keys are written to and read from the sticky store, so the theme choice survives
     * logout.
     */
    val NIGHT_MODE_KEY = "night mode key"
    val USE_SYSTEM_NIGHT_MODE_KEY = "system night mode key"

    /**
     * Builds a hot StateFlow for one key: it is seeded with getValue() and updated by a change
     * listener on the receiver whenever exactly that key is rewritten. getValue is crossinline
     * because it is captured inside the listener lambda. StateFlow skips values equal to the
     * current one, so rewriting identical JSON that parses to an equal object emits nothing. The
     * dispatcher is applied with flowOn.
     */
    inline fun <T> SharedPreferences.observeKey(
        key: String,
        crossinline getValue: ()->T,
        passKeyToHandler: Boolean = false,
        dispatcher: CoroutineContext = Dispatchers.Default

    ): Flow<T> {
        // Before the shared listener field is overwritten, the previous listener is stored in
        // observedListeners so it is not garbage-collected and stays active.
        try {
            listener?.let { observedListeners.add(it) }
        }
        catch (exception: Exception){
            // a failure to keep the previous listener is ignored
        }
        // The first value is read synchronously on the calling thread, so constructing this class
        // performs disk-backed reads of the wallets and user data keys.
        val flow = MutableStateFlow(getValue())
        // The listener captures key and flow; other keys changing in the same file reach it too
        // but are filtered out by the exact key comparison.
        listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) flow.value = getValue()
        }
        // Registered on the receiver, which is the main store for both declared flows, so
        // sticky-store keys cannot be observed through them.
        registerOnSharedPreferenceChangeListener(listener)

        // A StateFlow never completes, so collectors keep running until their own scope is
        // cancelled.
        return flow
            .onCompletion { }
            .flowOn(dispatcher)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   access token                                           //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveToken(token: Token){
        // A token whose access_token is null is not stored, so the previously saved token stays in
        // place.
        if (token.access_token != null) {
            genericSave(editor, token, "tokens key", object : TypeToken<Token>() {}.type)
            // Reading back straight after the save sees the new JSON because apply() has already
            // updated the in-memory map.
            val savedToken: Token? = genericFetch(sharedPrefs, "tokens key")
            q.a.a.a("")
        }
    }
    /**
     * Returns null before the first saveToken call or if the stored JSON no longer matches Token.
     */
    fun fetchToken(): Token? = genericFetch(sharedPrefs, "tokens key")

    /**
     * The misspelt key string is what is stored on disk, so it has to stay exactly as written to
     * keep reading existing login responses.
     */
    override fun fetchLoginResponse(): LoginResponse? = genericFetch(sharedPrefs, "save login reponse key" )
    /**
     * Private: a login response is written only by saveUserDetails, as its last step.
     */
    private fun saveLoginResponse(data: LoginResponse){
        genericSave(editor, data, "save login reponse key", object : TypeToken<LoginResponse>() {}.type)
    }

    /**
     * Reads a list saved as List<Bvn>; the element type is declared nullable, so callers must
     * handle null entries.
     */
    override fun fetchUserBvns(): List<Bvn?>? = genericFetch(sharedPrefs, "user bvn key")
    /**
     * Writes the same JSON genericSave would, using the shared gson and saveToSharedPrefs.
     */
    fun saveUserBvns(bvns: List<Bvn>){
        val type = object : TypeToken<List<Bvn>>() {}.type
        val toJson = gson.toJson(bvns, type)
        saveToSharedPrefs(toJson, "user bvn key")
    }

    /**
     * Also acts as the value getter for userDataflow, so the flow re-runs this read each time the
     * user data key changes.
     */
    override fun fetchUserData(): UserData? = genericFetch(sharedPrefs, "user data key")

    /**
     * Writing this key triggers the userDataflow listener, which re-reads and emits the new
     * UserData.
     */
    fun saveUserData(data: UserData){
        genericSave(editor, data, "user data key", object : TypeToken<UserData>() {}.type)
    }

    /**
     * Reads the country from the stored login response, not from the user data key, so it can
     * differ from fetchUserDefaultCurrency's source after a separate saveUserData call.
     */
    fun getCountry() : String? {
        return fetchLoginResponse()?.data?.country
    }


    /**
     * Splits one login response into separate keys before storing the whole response last. Fields
     * guarded by let are skipped when null, leaving their previous stored values untouched, while
     * dollar card count, available limit, verifications, bank accounts and subscription are
     * written unconditionally, so a null there overwrites the old value with JSON null.
     */
    fun saveUserDetails(data: LoginResponse) {
        // saveToken additionally ignores a token without an access token.
        data.token?.let { saveToken(it) } // save access token
        // Rewriting the wallets key makes walletsflow emit the new list.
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
        // Stored after the individual pieces; fetchBdcInfo, fetchFinTechPartners and getCountry
        // read from this copy rather than the split keys.
        saveLoginResponse(data) // save login response object
    }
    fun saveSelectedBillProduct(product: List<BillProduct>) {

    }
    /**
     * Derived from the stored login response; null when none is stored or the field is absent.
     */
    fun fetchBdcInfo(): BdcInfo? = fetchLoginResponse()?.bdc
    fun fetchFinTechPartners(): List<FintechPartner>? = fetchLoginResponse()?.barterFintechPartners


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                  bank besneficiary                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveAbroadBanks(bankData: BankData) {
        // The fetched list is emptied before the new item is added, so this key keeps only the
        // latest BankData; for example a stored [A, B] followed by saving C leaves [C].
        val prevList = fetchAbroadBanks().apply { clear() }
        prevList.add(bankData)
        genericSave(editor, prevList, "banks list key", object : TypeToken<MutableList<BankData>>() {}.type)
    }
    /**
     * Falls back to a new empty mutable list when nothing is stored or parsing fails, so callers
     * never receive null here.
     */
    fun fetchAbroadBanks(): MutableList<BankData> = genericFetch<MutableList<BankData>>(sharedPrefs, "banks list key") ?: mutableListOf()
    fun saveAbroadBeneficiaries(beneficiaryData: BankBeneficiaryData) {
        // Same replace-with-one behaviour as saveAbroadBanks(BankData): only the newest
        // beneficiary entry remains.
        val prevList = fetchAbroadBeneficiaries().apply { clear() }
        prevList.add(beneficiaryData)
        genericSave(editor, prevList, "bankbeneficiary list key", object : TypeToken<MutableList<BankBeneficiaryData>>() {}.type)
    }
    fun fetchAbroadBeneficiaries(): MutableList<BankBeneficiaryData> = genericFetch<MutableList<BankBeneficiaryData>>(sharedPrefs, "bankbeneficiary list key") ?: mutableListOf()

    /**
     * Keeps one pending AddBankRequest in the main store; each save replaces the previous one.
     */
    fun saveAddBankRequest(body: AddBankRequest) {
        genericSave(editor, body, "Save Add Bank Request", object : TypeToken<AddBankRequest>() {}.type)
    }
    fun fetchAddBankRequest(): AddBankRequest? = genericFetch(sharedPrefs, "Save Add Bank Request")

    /**
     * Merges into a per-currency map under a separate key: with {NGN: [...]} stored, saving a USD
     * response gives {NGN: [...], USD: [...]}, and saving NGN again replaces only the NGN list.
     * The TypeToken allows null lists, so a response whose banks field is null still gets its
     * currency entry.
     */
    fun saveAbroadBanks(bankData: BankResponse) {
        val prev = fetchAllBanks()
        prev[bankData.currency] = bankData.banks
        genericSave(editor, prev, "CACHED_BANKS_KEY", object : TypeToken<HashMap<String, List<Bank>?>>() {}.type)
    }

    /**
     * Returns null when the currency has never been cached.
     */
    fun fetchAbroadBanks(currency: String): List<Bank>? = fetchAllBanks()[currency]

    /**
     * An empty map is returned when the key is missing or its JSON does not parse, which lets both
     * save paths merge without null checks.
     */
    fun fetchAllBanks(): HashMap<String, List<Bank>> = genericFetch<HashMap<String, List<Bank>>>(sharedPrefs, "CACHED_BANKS_KEY") ?: hashMapOf()
    /**
     * Returns an empty list for a country with no cached entry.
     */
    fun fetchBeneficiaries(country: String): List<Beneficiary> = fetchAllBeneficiaries()?.get(country)?: emptyList()
    fun fetchAllBeneficiaries(): HashMap<String, List<Beneficiary>> = genericFetch<HashMap<String, List<Beneficiary>>>(sharedPrefs, "CACHED_BENEFICIARIES_KEY") ?: hashMapOf()
    /**
     * Read-modify-write of the country map: only this country's list is replaced and the other
     * countries are kept.
     */
    fun saveBeneficiaries(country: String, beneficiaries: List<Beneficiary>) {
        val prev = fetchAllBeneficiaries()
        prev[country] = beneficiaries
        genericSave(editor, prev, "CACHED_BENEFICIARIES_KEY", object : TypeToken<HashMap<String, List<Beneficiary>?>>() {}.type)
    }
    /**
     * Single list slot; passing null stores JSON null, which fetchTempBeneficiaries then returns
     * as null.
     */
    fun saveTempBeneficiaries(beneficiaries: List<Beneficiary>?) {
        genericSave(editor, beneficiaries, "TEMP_BENEFICIARIES_KEY", object : TypeToken<List<Beneficiary>?>() {}.type)
    }
    fun fetchTempBeneficiaries(): List<Beneficiary>? = genericFetch(sharedPrefs, "TEMP_BENEFICIARIES_KEY")
    /**
     * Single-beneficiary slot kept separately from the list slot above.
     */
    fun saveTempBeneficiary(beneficiary: Beneficiary?) {
        genericSave(editor, beneficiary, "beneficiary key", object : TypeToken<Beneficiary?>() {}.type)
    }
    fun fetchTempBeneficiary(): Beneficiary? = genericFetch(sharedPrefs, "beneficiary key")
    /**
     * Passing null clears the cached products by storing JSON null.
     */
    fun saveDealsProducts(prods: List<DealsProductItem>?) {
        genericSave(editor, prods, "deal products key", object : TypeToken<List<DealsProductItem>?>() {}.type)
    }
    fun fetchDealsProducts(): List<DealsProductItem>? = genericFetch(sharedPrefs, "deal products key")
    /**
     * Sticky store, so the serial survives logOut.
     */
    fun saveSerialNo(id: String) {
        stickyEditor.putString("serial no key", id).apply()
    }
    /**
     * Generates and persists a UUID on the first call when nothing is stored (the "" default
     * routes a missing key into that branch); later calls return the same value until the sticky
     * store is cleared.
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
     * commit() writes synchronously, so the flag is on disk before this method returns.
     */
    fun saveIsFirstTimeUserLaunch(firstTime: Boolean){
        stickyEditor.putBoolean("prefs first timer key", firstTime).commit()
    }
    /**
     * Defaults to true, so a fresh install reports a first launch until false is saved.
     */
    fun fetchIsFirstTimeUserLaunch(): Boolean? = stickySharedPrefs.getBoolean("prefs first timer key", true)

    /**
     * Cached in the main store, so logOut drops the contact list.
     */
    fun savePhoneContacts(people: List<People>){
        genericSave(editor, people, "contact people key", object : TypeToken<List<People>>() {}.type)
    }
    fun fetchPhoneContacts(): List<People>? = genericFetch(sharedPrefs, "contact people key")


    /**
     * Saved with a MutableList type and read back as List; both map to the same JSON array.
     */
    fun saveBarterContacts(people: List<People>){
        genericSave(editor, people, "barter contacts people key", object : TypeToken<MutableList<People>>() {}.type)
    }
    fun fetchBarterContacts(): List<People>? = genericFetch(sharedPrefs, "barter contacts people key")


    /**
     * Private: filled only from the login response in saveUserDetails.
     */
    private fun saveMixPanelData(data: List<MixPanelData>){
        genericSave(editor, data, "mixpanel data key", object : TypeToken<List<MixPanelData>>() {}.type)
    }
    fun fetchMixPanelData(): List<MixPanelData>? = genericFetch(sharedPrefs, "mixpanel data key")

    /**
     * Sticky store, so a pending authentication requirement survives logOut.
     */
    fun setMustRequireAuthentication(requiresPermission: Boolean){
        stickyEditor.putBoolean("has to clear pin verification level key", requiresPermission).apply()
    }
    /**
     * Defaults to false when nothing has been set.
     */
    fun hasUserNotClearedRequireAuthentication(): Boolean  {
        return stickySharedPrefs.getBoolean("has to clear pin verification level key", false)
    }
    /**
     * Main store, so the prompt status resets to false after logOut.
     */
    fun saveBarterKeyboardPromptStatus(status: Boolean){
        editor.putBoolean("barter keyboard dialog Status key", status).apply()
    }
    fun fetchBarterKeyboardPromptStatus() = sharedPrefs.getBoolean("barter keyboard dialog Status key", false)

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   notifs                                                 //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveNotificationCount( count : Int){
        // Sticky store, so the count survives logOut.
        stickyEditor.putInt("notif's count key", count).apply()
    }
    fun fetchNotificationCount() : Int{
        return stickySharedPrefs.getInt("notif's count key", 0)
    }
    /**
     * Main store flag; after logOut it reads as false again.
     */
    fun setNotification(shown: Boolean) {
        editor.putBoolean("has notification shown", shown).apply()
    }
    fun hasNotificationShown(): Boolean? {
        return sharedPrefs.getBoolean("has notification shown", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   success tx                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun onSuccessfulTransaction(){
        // Read, increment and synchronous commit: a stored 4 becomes 5; with nothing stored the
        // first call writes 1.
        var prevCount = stickySharedPrefs.getInt("success count key", 0)
        prevCount += 1
        stickyEditor.putInt("success count key", prevCount).commit()
    }
    /**
     * Returns 0 before any successful transaction has been recorded.
     */
    fun fetchSuccessTxCount(): Int{
        return stickySharedPrefs.getInt("success count key", 0)
    }

    /**
     * put and apply are split over two calls on the shared editor; the apply() flushes the put as
     * usual.
     */
    fun saveHasSeenLimitedCardLabel(s : Boolean) {
        editor.putBoolean("seen limited card label" , s)
        editor.apply()
    }

    /**
     * Defaults to true, so this reports the label as seen until false is saved.
     */
    fun fetchHasLimitedCardLabel(): Boolean{
        return sharedPrefs.getBoolean("seen limited card label" , true)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   user rated                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun userRated(){
        // One-way flag: no method in this class sets it back to false, and it lives in the sticky
        // store.
        stickyEditor.putBoolean("user rated key", true).apply()
    }
    fun hasUserRated(): Boolean{
        return stickySharedPrefs.getBoolean("user rated key", false)
    }

    /**
     * Sticky flag that nothing here resets; the matching check defaults to false.
     */
    override fun onUserSeenSavedCardDisabledInfo() {
        stickyEditor.putBoolean("user has seen saved card disabled info key", true).apply()
    }
    override fun hasUserSeenSavedCardDisabledInfo(): Boolean {
        return stickySharedPrefs.getBoolean("user has seen saved card disabled info key", false)
    }

    /**
     * Main store flag, so the how-to info counts as unseen again after logOut.
     */
    fun onUserSeenSendMoneyHowToInfo() {
        editor.putBoolean("user has seen send money how to info key", true).apply()
    }
    fun hasUserSeenSendMoneyHowToInfo(): Boolean {
        return sharedPrefs.getBoolean("user has seen send money how to info key", false)
    }

    /**
     * The version number is appended to the key, so each version is tracked separately: version 12
     * uses "user has seen update available screen12".
     */
    fun onUserSeenUpdateAvailable(version: Int) {
        stickyEditor.putBoolean("user has seen update available screen$version", true).apply()
    }
    /**
     * An unseen version finds no key and gets the false default.
     */
    fun hasUserSeenUpdateAvailable(version: Int): Boolean {
        return stickySharedPrefs.getBoolean("user has seen update available screen$version", false)
    }

    /**
     * Per-version key as above, so a new version value shows "what's new" again.
     */
    fun onUserSeenWhatsNew(version: Int) {
        stickyEditor.putBoolean("user has seen whats new key$version", true).apply()
    }
    fun hasUserSeenWhatsNew(version: Int): Boolean {
        return stickySharedPrefs.getBoolean("user has seen whats new key$version", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   encrypted pass                                         //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveEncryptedPass(pass: String){
        // Stores the string exactly as passed; nothing in this method transforms it.
        stickyEditor.putString("enc pass key", pass).apply()
    }
    fun fetchEncryptedPass(): String{
        // Returns "" when nothing is stored.
        return stickySharedPrefs.getString("enc pass key", "")!!
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   save the last active time                              //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setLastActiveTime() {
        // Stores milliseconds since the epoch in the main store, so logOut removes it.
        editor.putLong("last active time key", System.currentTimeMillis()).apply()
    }
    fun getLastActiveTime() : Long {
        // Defaults to the current time, so with nothing stored an elapsed-time check against this
        // value comes out close to zero.
        return sharedPrefs.getLong("last active time key",  System.currentTimeMillis())
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               save the phone identifier                                  //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePhoneIdentifierWithoutCountryCode(s : String?) {
        // Passing null to putString removes the key, so a later read returns null.
        stickyEditor.putString("phone identifier key", s).apply()
    }

    fun getPhoneIdentifierWithoutCountryCode() : String?{
        return stickySharedPrefs.getString("phone identifier key",  null)
    }

    /**
     * Sticky identifier stored verbatim; fetchIdentifier returns "" when nothing was saved.
     */
    fun saveIdentifier(email: String){
        stickyEditor.putString("id key", email).apply()
    }
    fun fetchIdentifier(): String{
        return stickySharedPrefs.getString("id key", "")!!
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   password                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePassword(password: String?){
        // A null password removes the entry; logOut also removes PASSWORD_KEY from this sticky
        // store.
        stickyEditor.putString("password key", password).apply()
    }
    fun fetchPassword(): String{
        // Returns "" when no password is stored.
        return stickySharedPrefs.getString("password key", "")!!
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   signup body                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveSignUpBodyTemp(b : SignUpBody){
        // Temporary sign-up body in the main store, replaced on each save and dropped by logOut.
        genericSave(editor, b, "sign up body temp key", object : TypeToken<SignUpBody>() {}.type)
    }
    fun fetchSignUpBody() : SignUpBody? = genericFetch(sharedPrefs, "sign up body temp key")


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   get user default currency                              //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchUserDefaultCurrency() : String? {
        // Maps the stored user's country through Utils.helpers.getCurrencyForCountry; null when
        // there is no user data or no country.
        return fetchUserData()?.country?.let {
            Utils.helpers.getCurrencyForCountry(it)
        }
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   fingerprint user                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveFingerprintUsername(pass: String?) {
        // Sticky store, so the fingerprint username survives logOut; null removes the entry.
        stickyEditor.putString("fingerprint user key", pass).apply()
    }
    fun fetchFingerprintUsername() : String? {
        return stickySharedPrefs.getString("fingerprint user key", null)
    }

    /**
     * Passing null stores JSON null, clearing the pending body.
     */
    fun saveMVisaBody(body: MvisaPayNewBody?){
        genericSave(editor, body, "mvisa key", object : TypeToken<MvisaPayNewBody?>() {}.type)
    }
    fun fetchMVisaBody() : MvisaPayNewBody? = genericFetch(sharedPrefs, "mvisa key")

    /////////////          change plan          ///////////////
    fun fetchChangePlanRequest() : ChangePlanBody? = genericFetch(sharedPrefs,  "change plan key")
    /**
     * Nullable parameter: saving null clears the pending plan change.
     */
    fun saveChangePlanRequest(body: ChangePlanBody?){
        genericSave(editor, body, "change plan key", object : TypeToken<ChangePlanBody?>() {}.type)
    }

    /////////////        merchant payment       ///////////////
    fun fetchMerchantPayRequest() : MerchantPaymentRequest? = genericFetch(sharedPrefs,  "merchant payment key")
    /**
     * Saving null clears the pending merchant payment.
     */
    fun saveMerchantPayRequest(body: MerchantPaymentRequest?){
        genericSave(editor, body, "merchant payment key", object : TypeToken<MerchantPaymentRequest?>() {}.type)
    }
    fun fetchCreateCardBody() : CreateCardBody? = genericFetch(sharedPrefs,  "temp create card body key")
    /**
     * Saving null clears the pending card-creation body.
     */
    fun saveTempCreateCardBody(body: CreateCardBody?){
        genericSave(editor, body, "temp create card body key", object : TypeToken<CreateCardBody?>() {}.type)
    }

    fun fetchPointValue() : PointValueResponse? = genericFetch(sharedPrefs, "point value key")
    /**
     * Overwrites the cached point value in the main store.
     */
    fun savePointValue(pointValue: PointValueResponse){
        genericSave(editor, pointValue, "point value key", object : TypeToken<PointValueResponse>() {}.type)
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   loan request                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveLoanRequest(loanRequest: LoanRequest) {
        // One pending loan request at a time; each save replaces the last.
        genericSave(editor, loanRequest, "Loan request money", object : TypeToken<LoanRequest>() {}.type)
    }
    fun fetchLoanRequest(): LoanRequest? = genericFetch(sharedPrefs,  "Loan request money")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   request money body                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempRequestMoneyBody(requestmoneyBody: RequestMoneyBody) {
        // Holds one in-progress request-money body between screens.
        genericSave(editor, requestmoneyBody, "temp request money body key", object : TypeToken<RequestMoneyBody>() {}.type)
    }
    fun fetchTempRequestMoneyBody(): RequestMoneyBody? = genericFetch(sharedPrefs,    "temp request money body key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   accept request body                                    //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempAcceptBody(requestmoneyBody: AcceptRequestMoneyCompleteBody) {
        // Holds one in-progress accept-request body.
        genericSave(editor, requestmoneyBody, "temp accept body key", object : TypeToken<AcceptRequestMoneyCompleteBody>() {}.type)
    }
    fun fetchTempAcceptBody(): AcceptRequestMoneyCompleteBody? = genericFetch(sharedPrefs,  "temp accept body key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   send money body                                        //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempSendMoneyBody(sendMoneyBody: SendMoneyBody?) {
        // Nullable: saving null clears the in-progress send-money body.
        genericSave(editor, sendMoneyBody, "temp send money body key", object : TypeToken<SendMoneyBody?>() {}.type)
    }
    fun fetchTempSendMoneyBody(): SendMoneyBody? = genericFetch(sharedPrefs, "temp send money body key")

    //////////////////////////////////////     bill data structured      /////////////////////
    fun saveStructuredBillData(billData: BillDataStructured?) {
        // Unlike most nullable saves here, null is ignored, so the previous bill data stays
        // stored.
        if(billData != null){
            genericSave(editor, billData, "bill data key", object : TypeToken<BillDataStructured?>() {}.type)
        }
    }
    fun fetchStructuredBillData() : BillDataStructured? =  genericFetch(sharedPrefs, "bill data key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   person send money                                        //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempPersonForRequestOrSendMoney(person: People) {
        // The save and fetch names differ, but both use the same key, so they share one slot.
        genericSave(editor, person, "temp person send money key", object : TypeToken<People>() {}.type)
    }
    fun fetchTempPersonForSendOrReceiveMoney(): People? = genericFetch(sharedPrefs,  "temp person send money key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   selected campaign                                      //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempCurrentCampaign(currCampaignCause: CampaignCause) {
        // Holds the currently chosen campaign cause until overwritten or logout.
        genericSave(editor, currCampaignCause, "temp selected campaign key", object : TypeToken<CampaignCause>() {}.type)
    }
    fun fetchTempCurrentCampaign(): CampaignCause? = genericFetch(sharedPrefs,  "temp selected campaign key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   select bill                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTempBillPayBody(billPayBody: BillPayBody?) {
        // Saving null clears the pending bill payment.
        genericSave(editor, billPayBody, "temp bill pay body key", object : TypeToken<BillPayBody?>() {}.type)
    }
    fun fetchTempBillPayBody(): BillPayBody? = genericFetch(sharedPrefs,  "temp bill pay body key")

    fun saveTempBillProduct(billProduct: BillProduct) {
        // Holds the selected bill product separately from the pay body.
        genericSave(editor, billProduct, "bill product key", object : TypeToken<BillProduct>() {}.type)
    }
    fun fetchTempBillProduct(): BillProduct? = genericFetch(sharedPrefs, "bill product key")

    fun saveTempPinBody(pinBody: PinBody) {
        // One pending PIN body at a time.
        genericSave(editor, pinBody, "temp pin body key", object : TypeToken<PinBody>() {}.type)
    }
    fun fetchTempPinBody(): PinBody? = genericFetch(sharedPrefs, "temp pin body key")

    fun saveTempForgotPassBody(forgotPassCompleteBody: ForgotPassCompleteBody) {
        // Holds the forgot-password completion body until replaced or cleared by logout.
        genericSave(editor, forgotPassCompleteBody, "temp forgot pass complete body key", object : TypeToken<ForgotPassCompleteBody>() {}.type)
    }
    fun fetchTempForgotPassBody(): ForgotPassCompleteBody? = genericFetch(sharedPrefs,  "temp forgot pass complete body key")

    fun saveTempDeleteCardBody(deleteCardBody: DeleteCardBody) {
        // Holds the card-deletion body for a later step.
        genericSave(editor, deleteCardBody, "delete card body key", object : TypeToken<DeleteCardBody>() {}.type)
    }
    fun fetchTempDeleteCardBody(): DeleteCardBody? = genericFetch(sharedPrefs,  "delete card body key")

    fun saveTempFundCardBody(b : FundCardBody?) {
        // Saving null clears the pending fund-card body.
        genericSave(editor, b, "temp fund card body key", object : TypeToken<FundCardBody?>() {}.type)
    }
    fun fetchTempFundCardBody() : FundCardBody? = genericFetch(sharedPrefs,"temp fund card body key")

    fun saveWithdrawFromCardBody(b : WithdrawFromCardBody) {
        // Holds the withdraw-from-card body for a later step.
        genericSave(editor, b, "withdraw from card body", object : TypeToken<WithdrawFromCardBody>() {}.type)
    }
    fun fetchWithdrawFromCardBody() : WithdrawFromCardBody? = genericFetch(sharedPrefs,"withdraw from card body")


    fun saveTempResolvedNfcIdResponse(response : ResolveNfcIdResponse?) {
        // Saving null clears the cached NFC resolution.
        genericSave(editor, response, "temp resolved nfc id response", object : TypeToken<ResolveNfcIdResponse?>() {}.type)
    }
    fun fetchTempResolvedNfcIdReponse(): ResolveNfcIdResponse? = genericFetch(sharedPrefs, "temp resolved nfc id response")

    fun saveTempFundMethod(s : String?) {
        // The string is stored as a JSON string literal, so it must be read with
        // fetchTempFundMethod and not with getString.
        genericSave(editor, s, "fund method key", object : TypeToken<String?>() {}.type)
    }
    fun fetchTempFundMethod(): String? = genericFetch(sharedPrefs,  "fund method key")


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   night mode                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setInAppNightMode(enableNightMode: Boolean) {
        // commit() writes synchronously, so the choice is on disk before the theme is applied.
        stickyEditor.putBoolean(NIGHT_MODE_KEY, enableNightMode).commit()
    }
    /**
     * Defaults to false, meaning in-app night mode is off.
     */
    fun getInAppNightMode() : Boolean = stickySharedPrefs.getBoolean(NIGHT_MODE_KEY, false)

    fun setUseSystemNightMode(useSystemSetting: Boolean) {
        // Synchronous write like setInAppNightMode.
        stickyEditor.putBoolean(USE_SYSTEM_NIGHT_MODE_KEY, useSystemSetting).commit()
    }
    /**
     * Defaults to true, so the system setting is followed until the user changes it.
     */
    fun getUseSystemNightMode() : Boolean = stickySharedPrefs.getBoolean(USE_SYSTEM_NIGHT_MODE_KEY, true)


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   rave login response                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveAlphaUserDetails(raveLoginResponse: RaveLoginResponse) {
        // Stored in the main store under RAVE_ALHA_LOGIN_RESPONSE_KEY, so logOut removes it.
        genericSave(editor, raveLoginResponse, RAVE_ALHA_LOGIN_RESPONSE_KEY, object : TypeToken<RaveLoginResponse>() {}.type)
    }
    fun getAlphaUserDetails(): RaveLoginResponse? {
        return genericFetch(sharedPrefs, RAVE_ALHA_LOGIN_RESPONSE_KEY)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   rave account info                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun hasBothBarterAndRaveAccountExists() {
        // Stores the Boolean as JSON; this is the only writer of the key and it only writes true,
        // so the flag goes back to false only when logOut clears the main store.
        genericSave(editor, true, "has both rave and barter key", object : TypeToken<Boolean>() {}.type)
    }
    fun doesBothBarterAndRaveAccountExists() : Boolean{
        // Missing or unparseable data counts as false.
        return genericFetch<Boolean>(sharedPrefs, "has both rave and barter key") ?: false
    }

    // Available limit
    fun saveAvailableLimit(limit : AvailableLimit?) {
        // Nullable limit: null is stored as JSON null and fetchAvailableLimit then returns null.
        genericSave(editor, limit, "available limit object key", object : TypeToken<AvailableLimit>() {}.type)
    }

    /**
     * Private: written only from saveUserDetails.
     */
    private fun saveUserVerifications(listOfUserVerifcations: List<UserVerifications>) {
        val type = object : TypeToken<List<UserVerifications>>() {}.type
        val toJson = gson.toJson(listOfUserVerifcations, type)
        saveToSharedPrefs(toJson, "user verifications key")
    }
    /**
     * Private: written only from saveUserDetails; the no-argument saveUserBankAccount below reads
     * the same key.
     */
    private fun saveUserBankAccount(listOfUserVerifcations: List<UserBankAccounts>) {
        val type = object : TypeToken<List<UserBankAccounts>>() {}.type
        val toJson = gson.toJson(listOfUserVerifcations, type)
        saveToSharedPrefs(toJson, "user bank accounts key")
    }
    override fun fetchUserVerifications() : List<UserVerifications>? = genericFetch(sharedPrefs, "user verifications key")
    /**
     * Despite the name, this overload reads the stored bank accounts list back.
     */
    fun saveUserBankAccount() : List<UserBankAccounts>? = genericFetch(sharedPrefs, "user bank accounts key")

    /**
     * Element type is nullable, so callers must handle null entries.
     */
    fun fetchAllProductType() = genericFetch<List<ProductType?>?>(sharedPrefs,  "product types list key")

    fun saveAllProductsType(listOfProducts: List<ProductType>) {
        genericSave(editor, listOfProducts, "product types list key", object : TypeToken<List<ProductType>>() {}.type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   wallets                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveWallets(wallets: List<Wallet>) {
        // Writes the wallets key directly, which makes walletsflow emit; saveSelectedWallet also
        // ends here.
        val type = object : TypeToken<List<Wallet>>() {}.type
        val toJson = gson.toJson(wallets, type)
        saveToSharedPrefs(toJson, "wallets key")
    }
    /**
     * Also the value getter for walletsflow.
     */
    fun fetchWallets(): List<Wallet>? = genericFetch(sharedPrefs, "wallets key")

    /**
     * Does nothing for a null wallet or when no wallets are stored. Otherwise it sets
     * selectedWallet on every stored wallet by id match, writes the match to the default wallet
     * key, and rewrites the list. With [NGN id 1, USD id 2] and id 2 selected, NGN becomes false,
     * USD true, and USD is the default. If no id matches, all flags become false and the default
     * key keeps its old value.
     */
    fun saveSelectedWallet(wallet: Wallet?) {
        wallet?.let { selected ->
            fetchWallets()?.let { wallets ->
                wallets.forEach {
                    if (selected.id == it.id) {
                        it.selectedWallet = true
                        genericSave(editor, it, "default wallet key", object : TypeToken<Wallet?>() {}.type)
                    } else {
                        it.selectedWallet = false
                    }
                }
                // Rewriting the whole list persists the changed flags and makes walletsflow emit.
                saveWallets(wallets)
            }
        }
    }

    /**
     * Fallback chain: the saved default wallet; otherwise the wallet whose shortName equals the
     * currency of the stored user's country; otherwise the first stored wallet; null only when no
     * wallet is stored. The fallbacks are not written back, so a later saveSelectedWallet is what
     * makes the choice persistent.
     */
    fun fetchSelectedWallet() : Wallet? {
        var selectedWallet = genericFetch<Wallet>(sharedPrefs, "default wallet key")
        if(selectedWallet == null){
            fetchWallets()?.let { wallets ->
                selectedWallet =  wallets.find {
                    it.shortName ==  Utils.helpers.getCurrencyForCountry(fetchUserData()?.country)
                }
                selectedWallet?: kotlin.run {
                    selectedWallet = wallets.firstOrNull()
                }
            }
        }
        return selectedWallet
    }

    /**
     * Null when fetchSelectedWallet finds no wallet.
     */
    fun fetchSelectedWalletCurrency(): String? = fetchSelectedWallet()?.shortName

    fun fetchSelectedFeaturedMerchant(): FeaturedMerchantsResponseData? = genericFetch(sharedPrefs, "selected featured merchants key")
    fun saveSelectedFeaturedMerchant(merchant: FeaturedMerchantsResponseData){
        // Single selected merchant slot, separate from the featured list.
        genericSave(editor, merchant, "selected featured merchants key", object : TypeToken<FeaturedMerchantsResponseData>() {}.type)
    }

    /**
     * Elements are declared nullable, so callers must handle null entries.
     */
    fun fetchFeaturedMerchants() = genericFetch< List<FeaturedMerchantsResponseData?>?>(sharedPrefs,  "featured merchants key")
    fun saveFeaturedMerchants(data: List<FeaturedMerchantsResponseData>) {
        genericSave(editor, data, "featured merchants key", object : TypeToken<List<FeaturedMerchantsResponseData>>() {}.type)
    }

    /**
     * Reads the key written by saveAvailableLimit, including values coming from saveUserDetails.
     */
    fun fetchAvailableLimit() = genericFetch< AvailableLimit?>(sharedPrefs,  "available limit object key")

    fun fetchSpendingLimitResponse() = genericFetch< SpendingLimitResponse?>(sharedPrefs,  "spending limit key")
    /**
     * Saves with a nullable type token, but the parameter itself is non-null.
     */
    fun saveSpendingLimitResponse(spendingLimitResponse: SpendingLimitResponse) {
        genericSave(editor, spendingLimitResponse, "spending limit key", object : TypeToken<SpendingLimitResponse?>() {}.type)
    }

    fun fetchYearInResponse() = genericFetch< YearInReviewResponse?>(sharedPrefs,  "save in year response key")
    fun saveYearInResponse(yearInReviewResponse: YearInReviewResponse) {
        // Overwrites the cached year-in-review response.
        genericSave(editor, yearInReviewResponse, "save in year response key", object : TypeToken<YearInReviewResponse>() {}.type)
    }

    /**
     * Returns null when nothing is cached or parsing fails.
     */
    fun fetchUserLeaderboardStats() = genericFetch<Ambassador>(sharedPrefs,  "ambassadors user stats key")
    /**
     * Null stores JSON null, clearing the cached stats.
     */
    fun saveUserLeaderboardStats(ambassador: Ambassador?) {
        genericSave(editor, ambassador, "ambassadors user stats key", object : TypeToken<Ambassador>() {}.type)
    }

    fun fetchLeaderboard() = genericFetch<List<Ambassador?>?>(sharedPrefs,  "ambassadors list key")
    /**
     * Whole leaderboard replaced on each save.
     */
    fun saveLeaderboard(ambassadors: List<Ambassador>) {
        genericSave(editor, ambassadors, "ambassadors list key", object : TypeToken<List<Ambassador>>() {}.type)
    }

    /**
     * Elements are declared nullable, so callers must handle null entries.
     */
    fun fetchInvitees() = genericFetch<List<AmbassadorInvitees?>>(sharedPrefs, "invitees list key")
    fun saveInvitees(invitees: List<AmbassadorInvitees>){
        genericSave(editor, invitees, "invitees list key", object : TypeToken<List<AmbassadorInvitees>>() {}.type)
    }

    /**
     * Gson maps the Kotlin Pair through its first and second fields, so the pair reads back as a
     * count plus a list of strings.
     */
    fun fetchTempPaymentRef() = genericFetch<Pair<Int, List<String>>>(sharedPrefs,  "temp payment ref details key")
    /**
     * Saved with a MutableList type argument and read with List; the JSON is the same array.
     */
    fun saveTempPaymentRef(paymentRefDetails: Pair<Int, List<String>>){
        genericSave(editor, paymentRefDetails, "temp payment ref details key", object : TypeToken<Pair<Int, MutableList<String>>>() {}.type)
    }

    /**
     * Serialised by hand with the shared gson; the result is the same as genericSave.
     */
    fun saveLinkedPlaidUsBankAccounts(linkedAccounts: List<PlaidUSAccount>) {
        val type = object : TypeToken<List<PlaidUSAccount>>() {}.type
        val toJson = gson.toJson(linkedAccounts, type)
        saveToSharedPrefs(toJson, "us plaid bank accounts key")
    }
    fun fetchLinkedPlaidBankAccounts(): List<PlaidUSAccount>? = genericFetch(sharedPrefs, "us plaid bank accounts key")

    //cards
    fun fetchCards() = genericFetch<CardsResponse?>(sharedPrefs,  "card response key")
    /**
     * Overwrites the whole cached cards response.
     */
    fun saveCards(cards: CardsResponse) {
        genericSave(editor, cards, "card response key", object : TypeToken<CardsResponse>() {}.type)
    }
    /**
     * One cache entry per card: card id "abc" reads the key "card tx response keyabc".
     */
    fun fetchCardsTx(cardID: String): TxResponse? {
        return genericFetch<TxResponse?>(sharedPrefs,  "card tx response key$cardID")
    }
    /**
     * Each card's transactions are stored under their own key, so saving one card leaves the
     * others untouched.
     */
    fun saveCardTx(cardID: String, txResponse: TxResponse){
        genericSave(editor, txResponse, "card tx response key$cardID", object : TypeToken<TxResponse>() {}.type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               gift card prices                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchGiftCardPrice() = genericFetch<VirtualCardPrice?>(sharedPrefs,  "gift card prices key")
    /**
     * Gift card prices reuse the VirtualCardPrice type but are stored under their own key.
     */
    fun saveGiftCardPrice(virtualCardPrice: VirtualCardPrice) {
        genericSave(editor, virtualCardPrice, "gift card prices key", object : TypeToken<VirtualCardPrice>() {}.type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               virtual card prices                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchVirtualCardPrice() : VirtualCardPrice? = genericFetch(sharedPrefs,  "virtual card prices key")
    /**
     * Filled from the login response by saveUserDetails, and can also be called directly.
     */
    fun saveVirtualCardPrice(virtualCardPrice: VirtualCardPrice) {
        genericSave(editor, virtualCardPrice, "virtual card prices key", object : TypeToken<VirtualCardPrice>() {}.type)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               premium details                                            //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePremiumDetails(premiumDetails: PremiumDetails) {
            // Called twice by saveUserDetails when premium details are present; the second write
            // stores the same JSON.
            genericSave(editor, premiumDetails, "premium key", object : TypeToken<PremiumDetails>() {}.type)
    }
    fun fetchPremiumDetails(): PremiumDetails? = genericFetch(sharedPrefs,  "premium key")


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                               user plan                                                  //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchUserPlan(): UserPlan? = genericFetch(sharedPrefs,  "user plan")
    /**
     * Filled from the login response when it carries a plan.
     */
    fun saveUserPlan( userPlan : UserPlan){
        genericSave(editor, userPlan, "user plan", object : TypeToken<UserPlan>() {}.type)
    }



    /**
     * Null stores JSON null, clearing the cached notifications.
     */
    fun saveNotifs(response: NotificationsResponse?) {
        genericSave(editor, response, "notif key", object : TypeToken<NotificationsResponse?>() {}.type)
    }
    fun fetchNotifs(): NotificationsResponse? = genericFetch(sharedPrefs,  "notif key")

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   send money config                                      //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveSendMoneyConfig( sendMoneyConfig : SendMoneyConfig?){
        // Null stores JSON null, so fetchSendMoneyConfig then returns null.
        genericSave(editor, sendMoneyConfig, "SEND_MONEY_CONFIG_KEY", object : TypeToken<SendMoneyConfig?>() {}.type)
    }
    fun fetchSendMoneyConfig(): SendMoneyConfig?{
        return genericFetch(sharedPrefs,  "SEND_MONEY_CONFIG_KEY")
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   recent bill payments                                       //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchRecentBillPayments(): List<RecentBillsResponseData?>?
    {
        // Entries may be null, as declared by the return type.
        return genericFetch(sharedPrefs,  "recent bills key")
    }
    fun saveRecentBillPayments( distinctList: List<RecentBillsResponseData?>?)
    {
        // Stores whatever list is passed; this method removes no duplicates.
        genericSave(editor, distinctList, "recent bills key", object : TypeToken<List<RecentBillsResponseData>?>() {}.type)
    }

    fun fetchRecentBarterContacts() : List<People>? {
        // Returns an empty ArrayList instead of null when nothing is stored or parsing fails, even
        // though the return type is nullable.
        return genericFetch<List<People>>(sharedPrefs, "recent barter contacts people key") ?: kotlin.run { arrayListOf() }
    }
    fun saveRecentBarterContacts(person: List<People>){
        // Replaces the whole recent-contacts list.
        genericSave(editor, person, "recent barter contacts people key", object : TypeToken<MutableList<People>>() {}.type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                   fetch featured bill products                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun fetchFeaturedBillProducts(): List<BillCategory?>?{
        // Entries may be null, as declared by the return type.
        return genericFetch(sharedPrefs,  "featured bills key")
    }
    fun saveFeaturedBillProducts( billProducts: List<BillCategory?>)
    {
        // Saved with a non-null element type; null elements are written as JSON null and read back
        // as null.
        genericSave(editor, billProducts, "featured bills key", object : TypeToken<List<BillCategory>>() {}.type)
    }

    fun fetchProductGroupedFee(): String?{
        // The fee is stored as a JSON string, so it must be read here and not with getString.
        return genericFetch(sharedPrefs,  "bill product grouped fee key")
    }

    fun saveProductGroupedFee( fee: String?)
    {
        // Null stores JSON null, so the fetch returns null.
        genericSave(editor, fee, "bill product grouped fee key", object : TypeToken<String?>() {}.type)
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                                     totalDollarCards                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveDollarCardCount(integer: Int?) {
        // The Int goes through Gson rather than putInt, so it can hold null; saveUserDetails
        // passes the login response's count unconditionally.
        genericSave(editor, integer, "dollar card count key", object : TypeToken<Int?>() {}.type)
    }
    fun fetchDollarCardCount(): Int?{
        // Must be read with genericFetch because the value is stored as JSON text, not as an int
        // preference.
        return genericFetch(sharedPrefs,  "dollar card count key")
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             eligibility resp                                             //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveEligibilityResp(response: LoanEligibilityResponse?){
        // Null clears the cached eligibility response.
        genericSave(editor, response, "temp loan eligibility key", object : TypeToken<LoanEligibilityResponse?>() {}.type)
    }
    fun fetchEligibilityResp(): LoanEligibilityResponse?{
        return genericFetch(sharedPrefs,  "temp loan eligibility key")
    }

    fun saveMerchantSelected(data: RecentMerchantResponseData?){
        // Null clears the selected merchant.
        genericSave(editor, data, "selected merchant key", object : TypeToken<RecentMerchantResponseData?>() {}.type)
    }

    fun fetchSelectedMerchant(): RecentMerchantResponseData?{
        return genericFetch(sharedPrefs,  "selected merchant key")
    }

    fun saveHasViewedScanTutorial(){
        // Stored in the main store under VIEWED_SCAN_TUTORIAL_KEY, so logOut resets it.
        editor.putBoolean(VIEWED_SCAN_TUTORIAL_KEY, true).apply()
    }
    fun fetchHasViewedScanTutorial(): Boolean{
        return sharedPrefs.getBoolean(VIEWED_SCAN_TUTORIAL_KEY, false)
    }

    fun saveSelectedTx(sortedTransactions: Tx2?){
        // Single slot for the transaction whose details are being shown.
        genericSave(editor, sortedTransactions, "selected tx for deets key", object : TypeToken<Tx2?>() {}.type)
    }
    fun fetchSelectedTx(): Tx2?{
        return genericFetch( sharedPrefs, "selected tx for deets key")
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             transfer tags                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTransferTags(sortedTransactions: List<TransferTagsResponseData>){
        // Replaces the whole cached tag list.
        genericSave(editor, sortedTransactions, "transfer tags key", object : TypeToken<List<TransferTagsResponseData>>() {}.type)
    }
    fun fetchTransferTags(): List<TransferTagsResponseData>?{
        return genericFetch( sharedPrefs, "transfer tags key")
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             barter blocked                                           //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveBlockContacts(sortedTransactions: List<BlockedContact>){
        // Replaces the whole blocked list on each save.
        genericSave(editor, sortedTransactions, "blocked contacts", object : TypeToken<List<BlockedContact>>() {}.type)
    }
    fun fetchBlockContacts(): List<BlockedContact>?{
        return genericFetch( sharedPrefs, "blocked contacts")
    }
    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             transactions                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveTx(sortedTransactions: List<Tx2>?){
        // Null stores JSON null, so fetchTx then returns null.
        genericSave(editor, sortedTransactions, "lat 30 days key", object : TypeToken<List<Tx2>?>() {}.type)
    }
    fun fetchTx(): List<Tx2>?{
        return genericFetch( sharedPrefs, "lat 30 days key")
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             deviceID                                                     //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun saveDeviceId(id: String) {
        // Sticky store, independent of the serial number slot.
        stickyEditor.putString("device id key", id).apply()
    }
    fun fetchDeviceId() : String {
        // Same lazy pattern as fetchSerialNo but under its own key, so the device ID and serial
        // number are two separate UUIDs.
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
    fun saveSubscription(sortedTransactions: Subscription?){
        // Null stores JSON null; saveUserDetails calls this unconditionally.
        genericSave(editor, sortedTransactions, "subscriptions key", object : TypeToken<Subscription>() {}.type)
    }
    fun fetchSubscription(): Subscription?{
        return genericFetch( sharedPrefs, "subscriptions key")
    }


    fun saveRavePayInitializer(ravePayInitializer: RavePayInitializer){
        // Gson serialises the library object reflectively from its fields.
        genericSave(editor, ravePayInitializer, "rave pay initializer key", object : TypeToken<RavePayInitializer>() {}.type)
    }
    fun fetchRavePayInitializer(): RavePayInitializer?{
        return genericFetch(  sharedPrefs,  "rave pay initializer key" )
    }



    fun saveTempInsufficentTxAmount(amount: String?) {
        // A null amount removes the key.
        editor.putString("insufficient amount key", amount).apply()
    }
    fun getTempInsufficentTxAmount(): String?{
        return sharedPrefs.getString("insufficient amount key", null)
    }


    fun setVisibilityForLoanFromMigos(enable: Boolean) {
        // Main store flag, so it reads false again after logOut.
        editor.putBoolean("should show migos loan", enable).apply()
    }
    override fun showLoanFromMigosForUser(): Boolean{
        return sharedPrefs.getBoolean("should show migos loan", false)
    }


    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             plans                                                //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun savePlansResponse( plansResponse: PlansResponse){
        // Serialised by hand with the shared gson; stored the same way as genericSave would.
        val type = object : TypeToken<PlansResponse>() {}.type
        val toJson = gson.toJson(plansResponse, type)
        saveToSharedPrefs(toJson, "plans response key")
    }
    fun fetchPlansResponse(): PlansResponse?{
        return genericFetch(  sharedPrefs,  "plans response key" )
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //                             inactivity settings                                          //
    //////////////////////////////////////////////////////////////////////////////////////////////
    fun setInActiveSettings(inactiveTimerInSettings: InactivitySetting)  {
        // Stores the setting's int value in the sticky store, so it survives logOut.
        stickyEditor.putInt( "inactive timer settings" , inactiveTimerInSettings.toValue()).apply()
    }
    fun getInActiveSettings() : InactivitySetting {
        // When nothing is stored, 3 is passed to InactivitySetting.fromValue.
        return InactivitySetting.fromValue(stickySharedPrefs.getInt("inactive timer settings", 3))
    }

    /**
     * Both writes use commit(), so they finish before this method returns. The observeKey
     * listeners only react to an exact key name, so clearing the store does not push new values
     * into walletsflow or userDataflow.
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
