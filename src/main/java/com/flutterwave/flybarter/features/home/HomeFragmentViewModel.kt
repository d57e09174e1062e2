/*
 * Backs the home screen of the bills app: loadHomeData starts separate loads for notifications,
 * featured bills, recent bills, bill categories and remote-config banners, plus country and
 * dollar-card checks, each publishing to its own LiveData. The repository-backed loads first
 * publish a copy cached in SharedPrefsRepository, then attach the repository's LiveData as a
 * MediatorLiveData source, re-publishing and re-caching when the fresh result differs. Bill
 * payment is split across calls that share a temporary BillPayBody stored in preferences:
 * selectBillProduct or onPayAgainClicked save it and raise a PIN prompt, then onPinResult or
 * submitTransactionPin read it back and call payBill. Payment outcomes reach the screen through
 * loading, paySuccess, errorMessage and paymentFlags.
 */
package com.flutterwave.flybarter.features.home

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.CampaignTypes
import com.flutterwave.flybarter.data.model.HomeCampaignBanner
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.responses.BillCategoryResponse
import com.flutterwave.flybarter.data.model.responses.BillCategoryStructured
import com.flutterwave.flybarter.data.model.responses.BillDataStructured
import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.RecentBillsResponseData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

/**
 * The context must be a FlyBarterApp, because the analytics property casts it; any other Context
 * fails with a ClassCastException the first time analytics is used.
 */
@Suppress("UNCHECKED_CAST")
class HomeFragmentViewModel(
    private val context: Context,
    private val repository: NetworkRepository,
    private val sharedPrefs: SharedPrefsRepository
) : ViewModel() {

    /**
     * Zero-argument creation hook, so whoever implements it must supply the context, repository
     * and preferences.
     */
    interface Factory {
        fun create(): HomeFragmentViewModel
    }

    /**
     * Built on first access, so the Mixpanel instance is not obtained until some click or payment
     * handler tracks an event.
     */
    val analytics by lazy {
        EventTracker(MixpanelAPI.getInstance(context, Constant.MIXPANEL_TOKEN), context as FlyBarterApp)
    }
    /**
     * Resolved lazily; only loadCampaignBanners reads it.
     */
    private val remoteConfig by lazy {
        Firebase.remoteConfig
    }

    /**
     * Set true just before a payBill call and back to false on every non-null status update from
     * that call.
     */
    val loading = SingleLiveEvent<Boolean>()
    /**
     * Only mergeBillCategories writes it, so it holds at most one category whose groups are
     * deduplicated by category name.
     */
    val structuredBills = MediatorLiveData<BillDataStructured>()
    val featuredProducts = MediatorLiveData<List<BillProduct>>()
    val recentBills = MediatorLiveData<List<RecentBillsResponseData>>()
    /**
     * Badge text: empty for zero, the plain number up to 10, and "10+" above that.
     */
    val notificationCount = MediatorLiveData<String>()
    val popupEvent = SingleLiveEvent<Pair<String, String>>()
    val categoryNameEvent = SingleLiveEvent<String>()
    val showCreatePin = MutableLiveData<Boolean>()
    val showEnterPin = MutableLiveData<Boolean>()
    val selectedProduct = MutableLiveData<BillProduct>()
    /**
     * The Boolean is the autoCharge flag of the payment that succeeded; submitTransactionPin
     * always pairs false.
     */
    val paySuccess = MediatorLiveData<Pair<BillPaySuccessResponse, Boolean>>()
    val errorMessage = MutableLiveData<String>()
    val featuredLoading = MutableLiveData<Boolean>()
    /**
     * Set true once a fetch reports back; no method shown here sets it false.
     */
    val loadingState = MutableLiveData<Boolean>()
    val billsLoading = MutableLiveData<Boolean>()
    /**
     * Pairs the confirmation text with the bill it refers to.
     */
    val recentBillAgainPrompt = MutableLiveData<Pair<String, RecentBillsResponseData>>()
    val airtimeVisible = MutableLiveData<Boolean>()
    val showBvnVerification = SingleLiveEvent<Boolean>()
    val hasNoDollarCard = MutableLiveData<Boolean>()
    val navigateEvent = SingleLiveEvent<Boolean>()
    val verificationReference = MediatorLiveData<String>()
    val verificationLandingEvent = SingleLiveEvent<String>()
    val subtitleText = MediatorLiveData<String>()
    val requestMoneySheetEvent = SingleLiveEvent<Boolean>()
    val sendMoneyHowToEvent = SingleLiveEvent<Boolean>()
    val billsSectionVisible = MutableLiveData<Boolean>()
    val campaignBanners = SingleLiveEvent<List<HomeCampaignBanner>>()
    /**
     * Each value is a one-key map, either "unverification" or "insufficient", raised only by
     * submitTransactionPin failures.
     */
    val paymentFlags = SingleLiveEvent<Map<String, Boolean>>()

    fun onCampaignClicked(campaign: HomeCampaignBanner) {
        analytics.trackHomeBannerClicked(campaign)
    }

    fun onAirtimeTapped() = analytics.trackAirtimeBannerClicked()

    fun onRequestMoneyTapped() = analytics.trackRequestMoneyClicked()

    /**
     * The how-to sheet appears only the first time: the seen flag is written before the event
     * fires, so later taps only track analytics.
     */
    fun onSendMoneyClicked() {
        analytics.trackEvent("sendmoney-clicked")
        if (!sharedPrefs.hasUserSeenSendMoneyHowToInfo()) {
            sharedPrefs.onUserSeenSendMoneyHowToInfo()
            sendMoneyHowToEvent.value = true
        }
    }

    /**
     * Flattens the raw category response into one synthetic "Pay your bills" category. Each
     * category's products are grouped by groupName into BillGroupedProducts, then the groups of
     * all categories are concatenated in response order. For example, category A with groups g1
     * and g2 and category B with g3 give one category holding g1, g2, g3. Returns null when the
     * response or its data is null.
     */
    private fun convertBillCategories(response: BillCategoryResponse?): BillDataStructured? {
        return response?.data?.let { categories ->
            val structuredCategories = arrayListOf<BillCategoryStructured>()
            val data = BillDataStructured(structuredCategories)
            categories.map { oneCategory ->
                oneCategory.products.forEach { oneProduct ->
                    // map fee from category to the product for easy access later
                    oneProduct._TempCategoryFee = oneCategory.fee
                }
                // groupBy keeps groups in order of first appearance and never yields an empty
                // group, so value[0] exists; each group takes its name and image from its first
                // product, and the deal message only when the category has deals.
                val productsStructured = oneCategory.products.groupBy { it.groupName }
                    .map { group ->
                        BillGroupedProducts(
                            group.value[0].groupName,
                            group.value[0].groupImage,
                            group.value,
                            if (oneCategory.hasDeals) oneCategory.dealMessage else null,
                            oneCategory.fee,
                            oneCategory.name
                        )
                    }
                structuredCategories.add(
                    BillCategoryStructured(
                        oneCategory.name,
                        oneCategory.description,
                        oneCategory.position,
                        oneCategory.dealMessage,
                        productsStructured.toCollection(arrayListOf())
                    )
                )
            }
            val flattenedList = arrayListOf<BillGroupedProducts>()
            data.categories?.forEach { category ->
                category.products?.let { products -> flattenedList.addAll(products) }
            }
            // The per-category structure is dropped here: the result always has exactly one
            // category with fixed title, description, position 1 and deal text.
            BillDataStructured(
                listOf(
                    BillCategoryStructured(
                        "Pay your bills",
                        "Pay your bills",
                        1,
                        "Deal",
                        flattenedList
                    )
                )
            )
        }
    }

    /**
     * Publishes only the first category of its input, which for convertBillCategories output is
     * the single flattened one; null input or no categories leaves structuredBills unchanged.
     * Groups with category names Airtime, Airtime, Data reduce to the first Airtime group and the
     * Data group.
     */
    private fun mergeBillCategories(billFetch: BillDataStructured?) {
        // keep only the first product group of each category name
        billFetch?.categories?.firstOrNull()?.let { oneCategory ->
            structuredBills.value = BillDataStructured(
                listOf(
                    oneCategory.copy(
                        products = oneCategory.products?.distinctBy { it.categoryName }
                            ?.toList()
                    )
                )
            )
        }
    }

    /**
     * Does nothing until structuredBills has a value; otherwise emits the first group's
     * categoryName, which is null when there is no category or group.
     */
    fun emitFirstCategoryName() {
        structuredBills.value?.let { value ->
            categoryNameEvent.value =
                value.categories?.firstOrNull()?.products?.firstOrNull()?.categoryName
        }
    }

    fun onCreateDollarCardClicked() {
        analytics.trackEvent("Create Dollar Card")
    }

    /**
     * The loads are not ordered against each other; each shows its cached value first and its
     * network result whenever that arrives.
     */
    fun loadHomeData() {
        fetchNotifications()
        fetchFeaturedBills()
        fetchRecentBills()
        checkCountryEligibility()
        checkDollarCard()
        fetchBills()
        loadCampaignBanners()
    }

    /**
     * RESULT_OK pays without auto-charge, 1111 pays with autoCharge true, and any other result
     * code does nothing.
     */
    fun onPinResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> payBillWithAutoCharge()
            1111 -> payBillWithAutoCharge(true)
        }
    }

    /**
     * Relies on a body saved earlier by selectBillProduct or onPayAgainClicked; a null pin or no
     * saved body makes this a no-op.
     */
    fun submitTransactionPin(pin: String?) {
        pin?.let {
            val body = sharedPrefs.fetchTempBillPayBody()
            body?.let {
                loading.value = true
                body.transactionPin = pin
                viewModelScope.launch {
                    val source = repository.payBill(body)
                    // Each update clears loading; once the source reports SUCCESS or ERROR it is
                    // detached, so later emissions from that call are ignored.
                    paySuccess.addSource(source) {
                        it?.let {
                            loading.value = false
                            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                                paySuccess.removeSource(source)
                            }
                            when (it.status) {
                                Status.SUCCESS -> {
                                    it.data?.let {
                                        analytics.trackBillPaid(it)
                                        paySuccess.value = it to false
                                    }
                                }

                                Status.ERROR -> {
                                    // The message from the parsed error is always shown; its code
                                    // only decides which follow-up flag, if any, is raised.
                                    val errorBody = Utils.parseErrorBody(it.message)
                                    errorMessage.value = errorBody.message
                                    when (errorBody.code) {
                                        in listOf(codeCText, codeD, codeE) -> {
                                            // For codeCText, codeD or codeE the body, now carrying
                                            // the pin, and its amount are stored again before the
                                            // "unverification" flag is raised; other codes only
                                            // show the message.
                                            sharedPrefs.saveTempBillPayBody(body)
                                            sharedPrefs.saveTempInsufficentTxAmount(body.amount)
                                            paymentFlags.value =
                                                mapOf("unverification" to true)
                                        }

                                        // Same storing as above, but raising the "insufficient"
                                        // flag instead.
                                        insufficientBalanceCode -> {
                                            sharedPrefs.saveTempBillPayBody(body)
                                            sharedPrefs.saveTempInsufficentTxAmount(body.amount)
                                            paymentFlags.value =
                                                mapOf("insufficient" to true)
                                        }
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

    fun onCancelClicked() {
        analytics.trackEvent("Clicks Cancel")
    }

    /**
     * Rebuilds a payment body from the recent transaction with autoCharge false and the stored
     * user's country; without stored user data nothing is saved and no prompt appears.
     */
    fun onPayAgainClicked(billTx: RecentBillsResponseData) {
        analytics.trackEvent("Clicks Pay Again")
        sharedPrefs.fetchUserData()?.let { userStuff ->
            val body =
                BillPayBody(
                    billTx.itemcode,
                    billTx.billercode,
                    billTx.customerreference,
                    billTx.transactionamount,
                    "",
                    "",
                    false,
                    userStuff.country
                )
            sharedPrefs.saveTempBillPayBody(body)
            // A missing transactionPin on the first user record leads to PIN creation, otherwise
            // to PIN entry; an empty user list also counts as having no PIN.
            if (userStuff.user.firstOrNull()?.transactionPin == null) {
                showCreatePin.value = true
            } else {
                showEnterPin.value = true
            }
        }
    }

    /**
     * Only raises a confirmation carrying the bill; no payment body is saved here, unlike
     * onPayAgainClicked.
     */
    fun onRecentBillClicked(billTx: RecentBillsResponseData) {
        analytics.trackEvent("Clicks Your Recent Bills")
        recentBillAgainPrompt.value =
            "Are you sure you want to pay for this bill again?" to billTx
    }

    /**
     * A non-null product is stored as the temp product; with null, the previously stored temp
     * product is reused, so the body is rebuilt from the last selection. Both branches build the
     * same body. Without user data nothing happens, and if both product and stored product are
     * null, selectedProduct becomes null.
     */
    fun selectBillProduct(product: BillProduct?) {
        sharedPrefs.fetchUserData()?.let { userStuff ->
            val selected = product?.apply {
                sharedPrefs.saveTempBillProduct(this)
                val body = BillPayBody(
                    this.itemCode,
                    this.billerCode,
                    "",
                    this.amount,
                    "",
                    "",
                    false,
                    userStuff.country,
                    this.name
                )

                sharedPrefs.saveTempBillPayBody(body)
            } ?: sharedPrefs.fetchTempBillProduct()?.apply {
                val body = BillPayBody(
                    this.itemCode,
                    this.billerCode,
                    "",
                    this.amount,
                    "",
                    "",
                    false,
                    userStuff.country,
                    this.name
                )
                sharedPrefs.saveTempBillPayBody(body)
            }
            selectedProduct.value = selected
        }
    }

    /**
     * Pays whatever body is stored in preferences, doing nothing if none is. Success clears the
     * stored body and pairs the result with the autoCharge flag; failure with auto-charge shows a
     * fixed message instead of the parsed one.
     */
    fun payBillWithAutoCharge(autoCharge: Boolean = false) {
        val body = sharedPrefs.fetchTempBillPayBody()

        body?.let {
            loading.value = true
            // The flag is written onto the stored body before sending; RESULT_OK reaches here with
            // the default false.
            it.autoCharge = autoCharge
            viewModelScope.launch {
                val source = repository.payBill(it)
                paySuccess.addSource(source) {
                    it?.let {
                        loading.value = false
                        if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                            paySuccess.removeSource(source)
                        }
                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let {
                                    sharedPrefs.saveTempBillPayBody(null)
                                    analytics.trackBillPaid(it)
                                    paySuccess.value = it to autoCharge
                                }
                            }

                            Status.ERROR -> {
                                val errorBody = Utils.parseErrorBody(it.message)
                                errorMessage.value = if (autoCharge) {
                                    "Unable to charge saved card"
                                } else errorBody.message
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * The bills section is shown only for NG, UG, GH or KE; any other country or no stored user
     * data hides it and sends no request.
     */
    fun fetchBills() {
        val supportedCountries = listOf("NG", "UG", "GH", "KE")
        val userData = sharedPrefs.fetchUserData()
        if (userData?.country in supportedCountries) {
            billsSectionVisible.value = true
            billsLoading.value = true
            // A cached structure is published at once and stops the spinner, so the network result
            // only replaces it when different.
            val oldStructuredData = sharedPrefs.fetchStructuredBillData()
            oldStructuredData?.let { structuredData ->
                billsLoading.value = false
                mergeBillCategories(structuredData)
            }
            viewModelScope.launch {
                structuredBills.addSource(repository.fetchBillCategories()) {
                    it?.let {
                        billsLoading.value = false
                        when (it.status) {
                            Status.SUCCESS -> {
                                loadingState.value = true
                                val structuredData = convertBillCategories(it.data)
                                // Uses equals on the converted data: with no cache, any non-null
                                // result is saved and published, while a null result equals the
                                // null cache and is skipped.
                                if (oldStructuredData != structuredData) {
                                    sharedPrefs.saveStructuredBillData(structuredData)
                                    mergeBillCategories(structuredData)
                                }
                            }

                            Status.ERROR -> {
                                loadingState.value = true
                            }

                            else -> {}
                        }
                    }
                }
            }
        } else {
            billsSectionVisible.value = false
        }
    }

    /**
     * Featured products are the flattened products of categories with id 4 only, first from cache
     * and then from the network; for categories with ids 1, 4 and 7, only id 4's products are
     * listed, and several id-4 categories would be concatenated in order.
     */
    private fun fetchFeaturedBills() {
        val cachedProducts = sharedPrefs.fetchFeaturedBillProducts()
        cachedProducts?.let { billProducts ->
            featuredProducts.value =
                billProducts.filterNotNull().filter { it.id == 4 }.flatMap { it.products }
        }
        viewModelScope.launch {
            featuredProducts.addSource(
                repository.fetchFeaturedBillsCategories()
            ) {
                it?.let {
                    loadingState.value = true
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.data?.let { categories ->
                                if (categories != cachedProducts) {
                                    val filteredOutPayYourBills =
                                        categories.filter { category ->
                                            category.id == 4
                                        }.flatMap { category -> category.products }
                                    featuredProducts.value = filteredOutPayYourBills
                                }
                                // The network list is cached again even when unchanged.
                                sharedPrefs.saveFeaturedBillProducts(categories)
                            }
                        }

                        Status.ERROR -> {
                            loadingState.value = true
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun fetchNotifications() {
        val cachedNotifCount = sharedPrefs.fetchNotificationCount()
        // A cached count of 11 shows "10+", 10 shows "10", and 0 shows an empty badge.
        if (cachedNotifCount == 0) {
            notificationCount.value = ""
        } else {
            notificationCount.value = cachedNotifCount.toString()
            if (cachedNotifCount > 10) {
                notificationCount.value = "10+"
            }
        }
        viewModelScope.launch {
            notificationCount.addSource(repository.fetchNotifs()) {
                it?.let {
                    loadingState.value = true
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { newNotifications ->
                                viewModelScope.launch {
                                    // With nothing cached yet (a null count), every notification is new.
                                    (Utils().getNotificationsCount(
                                        newNotifications,
                                        sharedPrefs.fetchNotifs()
                                    ) ?: Utils.helpers.splitNotifications(newNotifications).first.size).let { notificationsCount ->
                                        if (notificationsCount == 0) {
                                            // nothing new: clear the badge while the cached count is zero
                                            if (sharedPrefs.fetchNotificationCount() == 0) {
                                                notificationCount.value = ""
                                                sharedPrefs.saveNotificationCount(notificationsCount)
                                            }
                                        } else {
                                            // new notifications: update the cache and the badge
                                            if (newNotifications != sharedPrefs.fetchNotifs()) {
                                                // Count, list and badge are updated only when the
                                                // fetched list differs from the stored one, so an
                                                // unchanged list keeps the current badge.
                                                sharedPrefs.saveNotificationCount(
                                                    notificationsCount
                                                )
                                                sharedPrefs.saveNotifs(newNotifications)
                                                notificationCount.value =
                                                    notificationsCount.toString()
                                                if (notificationsCount > 10) {
                                                    notificationCount.value = "10+"
                                                }
                                            }
                                        }
                                    }
                                }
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
     * The cached list, empty when nothing is cached, is shown first; errors from the network leave
     * it in place apart from setting loadingState.
     */
    private fun fetchRecentBills() {
        val cachedData = (sharedPrefs.fetchRecentBillPayments() ?: listOf()).filterNotNull()
        recentBills.value = cachedData
        viewModelScope.launch {
            recentBills.addSource(repository.fetchRecentBillPayments()) {
                it?.let {
                    loadingState.value = true
                    when (it.status) {
                        Status.SUCCESS -> it.data?.let { newData ->
                            val recentData = removeDuplicateRecentBills(newData.data)
                            // recentData is already deduplicated and capped, so the second
                            // removeDuplicateRecentBills call returns the same entries.
                            if (recentData != cachedData) {
                                recentBills.value = removeDuplicateRecentBills(recentData)
                                sharedPrefs.saveRecentBillPayments(recentData)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Airtime is offered only for NG and UG, a subset of the four bill countries; without stored
     * user data airtimeVisible stays unset.
     */
    private fun checkCountryEligibility() {
        sharedPrefs.fetchUserData()?.let {
            val eligibleCountries =
                listOf("NG", "UG")
            airtimeVisible.value = eligibleCountries.contains(it.country)
        }
    }

    /**
     * hasNoDollarCard becomes true exactly when the stored count is zero. A null count leaves it
     * unset.
     */
    private fun checkDollarCard() {
        sharedPrefs.fetchDollarCardCount()?.let { cardCount ->
            hasNoDollarCard.value = (cardCount == 0)
        }
    }

    /**
     * Keeps the first transaction for each key built from customer name, reference, amount and
     * group image, in input order, then returns at most six. Set.add returns false for a key
     * already present, and lists compare element by element, so two bills with the same name,
     * reference, amount and image keep only the earlier one.
     */
    private fun removeDuplicateRecentBills(recentBills: List<RecentBillsResponseData>): List<RecentBillsResponseData> {
        val groupedData = mutableSetOf<List<Any?>>()

        val recentBillDataList = mutableListOf<RecentBillsResponseData>()
        recentBills.map {
            val mapped =
                listOf(
                    it.customername,
                    it.customerreference,
                    it.transactionamount,
                    it.groupimage,
                    it.groupimage
                )
            if (groupedData.add(mapped)) {
                recentBillDataList.add(it)
            }
        }
        return recentBillDataList.take(6)
    }

    /**
     * Fetches and activates Firebase Remote Config and publishes banners only if that succeeds; a
     * failed fetch publishes nothing, while success with no flag set publishes an empty list.
     */
    fun loadCampaignBanners() {
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                val banners = mutableListOf<HomeCampaignBanner>()

                // The boolean key adds the fixed-text banner only when true.
                if (remoteConfig.getBoolean("stand_to_end_rape_campaign")) {
                    banners.add(
                        HomeCampaignBanner(
                            title = "Stand Together",
                            description = "Take a stand with us to demand justice for gender-based violence against women in Nigeria.",
                            backgroundRes = R.drawable.third_party_vendor_banner_bg,
                            campaignTypes = CampaignTypes.END_RAPE
                        )
                    )
                }

                val alternateTitle =
                    remoteConfig.getString("send_money_to_africa_campaign")
                // The string value doubles as the banner title, and a blank value adds no banner.
                if (alternateTitle.isNotBlank()) {
                    banners.add(
                        HomeCampaignBanner(
                            title = alternateTitle,
                            description = null,
                            backgroundRes = R.drawable.send_money_campaign_bg,
                            campaignTypes = CampaignTypes.SEND_MONEY_TO_AFRICA
                        )
                    )
                }

                campaignBanners.value = banners
            }
        }
    }
}
