/*
 * Backs a ticket-purchase screen for a featured merchant: it reads the selected merchant from
 * SharedPrefsRepository, spreads its fields into LiveData, and turns a chosen ticket and quantity
 * into a MerchantPaymentRequest. That request is saved in shared preferences and published. Later
 * payment calls read it back rather than receiving it as an argument, so submitTicketSelection
 * must run before completePaymentWithPin or submitAutoCharge. Both payment paths send the request
 * through NetworkRepository.merchantPayComplete and route the outcome into paymentResult,
 * errorMessage, dialogCode, transactionAmount or requiresTopUp. A success clears the saved
 * request, while error codes "97" and "99" save it again so a retry can resend it.
 */
package com.flutterwave.flybarter.features.ticket.featuredmerchant

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.ErrorBody
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.MerchantPaymentRequest
import com.flutterwave.flybarter.data.model.requests.TicketRequest
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantTicket
import com.flutterwave.flybarter.data.model.responses.FeaturedMerchantsResponseData
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.UserData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.insufficientBalanceCodeValue
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * State is held in LiveData for the view to observe, plus the pay request kept in shared
 * preferences, which outlives this ViewModel.
 */
class FeaturedMerchantViewModel(app: Application) : AndroidViewModel(app) {
   private val title = MutableLiveData<String>()
    val featureType = MutableLiveData<String>()
    val photo = MutableLiveData<String>()
    val featureTypeMissing = MutableLiveData<Boolean>()

    
    
    /**
     * Hands out the private title holder itself, so callers can write to it as well as observe it.
     */
    val merchantTitle: MutableLiveData<String>
        get() = title

    init {
        MutableLiveData<Any>()
    }

   
    /**
     * Set to true when a payment request starts and back to false on the first non-null emission
     * from the network resource, whatever its status.
     */
    val progress = MutableLiveData<Boolean>()
    val location = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val eventDate = MutableLiveData<String?>()
    val locationFallback = MutableLiveData<String?>()
    
    
    /**
     * paymentRequest is set by submitTicketSelection; pendingPaymentRequest is set only by
     * loadPendingRequest from the saved copy.
     */
    val paymentRequest = MutableLiveData<MerchantPaymentRequest?>()
    val pendingPaymentRequest = MutableLiveData<MerchantPaymentRequest?>()
    
    
    val hasTransactionPin = MutableLiveData<Boolean>()
    val missingTransactionPin = MutableLiveData<Boolean>()
    /**
     * Only ever set to insufficientBalanceCodeValue, either directly from the auto-charge toggle
     * or after a "97" error.
     */
    val dialogCode = MutableLiveData<Int?>()
    val transactionAmount = MutableLiveData<String?>()
    val errorMessage = MutableLiveData<String?>()
    /**
     * Network resources are attached as sources while a payment is in flight; its own value is set
     * only on a SUCCESS with data.
     */
    val paymentResult = MediatorLiveData<GenericResponse?>()
    val requiresTopUp = MutableLiveData<Boolean?>()
    val merchantName = MutableLiveData<String?>()
    val walletBalance = MutableLiveData<String?>()
    /**
     * Pairs the merchant's ticket list with its currency name so both arrive in one emission.
     */
    val ticketsWithCurrency = MutableLiveData<Pair<List<FeaturedMerchantTicket>?, String?>?>()

   
    /**
     * Created lazily on first use; networkRepository and every method that reads or saves merchant
     * state depend on it.
     */
    val sharedPrefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    /**
     * The cast throws ClassCastException if the running Application is not a FlyBarterApp; being
     * lazy, this only happens on the first analytics call.
     */
    val analyticsTracker: EventTracker by lazy {
        val mixpanel: MixpanelAPI = MixpanelAPI.getInstance(
            app.applicationContext,
            Constant.MIXPANEL_TOKEN
        )
        val flyBarterApp: FlyBarterApp = getApplication<Application>() as FlyBarterApp
        EventTracker(mixpanel, flyBarterApp)
    }

    /**
     * Publishes the currency symbol of the selected wallet currency, not an amount.
     */
    private fun updateWalletBalance() {
        val walletCurrency: String? = sharedPrefsRepository.fetchSelectedWalletCurrency()
        walletBalance.setValue(Utils.helpers.getCurrencySymbol(walletCurrency).toString())
    }

    /**
     * When no merchant is stored it sets nothing, so earlier values stay in place.
     */
    private fun populateFromMerchant() {
        val selection: FeaturedMerchantsResponseData? =
            sharedPrefsRepository.fetchSelectedFeaturedMerchant()
        if (selection != null) {
            merchantName.setValue(selection.merchantName)
            if (selection.eventDate != null) {
                // Keeps the first ten characters, the yyyy-MM-dd part of a longer timestamp,
                // before reformatting it to "dd MMMM, yyyy"; a string shorter than ten characters
                // throws StringIndexOutOfBoundsException.
                val originalFormat: String = selection.eventDate!!.substring(0, 10)
                eventDate.setValue(
                    Utils.helpers.reformatDate(
                        originalFormat,
                        "yyyy-MM-dd",
                        "dd MMMM, yyyy"
                    )
                )
            } else {
                eventDate.setValue(null)
            }
            location.setValue(selection.location)
            description.setValue(selection.description)
            title.setValue(selection.title)
            featureType.setValue(selection.featureType)
            photo.setValue(selection.photo)
            // Only ever set to true; a later merchant that has a feature type does not reset it.
            if (selection.featureType == null) {
                featureTypeMissing.setValue(true)
            }
            ticketsWithCurrency.setValue(
                Pair<List<FeaturedMerchantTicket>?, String?>(
                    selection.featuredMerchantItems,
                    selection.currencyName
                )
            )
        }
    }

    // Unit price of the requested ticket multiplied by the quantity.
    private fun calculateTicketTotal(
        request: TicketRequest,
        quantity: Int,
        data: FeaturedMerchantsResponseData
    ): String {
        // Collects every ticket whose id matches the request and takes the first; if none match,
        // first() throws NoSuchElementException, and a null ticket list gives "".
        val tickets: List<FeaturedMerchantTicket>? = data.featuredMerchantItems
        var selectedTicketData: FeaturedMerchantTicket? = null
        if (tickets != null) {
            val tempTickets: MutableList<FeaturedMerchantTicket> = ArrayList<FeaturedMerchantTicket>()
            for (t: FeaturedMerchantTicket in tickets) {
                if (request.id
                    == t.id
                ) {
                    tempTickets.add(t)
                }
            }
            selectedTicketData = tempTickets.first()
        }
        if (selectedTicketData != null) {
            return BigDecimal(selectedTicketData.price).multiply(BigDecimal(quantity)).toDouble().toString()
        }
        return ""
    }

    /**
     * Same as confirmPayment: sends the saved request with autoCharge false.
     */
    fun payWithoutAutoCharge() {
        submitAutoCharge()
    }

    /**
     * Turning the toggle on shows the insufficient-balance dialog without paying; turning it off
     * sends the saved request with autoCharge true.
     */
    fun handleAutoChargeToggle(enabled: Boolean) {
        if (enabled) {
            dialogCode.setValue(insufficientBalanceCodeValue)
        } else {
            submitAutoCharge(true)
        }
    }

    /**
     * Re-reads both the merchant details and the wallet currency symbol from shared preferences.
     */
    fun refreshMerchant() {
        populateFromMerchant()
        updateWalletBalance()
    }

    /**
     * Leaves locationFallback unchanged when the stored location is null or empty; the merchant is
     * fetched a second time to get the value it publishes.
     */
    fun loadLocation() {
        val locationString: String? =
            sharedPrefsRepository.fetchSelectedFeaturedMerchant()?.location
        if (!locationString.isNullOrEmpty()) {
            locationFallback.setValue(sharedPrefsRepository.fetchSelectedFeaturedMerchant()?.location)
        }
    }

    /**
     * selectedTicketId is used as a position in the ticket list, not as a ticket id. A non-numeric
     * string throws NumberFormatException, and an out-of-range position throws
     * IndexOutOfBoundsException. Nothing happens if no merchant or ticket list is stored.
     */
    fun submitTicketSelection(selectedTicketId: String, quantity: String) {
        val selection: FeaturedMerchantsResponseData? =
            sharedPrefsRepository.fetchSelectedFeaturedMerchant()
        if (selection != null) {
            analyticsTracker.trackBuyTicketClicked(selection)
            val tickets: List<FeaturedMerchantTicket>? = selection.featuredMerchantItems
            if (tickets != null) {
                val ticketId: String = tickets.get(selectedTicketId.toInt()).id
                val ticketName: String? = tickets.get(selectedTicketId.toInt()).title
                val ticketData: TicketRequest = TicketRequest(ticketId, quantity, ticketName)
                val ticketRequests: MutableList<TicketRequest> = ArrayList<TicketRequest>()
                ticketRequests.add(ticketData)

                val merchantName: String? = selection.title
                // quantity is parsed a second time here; the TicketRequest keeps it as the
                // original string.
                val transactionAmount: String? =
                    calculateTicketTotal(ticketData, quantity.toInt(), selection)
                val id: String? = selection.merchantId
                val currency: String? = selection.currencyName
                val merchantPayRequest: MerchantPaymentRequest =
                    MerchantPaymentRequest( merchantName,transactionAmount,"0","",id, currency,"", ticketRequests)
                // Saved before it is published, because the payment methods read the request back
                // from preferences rather than from paymentRequest.
                sharedPrefsRepository.saveMerchantPayRequest(merchantPayRequest)
                paymentRequest.setValue(merchantPayRequest)
            }
        }
    }

    /**
     * Sets exactly one of the two flags according to whether the first user has a transaction PIN.
     * It throws if the user list is null or empty, and does nothing when no user data is stored.
     */
    fun checkTransactionPin() {
        val data: UserData? = sharedPrefsRepository.fetchUserData()
        if (data != null) {
            if (data.user!!.first().transactionPin == null) {
                missingTransactionPin.setValue(true)
            } else {
                hasTransactionPin.setValue(true)
            }
        }
    }

    /**
     * A null PIN or a missing saved request does nothing. The PIN is written onto the fetched
     * request object, and that object is what gets sent and re-saved on error.
     */
    fun completePaymentWithPin(pin: String?) {
        if (pin != null) {
            val request: MerchantPaymentRequest? = sharedPrefsRepository.fetchMerchantPayRequest()
            if (request != null) {
                request.transactionPin = pin
                viewModelScope.launch {
                    val resource: LiveData<Resource<GenericResponse>> =
                        networkRepository.merchantPayComplete(request)
                    // Unlike submitAutoCharge, progress is switched on inside the coroutine, after
                    // the resource has been obtained.
                    progress.value = true
                    // The observer detaches the source on SUCCESS with data, ERROR and FAILURE;
                    // other statuses keep it attached so later emissions still arrive.
                    paymentResult.addSource(
                        resource,
                        Observer { r: Resource<GenericResponse>? ->
                            if (r != null) {
                                progress.value = false
                                when (r.status) {
                                    // A SUCCESS without data leaves the source attached and the
                                    // saved request in place.
                                    Status.SUCCESS -> if (r.data != null) {
                                        val response: GenericResponse = r.data!!
                                        paymentResult.removeSource(resource)

                                        analyticsTracker.trackMerchantPayment(request)
                                        // Clearing the saved request means a later confirm or PIN
                                        // call finds nothing and returns without sending.
                                        sharedPrefsRepository.saveMerchantPayRequest(null)
                                        paymentResult.setValue(response)
                                    }

                                    Status.ERROR -> {
                                        val errorResponse: ErrorBody =
                                            Utils.helpers.parseErrorBody(r.message)
                                        errorMessage.setValue(errorResponse.message)
                                        paymentResult.removeSource(resource)
                                        analyticsTracker.trackTicketPurchaseFailed(
                                            request.currency + request.transactionAmount,
                                            request.merchantName, errorResponse.message
                                        )
                                        // For code "97", the dialog appears when the user's
                                        // autoChargeCard flag is true, or when the user or the
                                        // flag is null. A false flag publishes the amount instead.
                                        // Code "99" asks for a top-up. Both re-save the request,
                                        // PIN included, so it can be retried. Other codes only
                                        // show the message.
                                        if (errorResponse.code != null) {
                                            when (errorResponse.code) {
                                                "97" -> {
                                                    sharedPrefsRepository.saveMerchantPayRequest(request)
                                                    val user: UserData? =
                                                        sharedPrefsRepository.fetchUserData()
                                                    if (user != null && user.autoChargeCard != null) {
                                                        if (user.autoChargeCard!!) {
                                                            dialogCode.setValue(insufficientBalanceCodeValue)
                                                        } else {
                                                            transactionAmount.setValue(
                                                               request.transactionAmount
                                                            )
                                                        }
                                                    } else {
                                                        dialogCode.setValue(insufficientBalanceCodeValue)
                                                    }
                                                }

                                                "99" -> {
                                                    sharedPrefsRepository.saveMerchantPayRequest(request)
                                                    requiresTopUp.setValue(true)
                                                }
                                            }
                                        }
                                    }

                                    // FAILURE only detaches the source; no error message is
                                    // published, though progress has already been turned off.
                                    Status.FAILURE -> paymentResult.removeSource(resource)

                                    else -> {}
                                }
                            }
                        })
                }
            }
        }
    }

    fun confirmPayment() {
        submitAutoCharge()
    }

    /**
     * Defaults to autoCharge false; the flag is stored on the request before sending and is also
     * copied onto a successful response.
     */
    fun submitAutoCharge(autoCharge: Boolean = false) {
        val request: MerchantPaymentRequest? = sharedPrefsRepository.fetchMerchantPayRequest()
        if (request != null) {
            request.autoCharge = autoCharge
            // Progress is switched on before the coroutine starts, so it shows even before the
            // resource exists.
            progress.setValue(true)
            viewModelScope.launch {
                val resource: LiveData<Resource<GenericResponse>> =
                    networkRepository.merchantPayComplete(request)
                paymentResult.addSource(
                    resource,
                    Observer { r: Resource<GenericResponse>? ->
                        if (r != null) {
                            progress.setValue(false)
                            when (r.status) {
                                Status.SUCCESS -> if (r.data != null) {
                                    val response: GenericResponse = r.data!!
                                    paymentResult.removeSource(resource)
                                    analyticsTracker.trackMerchantPayment(request)
                                    sharedPrefsRepository.saveMerchantPayRequest(null)
                                    // Tells the view whether this payment went through with auto
                                    // charge enabled, so it can offer the settings dialog.
                                    response.showChangeNoAuthSettingsDialog = autoCharge
                                    paymentResult.setValue(response)
                                }

                                Status.ERROR -> {
                                    val errorResponse: ErrorBody =
                                        Utils.helpers.parseErrorBody(r.message)
                                    errorMessage.setValue(errorResponse.message)
                                    paymentResult.removeSource(resource)
                                    if (errorResponse.code != null) {
                                        when (errorResponse.code) {
                                            "97" -> {
                                                sharedPrefsRepository.saveMerchantPayRequest(request)
                                                val user: UserData? =
                                                    sharedPrefsRepository.fetchUserData()
                                                if (user != null && user.autoChargeCard != null) {
                                                    // Unlike the PIN path, the choice here depends on
                                                    // the autoCharge argument. The user's autoChargeCard
                                                    // flag only has to be non-null, and a null user or
                                                    // flag shows the dialog.
                                                    if (autoCharge) {
                                                        dialogCode.setValue(insufficientBalanceCodeValue)
                                                    } else {
                                                        transactionAmount.setValue(
                                                            request.transactionAmount
                                                        )
                                                    }
                                                } else {
                                                    dialogCode.setValue(insufficientBalanceCodeValue)
                                                }
                                            }

                                            "99" -> {
                                                // The request is kept so the purchase can be resent
                                                // once the top-up is done.
                                                sharedPrefsRepository.saveMerchantPayRequest(request)
                                                requiresTopUp.setValue(true)
                                            }
                                        }
                                    }
                                }

                                // FAILURE only detaches the source; no error message or dialog is
                                // raised.
                                Status.FAILURE -> paymentResult.removeSource(resource)

                                else -> {}
                            }
                        }
                    })
            }
        }
    }

    /**
     * Publishes the saved request, if any, so the view can show a payment still waiting after an
     * earlier error; with none stored, the previous value is kept.
     */
    fun loadPendingRequest() {
        val request: MerchantPaymentRequest? = sharedPrefsRepository.fetchMerchantPayRequest()
        if (request != null) {
            pendingPaymentRequest.setValue(request)
        }
    }
}
