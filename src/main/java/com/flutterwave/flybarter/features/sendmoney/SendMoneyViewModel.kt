/*
 * Drives the send-money flow: a chosen recipient is cached in shared preferences, then an amount
 * is turned into a SendMoneyBody that is cached as well, and either confirmation navigation or a
 * transaction-PIN check follows. sendMoneyWithPin or sendWithAutoCharge later reads the cached
 * body back, posts it through NetworkRepository and routes the outcome into LiveData fields the UI
 * observes. On success the cached body is cleared, while verification and insufficient-balance
 * errors save it again so the flow can resume. Resolving an identifier to a display name runs
 * separately from sending.
 */
package com.flutterwave.flybarter.features.sendmoney

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.PeopleResolveRequest
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyBarter
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Countries
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.insufficientBalanceCode
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class SendMoneyViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Holds the chosen person, then the barterUser flag, then the onBarter flag; null means
     * nothing is selected.
     */
    val personSelection = MutableLiveData<Triple<People, Boolean, Boolean>?>()
    val pinMissing = MutableLiveData<Boolean>()
    val transactionPinRequired = MutableLiveData<Boolean>()
    val sendingMoney = MutableLiveData<Boolean>()
    /**
     * Each send call adds the repository's LiveData as a source, and only successful responses are
     * written here.
     */
    val sendMoneyResult = MediatorLiveData<GenericResponse?>()
    val barterUnavailableEvent = SingleLiveEvent<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val barterContacts = MutableLiveData<List<People>?>()
    val navigateToConfirm = SingleLiveEvent<Boolean>()
    /**
     * Holds the resolved full name (null for error code "100"), the identifier that was queried
     * and the resolveError flag passed in.
     */
    val resolvedUserName = MediatorLiveData<Triple<String?, String, Boolean>?>()
    val resolving = MutableLiveData<Boolean>()
    val resolveErrorFlag = MutableLiveData<Boolean>()
    /**
     * Emits a one-key map, either "unverification" or "insufficient", which tells the UI which
     * follow-up step applies.
     */
    val verificationEvent = SingleLiveEvent<Map<String, Boolean>?>()

    /**
     * Both repositories are lazy, so referring to sharedPrefs, declared below, works: this lambda
     * runs only on first access, after construction.
     */
    val networkRepo by lazy {
        NetworkRepository(sharedPrefs)
    }
    val sharedPrefs by lazy {
        SharedPrefsRepository(app.applicationContext)
    }
    /**
     * getApplication casts to FlyBarterApp, so the running Application must be that type for
     * tracking to work.
     */
    val mixpanel by lazy {
        val mixpanelInstance =
            MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN)
        EventTracker(
            mixpanelInstance,
            getApplication<FlyBarterApp>()
        )
    }

    val app = app

    /**
     * Also resets the PIN prompt so a later selection starts from a clean state.
     */
    fun clearPersonSelection() {
        personSelection.value = null
        transactionPinRequired.value = false
    }

    /**
     * RESULT_OK resends without auto-charge and 1111 resends with it; any other code does nothing.
     * Both paths read the cached body.
     */
    fun onActivityResult(resultCode: Int) {
        when(resultCode) {
            Activity.RESULT_OK -> sendWithAutoCharge(false)
            1111 -> sendWithAutoCharge(true)
        }
    }

    /**
     * A null onBarter aborts before any tracking or caching. Otherwise the person is cached before
     * the availability check, so prepareSendMoney can read it even when barterUnavailableEvent
     * fires instead of a selection.
     */
    fun selectPerson(
        person: People,
        onBarter: Boolean?,
        barterUser: Boolean = true,
        requestFlow: Boolean = false,
        checkUnavailable: Boolean = false
    ) {
        if (onBarter == null) return

        if (onBarter) {
            mixpanel.trackExistsOnBarter(barterUser)
        } else {
            mixpanel.trackRequestRecipientSelected()
        }

        sharedPrefs.saveTempPersonForRequestOrSendMoney(person)

        // Blocks only when checkUnavailable is true and the stored user's country appears in
        // UNAVAILABLES_SEND_MONEY.
        val unavailableAndCheck =
            Countries.UNAVAILABLES_SEND_MONEY.contains(sharedPrefs.fetchUserData()?.country) && checkUnavailable
        if (unavailableAndCheck) {
            barterUnavailableEvent.value = true

        } else {
            personSelection.value = Triple(person, barterUser, onBarter)
        }
    }

    /**
     * Needs prepareSendMoney to have cached a body first; with no PIN or no cached body it returns
     * without touching sendingMoney.
     */
    fun sendMoneyWithPin(pin: String?) {
        if (pin == null) return
        val model = sharedPrefs.fetchTempSendMoneyBody()?.apply { transactionPin = pin }
        if (model == null) return

        sendingMoney.value = true
        viewModelScope.launch {
            // The observer ignores null emissions and clears sendingMoney on each non-null one
            // before branching on status.
            sendMoneyResult.addSource(networkRepo.sendMoney(model)) { wrapper ->
                if (wrapper == null) return@addSource
                sendingMoney.value = false
                when (wrapper.status) {
                    Status.SUCCESS -> wrapper.data?.let {
                        mixpanel.trackSendMoneyToBarterUser(true, it, model)
                        sharedPrefs.saveTempSendMoneyBody(null)
                        sendMoneyResult.value = it
                    }
                    Status.ERROR -> {
                        val message = Utils.helpers.parseErrorBody(wrapper.message)
                        errorMessage.value = message.message
                        // For verification codes and for insufficient balance, the body and its
                        // amount are saved again so the send can be retried after the user acts.
                        when (message.code) {
                            codeCText,
                            codeD,
                            codeE -> {
                                sharedPrefs.saveTempSendMoneyBody(model)
                                sharedPrefs.saveTempInsufficentTxAmount(model.transactionAmount)
                                verificationEvent.value = mapOf("unverification" to true)
                            }
                            insufficientBalanceCode -> {
                                // Insufficient balance is only surfaced as an event for NGN debits
                                // or for users outside NG; for example, an NG user debiting USD
                                // gets only the error message.
                                if (model.debitCurrency == "NGN" || sharedPrefs.fetchUserData()?.country != "NG") {
                                    sharedPrefs.saveTempSendMoneyBody(model)
                                    sharedPrefs.saveTempInsufficentTxAmount(model.transactionAmount)
                                    verificationEvent.value = mapOf("insufficient" to true)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when no user data is stored, so neither flag changes.
     */
    fun checkTransactionPin() {
        sharedPrefs.fetchUserData()?.let {
            // An empty stored user list counts as no PIN.
            if (it.user.firstOrNull()?.transactionPin == null) {
                pinMissing.value = true
            } else {
                transactionPinRequired.value = true
            }
        }
    }

    /**
     * resolveError is echoed back in the result Triple, so the caller can tell which request a
     * result belongs to.
     */
    fun resolveIdentifier(identifier: String, resolveError: Boolean = false) {
        resolving.value = true
        resolveErrorFlag.value = resolveError
        viewModelScope.launch {
            resolvedUserName.addSource(
                networkRepo.checkBarterUserResolve(PeopleResolveRequest(identifier))
            ) {
                if (it == null) return@addSource
                resolving.value = false
                resolveErrorFlag.value = false //resetting
                when (it.status) {
                    Status.SUCCESS -> it.data?.let { data ->
                        resolvedUserName.value =
                            Triple("${data.data?.firstName} ${data.data?.lastName}", identifier, resolveError)
                    }
                    Status.ERROR -> {
                        // Only error code "100" publishes a null name; other errors just end the
                        // loading state.
                        if (Utils.helpers.parseErrorBody(it.message).code == "100") {
                            resolvedUserName.value = Triple(null, identifier, resolveError)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Writes autoCharge onto the cached body before sending; with no cached body nothing happens
     * and sendingMoney stays unchanged.
     */
    fun sendWithAutoCharge(autoCharge: Boolean = false) {
        val model = sharedPrefs.fetchTempSendMoneyBody()
        model?.autoCharge = autoCharge
        model?.let {
            sendingMoney.value = true
            viewModelScope.launch {
                sendMoneyResult.addSource(networkRepo.sendMoney(model)) { wrapper ->
                    if (wrapper == null) return@addSource
                    sendingMoney.value = false
                    when (wrapper.status) {
                        Status.SUCCESS -> wrapper.data?.let {
                            mixpanel.trackSendMoneyToBarterUser(true, it, model)
                            sharedPrefs.saveTempSendMoneyBody(null)
                            // Copies autoCharge onto the response before publishing, so only
                            // auto-charged sends carry the settings-dialog flag.
                            it.showChangeNoAuthSettingsDialog = autoCharge
                            sendMoneyResult.value = it
                        }
                        Status.ERROR -> {
                            val error = Utils.helpers.parseErrorBody(wrapper.message)
                            // Auto-charge failures show a fixed message instead of the server's
                            // text.
                            errorMessage.value =
                                if (autoCharge) "Unable to charge saved cards" else error.message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Uses the recipient's country, or one derived from their phone number. An NG recipient gets
     * USD unless the user's default currency is NGN: country NG with default GHS gives USD, while
     * country GH gives getCurrencyForCountry("GH").
     */
    private fun currencyFor(people: People): String {
        val country = people.country ?: Utils.helpers.getCountryFromPhone(app, people.mobileNumber)
        return if (country == "NG" && sharedPrefs.fetchUserDefaultCurrency() != "NGN")
            "USD"
        else
            Utils.helpers.getCurrencyForCountry(country)
    }

    /**
     * Picks the debit currency: NG users sending anything other than NGN debit USD, and everyone
     * else debits their default currency, which may be null.
     */
    private fun resolveCurrency(currency: String): String? {
        return if (sharedPrefs.fetchUserData()?.country == "NG" && currency !="NGN")
            "USD"
        else sharedPrefs.fetchUserDefaultCurrency()
    }

    fun prepareSendMoney(
        amount: String?,
        narration: String?,
        purpose: String?,
        isBarter: Boolean,
        toConfirm: String? = null,
        reference: String? = null,
        currencyOverride: String? = null
    ) {
        // Missing or unparseable amounts return silently; only a parsed amount that is not
        // positive sets an error message.
        if (amount == null) return
        val parsedAmount = amount.toDoubleOrNull() ?: return
        // rejects zero, negative and NaN amounts
        if (!(parsedAmount > 0)) {
            errorMessage.value = "Enter a valid amount"
            return
        }
        // Requires selectPerson to have cached a recipient, otherwise nothing is built.
        val person = sharedPrefs.fetchTempPersonForSendOrReceiveMoney() ?: return
        val currency = currencyOverride ?: currencyFor(person)
        // The two bodies differ in the type string and in where the recipient goes: the positional
        // barter slot here, the nonBarter argument below, where the name is also trimmed.
        val model: SendMoneyBody = if (isBarter) {
            SendMoneyBody(
                currency,
                amount,
                narration,
                "",
                SendMoneyBodyBarter(
                    person.mobileNumber,
                    "${person.firstName} ${person.lastName}"
                ),
                "barter",
                null,
                purpose,
                referenceNumber = reference,
                _TempRecipientCurrency = currency,
                debitCurrency = resolveCurrency(currency)
            )

        } else {
            SendMoneyBody(
                currency,
                amount,
                narration,
                "",
                null,
                "nonbarter",
                null,
                purpose,
                nonBarter = SendMoneyBodyBarter(
                    person.mobileNumber,
                    "${person.firstName} ${person.lastName}".trim()
                ),
                referenceNumber = reference,
                _TempRecipientCurrency = currency,
                debitCurrency = resolveCurrency(currency)
            )
        }

        sharedPrefs.saveTempSendMoneyBody(model) //temp caching for pin checking

        // Only whether toConfirm is non-null matters: any value skips the PIN check and navigates
        // to confirmation.
        if (toConfirm != null) {
            navigateToConfirm.value = true //navigate to confirm
        } else {
            checkTransactionPin()
        }
    }

    /**
     * Persists the list before publishing it, so observers and later reads from preferences agree.
     */
    fun saveBarterContacts(people: List<People>) {
        sharedPrefs.saveBarterContacts(people)
        barterContacts.value = people
    }

}
