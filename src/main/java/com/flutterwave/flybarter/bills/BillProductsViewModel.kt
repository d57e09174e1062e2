/*
 * Holds the state behind the bill payment screens: products read from shared preferences are
 * grouped, searched and selected, then product fields, fees, customer references and payments are
 * fetched through NetworkRepository. Each network request is launched in viewModelScope, and its
 * LiveData is added as a source to one of the MediatorLiveData fields. That source's callback
 * clears the progress flag and publishes either the result or a parsed error message.
 * preparePayment saves a payment body and signals PIN setup or PIN entry. submitPin or
 * payWithAutoCharge later read that saved body back and send it. Screens observe the private
 * fields through the getter methods.
 */
package com.flutterwave.flybarter.bills

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.FetchBillFeeBody
import com.flutterwave.flybarter.data.model.responses.BillCustomerResolvedInfo
import com.flutterwave.flybarter.data.model.responses.BillGroupedProducts
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.model.responses.BillerBeneficiaryResponse
import com.flutterwave.flybarter.data.model.responses.FetchBillFeeDataData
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
import kotlin.math.max

class BillProductsViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Both repositories are created on first use; the network repository is built on top of the
     * shared-preferences one, so the two share that instance.
     */
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    private val billProducts = MutableLiveData<List<BillProduct>>()
    private val defaultCurrency = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val resolving = MutableLiveData<Boolean>()
    private val selectedProduct = MutableLiveData<BillProduct>()
    private val pinSetupRequired = SingleLiveEvent<Boolean>()
    private val pinAvailable = SingleLiveEvent<Boolean>()
    private val productFieldsStatus = MediatorLiveData<Boolean>()
    private val customerInfo = MediatorLiveData<BillCustomerResolvedInfo>()
    private val failedFieldTag = MutableLiveData<String>()
    /**
     * The Boolean in the pair is the autoCharge flag the payment was sent with; submitPin always
     * publishes false.
     */
    private val paymentResult = MediatorLiveData<Pair<BillPaySuccessResponse, Boolean>>()
    /**
     * Published fee objects carry the caller's customerId and amount tags, so observers can tell
     * which input a fee belongs to.
     */
    private val feeData = MediatorLiveData<FetchBillFeeDataData>()
    private val errorMessage = MutableLiveData<String>()

    private val groupedProducts = MutableLiveData<List<BillGroupedProducts>>()
    private val searchResults = MutableLiveData<List<BillGroupedProducts>>()
    private val searchMessage = MutableLiveData<String>()

    private val billerBeneficiary = MutableLiveData<BillerBeneficiaryResponse>()

    /**
     * The map holds a single key, either "unverification" or "insufficient", depending on which
     * payment error code was returned.
     */
    private val unverificationEvent = SingleLiveEvent<Map<String, Boolean>>()

    /**
     * The Mixpanel-backed tracker is built on first use, so no analytics client exists until an
     * event is tracked or flushed.
     */
    val analytics by lazy {
        val mixpanel = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, getApplication<FlyBarterApp>())
    }

    /**
     * Looks up saved beneficiaries for a biller and item; editTextTag is attached to the response
     * so the observer knows which input field to fill.
     */
    fun fetchBillBeneficiary(billerCode: String, itemCode: String, editTextTag: String) {
        loading.value = true
        viewModelScope.launch {
            // The request is hosted on paymentResult, but this callback only writes
            // billerBeneficiary or errorMessage and leaves paymentResult's value unchanged.
            paymentResult.addSource(networkRepository.getBillerBeneficiary(billerCode, itemCode)) {
                // Loading is cleared on every emission before the status is checked, including
                // emissions that are neither success nor error.
                loading.value = false

                when(it.status) {
                        Status.SUCCESS -> {
                            val billerBeneficiaryResponse = it.data
                            if (billerBeneficiaryResponse != null) {
                                val bills = billerBeneficiaryResponse.bills
                                if (bills != null) {
                                    // An empty list shows a message, while a null response or a
                                    // null bills list publishes nothing at all.
                                    if(bills.isEmpty()) {
                                        errorMessage.value = "You dont have any beneficiary for this bill"
                                    } else{
                                        // copy returns a new response with the tag set, leaving
                                        // the fetched object itself as it was.
                                        billerBeneficiary.value = billerBeneficiaryResponse.copy(editTextTag = editTextTag)
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            val errorBody = Utils.parseErrorBody(it.message)
                            errorMessage.value = errorBody.message
                        }
                        else -> {}
                    }
            }

        }
    }

    /**
     * Sends the tracker's queued events right away rather than waiting for its own batching.
     */
    fun flushAnalytics()  = analytics.flush()

    /**
     * Fetch fee for a specified amount and display
     * @param amount the amount to fetch fee for
     * @param customerId customer Id
     * @param product the bill product
     * @param customerIdTag tag to identify fee related to customerId
     * @param amountTag tag to identify fee related to amount
     */
    fun fetchFeeForAmount(
        amount: Double,
        customerId: String,
        product: BillProduct,
        customerIdTag: String,
        amountTag: String
    ) {
        // Only resolving is raised here, not loading, so a fee lookup does not drive the general
        // loading indicator.
        resolving.value = true
        viewModelScope.launch {
            // The amount is sent as Double.toString text, e.g. 1500.0 becomes "1500.0"; the fee's
            // forAmount below uses the same text.
            feeData.addSource(
                    networkRepository.fetchBillFee(
                            FetchBillFeeBody(
                                    product.itemCode, product
                                    .billerCode, amount.toString(), customerId
                            )
                    )
            ) {
            // Resolving is cleared for any non-null emission, and errors are dropped without
            // setting errorMessage.
            it?.let {
                resolving.value = false
                when(it.status) {
                    Status.SUCCESS -> {
                        // The fee sits three levels deep in the response; if any level is null,
                        // nothing is published.
                        it.data?.data?.data?.let { feeInfo ->
                            feeInfo.customerIdTag = customerIdTag
                            feeInfo.amountIdTag = amountTag
                            feeInfo.forAmount = amount.toString()
                            // A product with no currency gives the fee an empty currency string
                            // rather than null.
                            feeInfo.currency = product.currency ?: ""
                            feeData.value = feeInfo
                        }
                    }
                    else -> {}
                }
            }
        }

        }
    }

    /**
     * Search grouped products for a matching product
     * @param query the query to match around
     */
    fun searchProducts(query: String) {
        // Does nothing until groupProductsByCategory has filled groupedProducts.
        if(groupedProducts.value != null) {
            var results = ArrayList<BillGroupedProducts>()
            for(product in groupedProducts.value!!) {

                // Names are lowercased before the substring test while the query is used as
                // passed, so "DStv" matches "ds" but not "DS"; a null name throws.
                if(product.name!!.toLowerCase().contains(query)) results.add(product)
            }

            // No match publishes a message and an empty list; a match publishes the results but
            // does not reset searchMessage.
            if(results.isEmpty()) {
                searchMessage.value = "No search term matching $query"
                searchResults.value = emptyList()
            }
            else searchResults.value = results
        }
    }

    /**
     * Return an observable for billProducts
     * @return MutableLiveData<List<BillProduct>>
     */
    fun getBillProducts(): MutableLiveData<List<BillProduct>> {
        return billProducts
    }

    /**
     * Return an observable for searchResults
     * @return MutableLiveData<List<BillGroupedProducts>>
     */
    fun getSearchResults(): MutableLiveData<List<BillGroupedProducts>> {
        return searchResults
    }

    /**
     * Return an observable for searchMessage
     * @return MutableLiveData<String>
     */
    fun getSearchMessage(): MutableLiveData<String> {
        return searchMessage
    }

    /**
     * Return an observable for defaultCurrency
     * @return MutableLiveData<String>
     */
    fun getDefaultCurrency(): MutableLiveData<String> {
        return defaultCurrency
    }
    /**
     * These getters return the mutable objects themselves, so an observer holding one can also set
     * its value.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getResolving(): MutableLiveData<Boolean> {
        return resolving
    }

    fun getSelectedProduct(): MutableLiveData<BillProduct> {
        return selectedProduct
    }

    fun getPinSetupRequired(): SingleLiveEvent<Boolean> {
        return pinSetupRequired
    }

    fun getPinAvailable(): SingleLiveEvent<Boolean> {
        return pinAvailable
    }

    fun getProductFieldsStatus(): MediatorLiveData<Boolean> {
        return productFieldsStatus
    }

    fun getCustomerInfo(): MediatorLiveData<BillCustomerResolvedInfo> {
        return customerInfo
    }

    fun getFailedFieldTag(): MutableLiveData<String> {
        return failedFieldTag
    }

    fun getPaymentResult(): MediatorLiveData<Pair<BillPaySuccessResponse, Boolean>> {
        return paymentResult
    }

    fun getFeeData(): MediatorLiveData<FetchBillFeeDataData> {
        return feeData
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getGroupedProducts(): MutableLiveData<List<BillGroupedProducts>> {
        return groupedProducts
    }

    fun getUnverificationEvent(): SingleLiveEvent<Map<String, Boolean>> = unverificationEvent

    fun getBillerBeneficiary(): MutableLiveData<BillerBeneficiaryResponse> = billerBeneficiary


    /**
     * Group products by category
     * @param categoryName the category name to query details for
     */
    fun groupProductsByCategory(categoryName: String) {
        // Reads the cached bill structure; if nothing is cached, groupedProducts keeps its
        // previous value.
        val data = sharedPrefsRepository.fetchStructuredBillData()
        if (data != null) {
            var grouped = ArrayList<BillGroupedProducts>()
            // Groups of the named category only; a category with null products adds nothing.
            for (category in data.categories) {
                grouped.addAll(category.products?.filter { it.categoryName == categoryName } ?: emptyList())
            }

            when {
                // Only lists of two or more are sorted, by case-insensitive name; e.g. "gotv",
                // "DStv" becomes "DStv", "gotv".
                grouped.size > 1 -> grouped.sortWith(BillProductNameComparator())
            }
            // An empty list is published when no group belongs to the category, which lets
            // observers show an empty state.
            groupedProducts.value = grouped
        }
    }

    /**
     * Save a temporary bill payment body and ask for PIN setup or PIN entry
     * @param customerId customer Id
     * @param amount the amount to pay
     * @param product the selected product
     * @param quantity sent as text in the payment body
     */
    fun preparePayment(customerId: String, amount: String, product: BillProduct, quantity: Int) {
        // Without stored user data, nothing is saved and neither PIN signal fires.
        val userData = sharedPrefsRepository.fetchUserData()
        if (userData != null) {
            // Quantity is sent as text, e.g. 2 becomes "2", and the country comes from the stored
            // user data.
            val body = BillPayBody(
                product.itemCode, product.billerCode, customerId, amount, "",
                quantity.toString(), false, userData.country
            )
            // The body is saved before either signal fires, because submitPin and
            // payWithAutoCharge read it back from shared preferences rather than from this method.
            sharedPrefsRepository.saveTempBillPayBody(body)
            // An empty user list counts as no PIN. A null PIN routes to PIN setup.
            if (userData.user.firstOrNull()?.transactionPin == null) {
                pinSetupRequired.value = true
            } else {
                pinAvailable.value = true
            }
        }
    }

    /**
     * Select a product group
     * @param groupName the product category name to query details for
     */
    fun selectGroup(groupName: String) {
        // Sets the product list for a group and auto-selects the group's first product.
        val data = sharedPrefsRepository.fetchStructuredBillData()

        if (data != null) {
            // Every category is searched, and the first group whose name equals groupName exactly
            // is used; no match publishes null.
            val filtered = data.categories.flatMap { it.products ?: emptyList() }.firstOrNull { it.name == groupName }?.products
            // Null is published when no group name matches, clearing any earlier list for
            // observers.
            billProducts.value = filtered
            // Selecting the first product here starts the field fetch and fee logic in
            // onProductSelected.
            filtered?.firstOrNull()?.let { onProductSelected(it) }
        }
        // The default currency is refreshed even when no bill data is cached.
        defaultCurrency.value = sharedPrefsRepository.fetchUserDefaultCurrency()
    }

    /**
     * RESULT_OK pays without auto-charge; any code other than these two is ignored.
     */
    fun onPinResult(resultCode: Int) {
        when (resultCode) {
            android.app.Activity.RESULT_OK -> payWithAutoCharge()
            // result asking to charge the saved card
            1111 -> payWithAutoCharge(true)
        }
    }

    /**
     * Sends the saved payment body with the entered PIN; a null PIN or a missing saved body does
     * nothing.
     */
    fun submitPin(pin: String?) {
        val body = sharedPrefsRepository.fetchTempBillPayBody()
        body?.let {
            if (pin != null) {
                loading.value = true
                viewModelScope.launch {
                    // it and body are the same object, so the PIN set here is in the body that is
                    // sent and in any body re-saved on error.
                    body.transactionPin = pin
                    paymentResult.addSource(networkRepository.payBill(it)) {
                        it?.let{
                            loading.value = false
                            when (it.status) {
                                Status.SUCCESS -> {
                                    it.data?.let{
                                        // Unlike payWithAutoCharge, success here leaves the saved
                                        // body in shared preferences.
                                        paymentResult.value = Pair(it, false)
                                        analytics.trackBillPaid(it)
                                    }

                                }
                                Status.ERROR -> {
                                    val errorBody = Utils.parseErrorBody(it.message)
                                    errorMessage.value = errorBody.message
                                    // These codes and insufficientBalanceCode both re-save the body and its
                                    // amount so the payment can be resumed; they differ only in
                                    // the event key. Other errors just show the message.
                                    if (listOf(codeCText, codeD, codeE).contains(errorBody.code))
                                    {
                                        sharedPrefsRepository.saveTempBillPayBody(body)
                                        sharedPrefsRepository.saveTempInsufficentTxAmount(body.amount)
                                        unverificationEvent.value = mapOf("unverification" to true)

                                    }else
                                        if ((errorBody.code == insufficientBalanceCode))
                                        {
                                            sharedPrefsRepository.saveTempBillPayBody(body)
                                            sharedPrefsRepository.saveTempInsufficentTxAmount(body.amount)
                                            unverificationEvent.value = mapOf( "insufficient" to true)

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
     * Called on each product selection
     * THis sets pricing info and fields
     * @param product the new product object
     */
    fun onProductSelected(product: BillProduct) {
        // A purchase-initiated event is tracked on every selection, before the fields request is
        // made.
        analytics.trackOtherPurchaseInitiated(product)
        loading.value = true
        viewModelScope.launch {
            // Fields are fetched by product id; loading stays raised until a non-null emission
            // arrives.
            productFieldsStatus.addSource(networkRepository.fetchBillProductFields(product.id)) {
                it?.let {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // The whole returned list is saved, but only its first entry gets a
                            // fee and currency and is published.
                            it.data?.data?.let { products ->
                                sharedPrefsRepository.saveSelectedBillProduct(products)
                                // For users in "NG", premium users with free bill payments left
                                // pay "0" and other premium users pay price_bills_payment.
                                // Non-premium users pay defaultprice_bills_payment, and missing
                                // premium data gives a null fee. Other countries use the selected
                                // product's category fee.
                                products.firstOrNull()?.let { first ->
                                    val fee = if (sharedPrefsRepository.fetchUserData()?.country == "NG") {
                                        val premiumData = sharedPrefsRepository.fetchPremiumDetails()
                                        if (premiumData != null) {
                                            if (premiumData.is_premium == true) {
                                                // max keeps the count at zero or above, e.g. 5
                                                // allowed and 3 paid leaves 2, giving "0"; 3 allowed
                                                // and 5 paid gives 0, so the paid price applies.
                                                val lefts = max(0, premiumData.allowed_bills_payment - premiumData.bills_payment)
                                                if (lefts >= 1) "0" else premiumData.price_bills_payment
                                            } else {
                                                premiumData.defaultprice_bills_payment
                                            }
                                        } else {
                                            null
                                        }

                                    } else {
                                        product._TempCategoryFee
                                    }
                                    // The fee is set on the fetched product, not on the product
                                    // passed in.
                                    first.fee = fee

                                    // Whatever currency came back is replaced with the user's
                                    // default currency.
                                    first.currency = sharedPrefsRepository.fetchUserDefaultCurrency()
                                    selectedProduct.value = first
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Sends the saved payment body; autoCharge true asks for the saved card to be charged, and
     * this flag is also echoed in paymentResult.
     */
    fun payWithAutoCharge(autoCharge: Boolean = false) {
        val body = sharedPrefsRepository.fetchTempBillPayBody()
        body?.let {
            // The flag is written onto the saved body itself before sending.
            body.autoCharge = autoCharge
            loading.value = true
            viewModelScope.launch {
                paymentResult.addSource(networkRepository.payBill(it)) {
                    it?.let{
                        loading.value = false

                        when (it.status) {
                            Status.SUCCESS -> {
                                it.data?.let {
                                    analytics.trackBillPaid(it)
                                    // Clearing the saved body on success stops a later PIN result
                                    // from sending the same payment again.
                                    sharedPrefsRepository.saveTempBillPayBody(null)
                                    paymentResult.value = Pair(it, autoCharge)
                                }
                            }
                            Status.ERROR -> {
                                val errorBody = Utils.parseErrorBody(it.message)
                                // An auto-charge failure shows a fixed message instead of the
                                // server's, although analytics still records the server's message.
                                errorMessage.value = if (autoCharge) "Unable to charge saved card" else errorBody.message
                                analytics.trackBillPayFailed(it.data, errorBody.message)
                            }
                            else -> {}
                        }
                    }


                }
            }
        }
    }

    /**
     * Resolves and validates customer fields
     * @param ref customer field reference (e.g meter number)
     * @param product the selected product
     * @param tag A tag to identify this EditText field from the rest
     * @param fromKeyboardAction whether the keyboard action started it; passed on to the resolved info
     */
    fun resolveCustomerField(ref: String, product: BillProduct, tag: String, fromKeyboardAction: Boolean = true) {
        // Both flags are raised, and both are cleared together on any non-null emission.
        resolving.value = true
        loading.value = true
        viewModelScope.launch {
            customerInfo.addSource(networkRepository.resolveBillPayRef(product.itemCode, product.billerCode, ref)) {
                it?.let {
                    resolving.value = false
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // The resolved info is three levels deep, and the field tag is set on
                            // it before copying so that the published copy keeps it.
                            it.data?.data?.data?.let { info ->
                                info.tag = tag
                                // userClickedOnKeyboardResolveAction takes the caller's flag, not
                                // anything from the response.
                                customerInfo.value = info.copy(userClickedOnKeyboardResolveAction = fromKeyboardAction)
                            }
                        }
                        Status.ERROR -> {
                            errorMessage.value = Utils.parseErrorBody(it.message).message
                            // Publishing the failed tag lets the screen mark the specific input
                            // whose reference did not resolve.
                            failedFieldTag.value = tag
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
