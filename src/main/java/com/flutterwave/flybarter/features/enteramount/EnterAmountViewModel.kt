/*
 * Drives the enter-amount screen for sending money to, or requesting money from, the person stored
 * in shared preferences as the temporary recipient. setAmountMode records the amount and, in send
 * mode, calls setSendMode, which picks the working currency, publishes the sender's name and
 * wallet balance, then calls updateDisplayAmount. updateDisplayAmount sets the currency symbol and
 * starts a referral check. resolveCountryMismatch fetches rate data into rateData, which
 * calculateConversion turns into a summary message and confirmTransferDetails, and confirmTransfer
 * then emits either those details or an invalid-transfer event. Both network calls report through
 * resultMediator, so their results arrive only while that mediator has an active observer.
 */
package com.flutterwave.flybarter.features.enteramount

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.ConfirmTransferDetails
import com.flutterwave.flybarter.data.model.Me
import com.flutterwave.flybarter.data.model.requests.ReferralResolveRequest
import com.flutterwave.flybarter.data.model.requests.SendRequestMoneyResolveRequest
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.model.responses.PeopleRateData
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * ViewModel behind the enter-amount screen.
 * Holds the send/request state, the conversion summary and the transfer details.
 */
class EnterAmountViewModel(application: Application) : AndroidViewModel(application) {

    val app = application
    /**
     * Created on first use, which happens during construction because the currency and tempPerson
     * initializers below read it.
     */
    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }

    // --- LiveData ---
    val peopleLiveData = MutableLiveData<People>()
    val amountLiveData = MutableLiveData<String?>()
    val requestMoneySelected = MutableLiveData<Boolean>()
    val sendMoneySelected = MutableLiveData<Boolean?>()
    val displayAmount = MutableLiveData<String?>()
    /**
     * Shared by both network calls; each call adds a new source, and LiveData only forwards a
     * source's emissions while the mediator itself is observed.
     */
    val resultMediator = MediatorLiveData<String>()
    val loading = MutableLiveData<Boolean?>()
    val summaryMessage = MutableLiveData<String?>()
    val rateData = MutableLiveData<PeopleRateData>()
    /**
     * Private mode flag, written only by setSendMode and read by updateDisplayAmount and
     * calculateConversion; it is null, and so treated as request mode, until setSendMode runs.
     */
    private val isSendMoney = MutableLiveData<Boolean?>()
    val me = MutableLiveData<Me>()

    // --- Events ---
    val invalidTransferEvent = SingleLiveEvent<Boolean>()
    val confirmTransferEvent = SingleLiveEvent<ConfirmTransferDetails?>()
    val successEvent = SingleLiveEvent<Boolean?>()

    // --- State ---
    private var currency: String? = prefsRepository.fetchUserDefaultCurrency()
    /**
     * Assigned only in calculateConversion; confirmTransfer checks isInitialized before reading
     * it.
     */
    lateinit var confirmTransferDetails: ConfirmTransferDetails
    /**
     * Read once at construction, so a copy saved later by verifyUserNotOnBarter is not seen
     * through this field.
     */
    private val tempPerson = prefsRepository.fetchTempPersonForSendOrReceiveMoney()

    /**
     * Falls back from the person's own country to one derived from their phone number, then to
     * "US"; it is null only when no temporary person is stored.
     */
    val country: String? = tempPerson?.let {
        it.country
            ?: Utils.getCountryFromPhone(app, it.mobileNumber)
            ?: "US"
    }

    val targetCurrency: String?
        get() = country?.let {
            // A Nigerian recipient is paid in USD unless the sender's currency is NGN; any other
            // country uses its own currency. For example, country "NG" with currency "USD" gives
            // "USD".
            if ("NG" == it && currency != "NGN") "USD" else Utils.getCurrencyForCountry(it)
        }

    /**
     * Both modes apply the same rule: a default of NGN becomes USD unless targetCurrency is NGN,
     * and any other default is kept. targetCurrency is computed here from the currency value held
     * before this assignment.
     */
    private fun updateCurrency(isSendMode: Boolean) {
        if (isSendMode) {
            currency = if (prefsRepository.fetchUserDefaultCurrency()
                == "NGN" && targetCurrency != "NGN"
            ) {
                "USD"
            } else {
                prefsRepository.fetchUserDefaultCurrency()
            }
        } else {
            currency = if (prefsRepository.fetchUserDefaultCurrency()
                == "NGN" && targetCurrency != "NGN"
            ) {
                "USD"
            } else {
                prefsRepository.fetchUserDefaultCurrency()
            }
        }
    }

    /**
     * Used by resolveCountryMismatch to drop rate data that is already in the selected wallet's
     * currency.
     */
    private fun selectedWalletCurrency(): String? = prefsRepository.fetchSelectedWalletCurrency()

    private fun verifyUserNotOnBarter() {
        val tempPerson = prefsRepository.fetchTempPersonForSendOrReceiveMoney()
        // Skips the check when there is no recipient or the stored copy is already marked as on
        // Barter.
        if (tempPerson == null || tempPerson.currentlyOnBarter) {
            return
        }

        // Without a mobile number, no request is made and loading is left unchanged.
        val referralResolveRequest = tempPerson.mobileNumber?.let { ReferralResolveRequest(it) }
        if (referralResolveRequest != null) {
            loading.setValue(true)
            viewModelScope.launch {
                val source = networkRepository.referralResolve(
                    referralResolveRequest
                )
                // Runs once for each emission; loading is cleared on any non-null emission,
                // including a status that is neither SUCCESS nor ERROR.
                resultMediator.addSource(source) { response ->
                    if (response != null) {
                        loading.setValue(false)
                        // Detaches the source once a final status arrives so that later emissions
                        // cannot fire successEvent again.
                        if (response.status == Status.SUCCESS || response.status == Status.ERROR) resultMediator.removeSource(source)
                        when (response.status) {
                            Status.SUCCESS -> {
                                val updatedTempPerson =
                                    tempPerson.copy(currentlyOnBarter = true)
                                // Persisting the flag makes the early return above skip any later
                                // call for this person.
                                prefsRepository.saveTempPersonForRequestOrSendMoney(
                                    updatedTempPerson
                                )
                                successEvent.setValue(true)
                            }

                            Status.ERROR -> successEvent.setValue(false)
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun setSendMode(isSendMode: Boolean) {
        // Runs first because the symbol and wallet choice below depend on the updated currency.
        updateCurrency(isSendMode)
        isSendMoney.setValue(isSendMode)

        // Placeholder with empty fields, used when no user data is stored.
        var me = Me("", "", "")
        prefsRepository.fetchUserData()?.let { currentUser ->
            me = Me(
                name = "${currentUser.firstName} ${currentUser.lastName}",
                balance = "",
                avatarUrl = currentUser.avatar
            )
        }

        var selectedWallet: Wallet? = null
        prefsRepository.fetchWallets()?.let { wallets ->
            selectedWallet = wallets.find {
                // Looks for a USD wallet when the default is NGN and the target is not NGN, and an
                // NGN wallet in every other case. For example, a default of "GHS" searches for
                // "NGN".
                it.shortName == (if (prefsRepository.fetchUserDefaultCurrency() == "NGN" && targetCurrency != "NGN") "USD" else "NGN")
            }
            if (selectedWallet == null) {
                // Falls back to the stored selected wallet when no wallet matches, or when no
                // wallet list is stored.
                selectedWallet = prefsRepository.fetchSelectedWallet()
            }
        } ?: run {
            selectedWallet = prefsRepository.fetchSelectedWallet()
        }

        selectedWallet?.let {
            // Balance becomes the wallet symbol plus its formatted available balance; it stays ""
            // if no wallet is found.
            me.balance = Utils.getCurrencySymbol(it.shortName) + Utils.formatMoney(
                it.availableBalance
            )
        }
        this.me.setValue(me)

        // Also starts the referral check, so every setSendMode call may issue a network request.
        updateDisplayAmount()
    }

    fun confirmTransfer() {
        // Details exist only after calculateConversion has built them.
        if (this::confirmTransferDetails.isInitialized) {
            confirmTransferEvent.setValue(confirmTransferDetails)
        } else {
            invalidTransferEvent.setValue(true)
        }
    }

    fun updateDisplayAmount() {
        val symbol =
            Utils.getCurrencySymbol(if (isSendMoney.value == true) targetCurrency else currency)
        displayAmount.setValue(symbol)
        verifyUserNotOnBarter()
    }

    fun setAmountMode(amount: String?, isSendMoneyMode: Boolean) {
        // A null amount changes nothing. Request mode only sets requestMoneySelected, leaving
        // isSendMoney, me and displayAmount untouched.
        if (amount != null) {
            amountLiveData.setValue(amount)
            if (isSendMoneyMode) {
                sendMoneySelected.setValue(true)
                requestMoneySelected.setValue(false)
                setSendMode(true)

                // A stored campaign replaces the displayed person with one built from its image
                // and name.
                prefsRepository.fetchTempCurrentCampaign()?.let { campaign ->
                    val person = People(
                        "https://media.example/images/${campaign.image}",
                        campaign.campaignName,
                        "", "", null
                    )
                    peopleLiveData.setValue(person)
                }
            } else {
                requestMoneySelected.setValue(true)
            }
        }
    }

    fun onDescriptionChanged(text: String?) {
        // Case-insensitive match, so "Please SEND MONEY" qualifies; any other text clears the
        // person.
        if (text != null && (text.lowercase(Locale.getDefault()).contains("send money")
                    || text.lowercase(Locale.getDefault()).contains("request money"))
        ) {
            val tempPerson = prefsRepository.fetchTempPersonForSendOrReceiveMoney()
            if (tempPerson != null) {
                // The derived country is written into the fetched object before it is published,
                // but it is not saved back to preferences here.
                val country = tempPerson.country
                    ?: tempPerson.mobileNumber?.let { Utils.getRegionForNumber(it, app) }
                tempPerson.country = country
                peopleLiveData.setValue(tempPerson)
            } else {
                peopleLiveData.setValue(null)
            }
        } else {
            peopleLiveData.setValue(null)
        }
    }

    fun calculateConversion(amount: String) {
        val isSendMode = isSendMoney.value ?: false
        rateData.value?.let { data ->
            val rate = if (isSendMode) data.amount.toDouble() else data.buyRate.toDouble()
            val oneRate = 1 / rate

            // Non-numeric input is treated as 0.0.
            val amountValue = amount.toDoubleOrNull() ?: 0.0
            // For example, amount "1000" at rate 500 converts to 2.0 before formatting.
            val convertedAmount = AmountFormatter.formatAmount(amountValue / rate)

            // When both currencies match, no summary is set and the details are left as they were.
            if (currency != targetCurrency) {
                try {
                    val sCurrency = Utils.getCurrencySymbol(currency)
                    val dCurrency = Utils.getCurrencySymbol(targetCurrency)
                    val name = if (tempPerson?.firstName.isNullOrEmpty()) {
                        tempPerson?.mobileNumber
                    } else {
                        tempPerson?.firstName
                    }

                    val formattedConvertedAmount = sCurrency + convertedAmount
                    val sRate: String
                    val dRate: String
                    // The rate line puts "1" on the side that is worth more. For rate 500 the line
                    // is source 1 to target 500; for rate 0.25 it is source 4 to target 1. A rate
                    // of exactly 1 takes the else branch.
                    if (oneRate < 1) {
                        sRate = AmountFormatter.formatAmount(rate)
                        dRate = "1"
                    } else {
                        sRate = "1"
                        dRate = AmountFormatter.formatAmount(oneRate)
                    }

                    val action = if (isSendMode) "be debited" else "receive"
                    summaryMessage.setValue("You will $action $formattedConvertedAmount (at $sCurrency$dRate to $dCurrency$sRate)")

                    confirmTransferDetails = ConfirmTransferDetails(
                        tempPerson?.firstName,
                        data.currency,
                        amount,
                        tempPerson?.mobileNumber,
                        sCurrency,
                        convertedAmount,
                        "Rate: $sCurrency$dRate to $dCurrency$sRate",
                        tempPerson?._TempEmail
                    )
                } catch (e: Exception) {
                    // Any failure while building the message is printed and swallowed, so the
                    // previous summary and details remain.
                    e.printStackTrace()
                }
            }
        } ?: run {
            // Without rate data, a send to a contact already added on Barter needs no conversion
            if (isSendMode) {
                // Without rate data, only a send to a contact already added on Barter gets
                // details, with the same currency on both sides, the unconverted amount and an
                // empty rate line.
                if (tempPerson != null && tempPerson._TempContactAddedOnBarter) {
                    confirmTransferDetails = ConfirmTransferDetails(
                        tempPerson.firstName,
                        currency,
                        amount,
                        tempPerson.mobileNumber,
                        currency,
                        amount,
                        "",
                        tempPerson._TempEmail
                    )
                }
            }
        }
    }

    /**
     * Requests rate data only when the stored user's country differs from the recipient's, which
     * also covers one side being null, and the recipient has a mobile number.
     */
    fun resolveCountryMismatch(amount: String) {
        tempPerson?.let { person ->
            val currentUser = prefsRepository.fetchUserData()
            if (currentUser?.country != person.country) {
                val mobileNumber = person.mobileNumber
                if (mobileNumber != null) {
                    loading.setValue(true)
                    viewModelScope.launch {
                        val source = networkRepository.sendRequestMoneyResolve(
                            SendRequestMoneyResolveRequest(
                                mobileNumber, amount, country
                            )
                        )
                        resultMediator.addSource(source) { resource ->
                            if (resource != null) {
                                loading.setValue(false)
                                when (resource.status) {
                                    Status.SUCCESS -> {
                                        resource.data?.data?.let { resultData ->
                                            if (resultData.currency != selectedWalletCurrency()) {
                                                // This is the rateData that calculateConversion
                                                // reads, so a conversion needs this request to have
                                                // succeeded first.
                                                rateData.setValue(resultData)
                                            }
                                        }
                                    }

                                    // The error text is taken from the response body and can be
                                    // null.
                                    Status.ERROR -> summaryMessage.setValue(resource.data?.message)

                                    else -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
