/*
 * Runs the merchant payment flow for one screen: the user picks a merchant, by resolving an ID or
 * choosing a recent one, and the choice is stored in shared preferences. preparePayment builds a
 * MerchantPaymentRequest from that stored merchant, saves it, and asks for PIN setup or PIN entry.
 * submitTransactionPin and retryWithAutoCharge later reload that saved request and send it. Each
 * network call returns LiveData of Resource, which is added as a source of a MediatorLiveData; its
 * observer clears loading and sends data to the result LiveData or a parsed message to
 * errorMessage. Because the steps pass state through shared preferences, a merchant must be
 * selected before preparePayment, and preparePayment must run before a PIN submit or retry can
 * send anything.
 */
package com.flutterwave.flybarter.features.merchant

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponse
import com.flutterwave.flybarter.data.model.requests.RecentMerchantResponseData
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.MerchantIdResolveResponse
import com.flutterwave.flybarter.data.model.responses.UserData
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

class MerchantPaymentViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Shared by the payment and merchant-ID resolve calls, so one spinner covers both.
     */
    val loading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val hasAccessToken: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Fed by both submitTransactionPin and retryWithAutoCharge; each call adds a new source to it.
     */
    val payResult: MediatorLiveData<GenericResponse> = MediatorLiveData<GenericResponse>()
    val resolveResult: MediatorLiveData<MerchantIdResolveResponse> = MediatorLiveData<MerchantIdResolveResponse>()

    private val sharedPrefs: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    private val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefs)
    }

    /**
     * Created only on first use, so the Mixpanel instance is not obtained until something is
     * tracked or flushed.
     */
    private val mixpanel: EventTracker by lazy {
        val instance: MixpanelAPI = MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(instance, getApplication<Application>() as FlyBarterApp)
    }

    val errorMessage: MutableLiveData<String?> = MutableLiveData<String?>()
    val transactionPinPrompt: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val merchantName: MutableLiveData<String?> = MutableLiveData<String?>()
    val setupPinPrompt: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val recentsLoading: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val recentMerchants: MediatorLiveData<RecentMerchantResponse> = MediatorLiveData<RecentMerchantResponse>()
    /**
     * Written only when stored user data exists; otherwise it keeps its previous value, possibly
     * none.
     */
    val ugandaUser = MutableLiveData<Boolean>()

    /**
     * Clears the merchant flow state and checks the user's country again.
     */
    fun resetMerchantState() {
        transactionPinPrompt.setValue(false)
        merchantName.setValue(null)
        recentsLoading.setValue(null)
        checkUserCountry()
    }

    private fun checkUserCountry() {
        val userData: UserData? = sharedPrefs.fetchUserData()
        userData?.let {
            // True only when the country is exactly "UG"; a null or different country gives false.
            ugandaUser.value = setOf("UG").contains(it.country)
        }
    }

    /**
     * Does nothing if no merchant has been selected, so selectRecentMerchant or a stored selection
     * must come first.
     */
    fun preparePayment(transactionAmount: String, description: String) {
        val selected: RecentMerchantResponseData? = sharedPrefs.fetchSelectedMerchant()
        selected?.let {
            val request = MerchantPaymentRequest(
                    it.merchantname,
                    transactionAmount,
                    "0",
                    description,
                    it.merchantid,
                    sharedPrefs.fetchUserDefaultCurrency(),
                    ""
            )
            // Saved before the prompt so the later PIN or retry step can reload it. It is saved
            // even when no user data is stored, and in that case neither prompt fires.
            sharedPrefs.saveMerchantPayRequest(request)
            val userData = sharedPrefs.fetchUserData()
            userData?.let {
                // Only the first entry of the user list is checked; an empty list counts as no PIN. A
                // null PIN sends the user to PIN setup instead of PIN entry.
                if (it.user.firstOrNull()?.transactionPin == null) {
                    setupPinPrompt.setValue(true)
                } else {
                    transactionPinPrompt.setValue(true)
                }
            }
        }
    }

    fun flushAnalytics() {
        mixpanel.flush()
    }

    /**
     * The stored merchant is what preparePayment later reads to fill in the merchant name and ID.
     */
    fun selectRecentMerchant(merchant: RecentMerchantResponseData) {
        sharedPrefs.saveMerchantSelected(merchant)
        merchantName.setValue(merchant.merchantname)
    }

    fun fetchRecents() {
        recentsLoading.setValue(true)

        viewModelScope.launch { 
            val fetchLiveData = networkRepository.recentMerchants()
            // The observer reacts to every emission of the repository LiveData for as long as the
            // source stays attached.
            recentMerchants.addSource(fetchLiveData, Observer<Resource<RecentMerchantResponse>?> { resource ->
                resource?.let {
                    // Cleared for any non-null resource, including statuses other than SUCCESS and
                    // ERROR, before the status is checked.
                    recentsLoading.setValue(false)
                    when (it.status) {
                        Status.SUCCESS -> {
                            // update livedata
                            it.data?.let { data ->
                                recentMerchants.setValue(data)
                            }
                        }
                        Status.ERROR -> {
                            // update ui
                            errorMessage.setValue(Utils.parseErrorBody(it.message).message)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    fun checkAccessToken() {
        // True only when a token is stored and its access_token is non-null.
        hasAccessToken.setValue(sharedPrefs.fetchToken()?.access_token != null)
    }

    fun handleActivityResult(resultCode: Int) {
        // Result codes other than RESULT_OK and 1111 are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                retryWithAutoCharge()
            }

            // retry and charge the saved card
            1111 -> {
                retryWithAutoCharge(true)
            }
        }
    }

    /**
     * Does nothing if no request was saved, for example after an earlier success cleared it.
     */
    fun retryWithAutoCharge(autoCharge: Boolean = false) {
        val request: MerchantPaymentRequest? = sharedPrefs.fetchMerchantPayRequest()
        request?.let { payRequest ->
            payRequest.autoCharge = autoCharge
            loading.setValue(true)
            viewModelScope.launch { 
                val fetchLiveData = networkRepository.merchantPayComplete(payRequest)
                payResult.addSource(fetchLiveData, Observer<Resource<GenericResponse>?> { resource ->
                    resource?.let {
                        loading.setValue(false)
                        when (it.status) {
                            Status.SUCCESS -> {
                                // update livedata
                                it.data?.let { data ->
                                    mixpanel.trackMerchantPaymentComplete(data, payRequest)
                                    // Clearing the saved request after success means a repeated
                                    // retry finds nothing and sends nothing.
                                    sharedPrefs.saveMerchantPayRequest(null)
                                    // Lets the observer know that this success came from charging
                                    // the saved card.
                                    data.showChangeNoAuthSettingsDialog = autoCharge
                                    payResult.setValue(data)
                                }
                            }
                            Status.ERROR -> {
                                // update ui
                                val errorBody = Utils.parseErrorBody(it.message)
                                // For saved-card charges the server's message is replaced by a
                                // fixed text; otherwise the parsed message is shown.
                                errorMessage.setValue(if (autoCharge) "Unable to charge saved card" else errorBody.message)
                            }
                            else -> {
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * A single-use event keyed "unverification" or "insufficient", so each dialog is shown once
     * per failure and not again on re-observe.
     */
    val dialogEvents = SingleLiveEvent<Map<String, Boolean>>()
    fun submitTransactionPin(transactionPin: String?) {
        // A null PIN or a missing saved request stops here with no network call and no loading
        // change.
        transactionPin?.let { pin ->
            sharedPrefs.fetchMerchantPayRequest()?.let { request ->
                request.transactionPin = pin
                loading.setValue(true)
                viewModelScope.launch { 
                    val fetchLiveData = networkRepository.merchantPayComplete(request)
                    payResult.addSource(fetchLiveData, Observer<Resource<GenericResponse>?> { resource ->
                        resource?.let {
                            loading.setValue(false)
                            when (it.status) {
                                Status.SUCCESS -> {
                                    // update livedata
                                    it.data?.let { data ->
                                        mixpanel.trackMerchantPaymentComplete(data, request)
                                        sharedPrefs.saveMerchantPayRequest(null)
                                        payResult.setValue(data)
                                    }
                                }
                                Status.ERROR -> {
                                    // update ui
                                    val errorBody = Utils.parseErrorBody(it.message)
                                    errorMessage.setValue(errorBody.message)

                                    // Errors whose code is codeCText, codeD or codeE store the
                                    // request, now with the PIN, and its amount so the flow can
                                    // resume after the unverification dialog.
                                    // insufficientBalanceCode does the same for the insufficient
                                    // dialog. Any other code only shows the message.
                                    if (setOf(codeCText, codeD, codeE).contains(errorBody.code)) {
                                        sharedPrefs.saveMerchantPayRequest(request)
                                        sharedPrefs.saveTempInsufficentTxAmount(request.transactionAmount)
                                        dialogEvents.value = mapOf("unverification" to true)
                                    } else if (errorBody.code == insufficientBalanceCode) {
                                        sharedPrefs.saveMerchantPayRequest(request)
                                        sharedPrefs.saveTempInsufficentTxAmount(request.transactionAmount)
                                        dialogEvents.value = mapOf("insufficient" to true)
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    })
                }
            }
        }
    }

    fun trackMerchantIdInput() {
        mixpanel.trackEvent("Inputs Merchant ID")
    }

    /**
     * Resolves the typed merchant ID on the server; the result is not stored as the selected
     * merchant here.
     */
    fun onMerchantIdEntered(value: String) {
        loading.setValue(true)
        viewModelScope.launch { 
            // Each call attaches another source to resolveResult, so repeated entries each deliver
            // their own result.
            val fetchLiveData = networkRepository.resolveMerchantId(value)
            resolveResult.addSource(fetchLiveData, Observer<Resource<MerchantIdResolveResponse>?> { resource ->
                resource?.let {
                    loading.setValue(false)
                    when (it.status) {
                        Status.SUCCESS -> {
                            // update livedata
                            it.data?.let { data ->
                                data.extra = value
                                // The entered ID is put into extra before publishing, so observers
                                // receive the ID along with the resolved data.
                                resolveResult.setValue(data)
                            }
                        }
                        Status.ERROR -> {
                            // update ui
                            errorMessage.setValue(Utils.parseErrorBody(it.message).message)
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }
}
