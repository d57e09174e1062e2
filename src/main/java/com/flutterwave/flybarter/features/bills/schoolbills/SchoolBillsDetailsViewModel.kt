/*
 * Runs the school-bill payment screen from choosing a product through to paying. onProductSelected
 * fetches the product's input fields and publishes the first returned entry as selectedProduct.
 * The screen registers its input views through addFieldView, and validateAndPrepareBill copies
 * their text into the bill-pay body kept in shared preferences, then asks for pin setup or pin
 * entry. The pay methods read that saved body, send it, and feed the outcome into paymentResult.
 * Success clears the saved body, while some error codes save it again and raise pinRetryRequired
 * or a funding dialog through dialogMessageRes.
 */
package com.flutterwave.flybarter.features.bills.schoolbills

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.MetaKeyValue
import com.flutterwave.flybarter.data.model.responses.BillPaySuccessResponse
import com.flutterwave.flybarter.data.model.responses.BillProduct
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.uihelpers.LabeledEditTextView
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class SchoolBillsDetailsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * The tracker is built on first use. The application must be a FlyBarterApp, or this cast
     * throws.
     */
    private val analyticsLazy = lazy {
        val mixpanelApi = MixpanelAPI.getInstance(
            app.applicationContext,
            Constant.MIXPANEL_TOKEN
        )
        val flybarterApp = getApplication<Application>() as FlyBarterApp
        EventTracker(mixpanelApi, flybarterApp)
    }

    fun getAnalytics(): EventTracker {
        return analyticsLazy.value
    }

    private val sharedPrefsLazy = lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    fun getSharedPrefsRepository(): SharedPrefsRepository {
        return sharedPrefsLazy.value
    }

    /**
     * Built lazily on top of the same SharedPrefsRepository instance that the rest of this view
     * model uses.
     */
    private val networkRepositoryLazy = lazy {
        NetworkRepository(getSharedPrefsRepository())
    }

    fun getNetworkRepository(): NetworkRepository {
        return networkRepositoryLazy.value
    }

    val loading = MutableLiveData<Boolean>()

    /**
     * This mediator never gets a value of its own. Its sources' callbacks run only while something
     * observes it, so the UI must observe it for selectedProduct to be filled.
     */
    val productFieldsSource = MediatorLiveData<Boolean>()

    val selectedProduct = MutableLiveData<BillProduct>()
    /**
     * Views are kept in the order they were added, and validateAndPrepareBill reads them in that
     * order. Nothing here removes them.
     */
    private val fieldViews = ArrayList<LabeledEditTextView>()

    val paymentComplete = MutableLiveData<Boolean>()
    val needsPinSetup = MutableLiveData<Boolean>()
    val showPinEntry = MutableLiveData<Boolean>()
    /**
     * Results are written into this mediator from inside its own source callbacks, so those
     * callbacks run only while the UI observes paymentResult.
     */
    val paymentResult = MediatorLiveData<Pair<BillPaySuccessResponse, Boolean>>()

    val errorMessage = MutableLiveData<String?>()
    val pinRetryRequired = MutableLiveData<Boolean>()
    val dialogMessageRes = MutableLiveData<Int>()
    val amountValue = MutableLiveData<String>()

    /**
     * Tracks that a purchase started, then attaches the field request's LiveData to
     * productFieldsSource. Each call adds another source.
     */
    fun onProductSelected(product: BillProduct, position: Int = 1) {
        getAnalytics().trackOtherPurchaseInitiated(product)
        viewModelScope.launch {
            val data = getNetworkRepository().fetchBillProductFields(product.id)
            // loading turns on once the request LiveData has been obtained. It turns off on the
            // first non-null emission, whatever that emission's status is.
            loading.value = true

            productFieldsSource.addSource(data) {
                it?.let {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            val response = it.data
                            // On success the whole returned list is saved. Only its first entry is
                            // published, after its fee and currency are replaced with the values
                            // held in preferences.
                            response?.data?.let {
                                getSharedPrefsRepository().saveSelectedBillProduct(it)

                                // An empty list is still saved but publishes nothing. Statuses
                                // other than SUCCESS only clear loading and report no error.
                                val selectedProduct = it.firstOrNull()
                                if (selectedProduct != null) {
                                    selectedProduct.fee =
                                        getSharedPrefsRepository().fetchProductGroupedFee()
                                    selectedProduct.currency =
                                        getSharedPrefsRepository().fetchUserDefaultCurrency()
                                    this@SchoolBillsDetailsViewModel.selectedProduct.value = selectedProduct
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

    fun addFieldView(fieldsView: LabeledEditTextView) {
        fieldViews.add(fieldsView)
    }

    /**
     * Every field view is checked before the method returns, so all empty fields get their error
     * at the same time. Nothing is written to preferences unless every field has text.
     */
    fun validateAndPrepareBill() {
        var valid = true
        fieldViews.forEach {
            if (it.getETText().isEmpty()) {
                it.setEtError("${it.tag} field cannot be empty")
                valid = false
            }
        }
        if (!valid)
            return

        // If no body is saved, copying the fields is skipped, but the pin check below still runs.
        val temp = getSharedPrefsRepository().fetchTempBillPayBody()
        temp?.let {
            temp.metaData.clear()
            fieldViews.forEach {
                // For example, a position 1 field holding "12345" sets customerId to "12345" and
                // is also stored in metaData under its customerReferenceName. A field at any other
                // position than 1 or 2 is stored only in metaData.
                val meta = MetaKeyValue(it.productField.customerReferenceName, it.getETText())
                // Position 1 holds the customer id, position 2 the amount
                when (it.productField.position) {
                    1 -> {
                        temp.customerId = it.getETText()
                    }

                    2 -> {
                        temp.amount = it.getETText()
                    }
                }
                // metaData is cleared before the loop, so each field is held once. The body is
                // saved after every field, and the last save holds them
                // all.
                temp.metaData.add(meta)
                getSharedPrefsRepository().saveTempBillPayBody(temp)
            }
        }

        // The choice uses the first user record. A missing pin, or an empty user list, sets
        // needsPinSetup. A pin that is present sets showPinEntry. With no saved user data, neither
        // is set.
        val user = getSharedPrefsRepository().fetchUserData()
        user?.let {
            if (it.user.firstOrNull()?.transactionPin == null)
                needsPinSetup.value = true
            else
                showPinEntry.value = true
        }
    }

    /**
     * Runs the field fetch again for the product saved as the temp bill product, with position
     * left at its default.
     */
    fun restoreProduct() {
        val temp = getSharedPrefsRepository().fetchTempBillProduct()
        temp?.let {
            onProductSelected(it)
        }
    }

    fun confirmPayment() {
        payBillWithAutoCharge()
    }

    /**
     * Choosing to fund only raises the insufficient-balance dialog. Declining resends the saved
     * body with autoCharge set to true.
     */
    fun onAutoChargeDecision(shouldFund: Boolean) {
        if (shouldFund) {
            dialogMessageRes.value = insufficientBalanceCodeValue
        } else {
            payBillWithAutoCharge(true) // Proceed with auto-charge
        }
    }

    fun payBill() {
        payBillWithAutoCharge()
    }

    /**
     * With no saved body, nothing is sent and loading is not touched. Each call adds a new source
     * to paymentResult.
     */
    fun payBillWithAutoCharge(autoCharge: Boolean = false) {
        // Retrieve the temporary BillPayBody from SharedPrefsRepo
        val billPayBody = getSharedPrefsRepository().fetchTempBillPayBody()
        if (billPayBody != null) {
            // If BillPayBody is found, make the pay bill request
            viewModelScope.launch {
                // Update the auto-charge field based on the provided parameter
                billPayBody.autoCharge = autoCharge
                val response = getNetworkRepository().payBill(billPayBody)
                // Process the response and update UI state
                loading.value = true

                paymentResult.addSource(response) { outcome ->
                    outcome?.let {
                        loading.value = false
                        when (outcome.status) {
                            Status.SUCCESS -> {
                                // The saved body is cleared here, so a later payBill or
                                // confirmPayment finds nothing and does nothing.
                                outcome.data?.let {
                                    // Reset temporary BillPayBody in SharedPrefsRepo
                                    getSharedPrefsRepository().saveTempBillPayBody(null)
                                    // Analytics
                                    getAnalytics().trackBillPaid(it)
                                    // Update UI with success response
                                    paymentResult.value = Pair(it, autoCharge)
                                }
                            }

                            Status.ERROR -> {
                                // The parsed code picks the recovery path. The three listed codes
                                // save the body again and ask for the pin once more. The
                                // insufficient-balance code saves the body and raises the funding
                                // dialog. Any other code only sets errorMessage and saves nothing.
                                val err = Utils.parseErrorBody(outcome.message)
                                errorMessage.value = err.message
                                // Handle the error scenario
                                if (err.code in listOf(
                                        codeCText,
                                        codeD,
                                        codeE
                                    )
                                ) {
                                    // Save BillPayBody in SharedPrefsRepo for retry
                                    getSharedPrefsRepository().saveTempBillPayBody(billPayBody)
                                    // The body saved just above carries the autoCharge value from
                                    // this call, so a retry from preferences sends that same
                                    // value.
                                    pinRetryRequired.value = true
                                } else if (err.code == insufficientBalanceCode) {
                                    getSharedPrefsRepository().saveTempBillPayBody(billPayBody)
                                    dialogMessageRes.value = insufficientBalanceCodeValue
                                }
                            }

                            else -> {
                                // Handle other response scenarios (loading, etc.)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null pin does nothing. The pin is written into the body, so a body saved again after an
     * error still carries it. On success, like payBillWithAutoCharge, the saved body is cleared.
     */
    fun payBillWithPin(pin: String?) {
        // Call the payBill function with the entered transaction pin
        pin?.let { transactionPin ->
            val billPayBody = getSharedPrefsRepository().fetchTempBillPayBody()
            if (billPayBody != null) {
                // If BillPayBody is found, make the pay bill request
                viewModelScope.launch {
                    // Update the transactionPin field in BillPayBody
                    billPayBody.transactionPin = transactionPin
                    val response = getNetworkRepository().payBill(billPayBody)
                    // Process the response and update UI state
                    loading.value = true
                    paymentResult.addSource(response) { outcome ->
                        outcome?.let {
                            loading.value = false
                            when (outcome.status) {
                                Status.SUCCESS -> {
                                    // This path always reports false as the second value of the
                                    // pair, whatever autoCharge the saved body holds.
                                    outcome.data?.let {
                                        // Reset temporary BillPayBody in SharedPrefsRepo
                                        getSharedPrefsRepository().saveTempBillPayBody(null)
                                        // Analytics
                                        getAnalytics().trackBillPaid(it)
                                        // Update UI with success response
                                        paymentResult.value = Pair(it, false)
                                    }
                                }

                                Status.ERROR -> {
                                    val err = Utils.parseErrorBody(outcome.message)
                                    errorMessage.value = err.message
                                    // Handle the error scenario
                                    if (err.code in listOf(
                                            codeCText,
                                            codeD,
                                            codeE
                                        )
                                    ) {
                                        // Save BillPayBody in SharedPrefsRepo for retry
                                        getSharedPrefsRepository().saveTempBillPayBody(billPayBody)
                                        pinRetryRequired.value = true
                                    } else if (err.code == insufficientBalanceCode) {
                                        // Save BillPayBody in SharedPrefsRepo for retry
                                        getSharedPrefsRepository().saveTempBillPayBody(billPayBody)
                                        // The outcome depends on the user's autoChargeCard flag.
                                        // If it is true, or unknown because there is no user data
                                        // or the flag is null, the funding dialog is raised. If it
                                        // is false, the body's amount is published instead; for
                                        // example, a body amount of "5000" is emitted as "5000" on
                                        // amountValue.
                                        val savedUserData = getSharedPrefsRepository().fetchUserData()
                                        val autoChargeEnabled = savedUserData?.autoChargeCard
                                        if (autoChargeEnabled != null) {
                                            if (autoChargeEnabled) {
                                                dialogMessageRes.value = insufficientBalanceCodeValue
                                            } else {
                                                amountValue.value = billPayBody.amount
                                            }
                                        } else {
                                            dialogMessageRes.value = insufficientBalanceCodeValue
                                        }
                                    }
                                }

                                else -> {
                                    // Handle other response scenarios (loading, etc.)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
