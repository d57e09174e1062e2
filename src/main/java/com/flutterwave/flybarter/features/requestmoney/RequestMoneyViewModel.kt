/*
 * Holds the state for requesting money: it builds a shareable payment link and sends a request to
 * a chosen person through the network repository. Results reach the UI only through LiveData
 * fields: shareLink and customizeEvent serve the link screen, and the loading, toast, error and
 * verification fields serve the request flow. selectPerson stores the person in shared preferences
 * and sendRequest reads it back, so a person must be selected first. When the server answers with
 * error code 99, the request body is saved and requiresVerification is raised so that
 * resendStoredRequest can replay it.
 */
package com.flutterwave.flybarter.features.requestmoney

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.RequestMoneyData
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.RequestMoneyBody
import com.flutterwave.flybarter.data.model.responses.People
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.launch

class RequestMoneyViewModel(val app: Application) : AndroidViewModel(app) {

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }

    val mixpanelTracker by lazy {
        val mixpanel = MixpanelAPI.getInstance(
            app.applicationContext,
            Constant.MIXPANEL_TOKEN
        )
        EventTracker(mixpanel, getApplication<Application>() as FlyBarterApp)
    }

    private val phoneUtil by lazy { PhoneNumberUtil.createInstance(app.applicationContext) }

    /**
     * Set from the launching intent and compared with DEFAULT_TYPE to choose USD over the user's
     * stored default currency.
     */
    private var requestType: String? = null

    val networkRepository by lazy { NetworkRepository(prefsRepository) }

    val personSelection = MutableLiveData<Pair<People, Boolean>?>()
    val isSubmitting = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    /**
     * A mediator because each send adds the repository's response LiveData as a source; those
     * sources are observed only while toastMessage itself has an active observer.
     */
    val toastMessage = MediatorLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val shareLink = MutableLiveData<String>()
    val customizeEvent = SingleLiveEvent<RequestMoneyData>()
    val avatarUrl = MutableLiveData<String>()
    val userInitials = MutableLiveData<String>()
    val requiresVerification = MutableLiveData<Boolean>()

    /**
     * Builds the prefill for the amount screen; for DEFAULT_TYPE the currency is fixed to USD,
     * matching the currency parameter that buildShareLink adds.
     */
    fun emitCustomizeAmount() {
        customizeEvent.value = RequestMoneyData(
            "Share my link",
            true,
            "What is this link for?",
            if (requestType == DEFAULT_TYPE)
                "USD"
            else
                prefsRepository.fetchUserDefaultCurrency()
        )
    }

    fun setRequestType(type: String?) {
        requestType = type
        // Clears any earlier selection, so a new request type starts with no person chosen.
        personSelection.value = null
    }

    fun selectPerson(person: People, isSelected: Boolean) {
        // Saved before the LiveData update so that sendRequest can later read the same person from
        // preferences.
        prefsRepository.saveTempPersonForRequestOrSendMoney(person)
        personSelection.value = person to isSelected
    }

    fun loadUserAvatar() {
        val loginResponse = prefsRepository.fetchLoginResponse()
        // Nothing is emitted when no login response or data is stored; otherwise exactly one of
        // avatarUrl or userInitials is set.
        loginResponse?.data?.run {
            if (!avatar.isNullOrEmpty()) {
                avatarUrl.value = avatar.toString()
            } else {
                // Takes the first character of each name; for example, names beginning with A and
                // B give AB.
                userInitials.value = "${firstName.first()}${lastName.first()}"
            }
        }
    }

    /**
     * Builds the link from the stored username as one path segment, optional amount and trimmed
     * note parameters, and a currency parameter for DEFAULT_TYPE. For example, amount 50, note "
     * rent " and DEFAULT_TYPE give the username path with the query amount=50&d=rent&currency=USD.
     * With updateShareLink false it only returns the string, as used for the on-screen text.
     */
    fun buildShareLink(
        updateShareLink: Boolean = false,
        amount: String? = null,
        note: String? = null): String {

        val myLink = Uri.Builder().apply {
            scheme("https")
            authority("paylink.example")
            val user = prefsRepository.fetchLoginResponse()
            appendPath(user?.username)
            if (!amount.isNullOrEmpty()) {
                appendQueryParameter("amount", amount)
            }
            if (!note.isNullOrEmpty()) {
                appendQueryParameter("d", note.trim())
            }

            if (requestType == DEFAULT_TYPE) {
                appendQueryParameter("currency", "USD")
            }
        }.build().toString()

        if (updateShareLink) {
            shareLink.value = myLink
        }
        return myLink
    }

    fun sendRequest(amount: String?, note: String?, isInstant: Boolean, reference: String? = null) {
        // A null or unparseable amount returns silently with no message; only a parsed value that
        // is not above zero, such as 0 or -5, reports an error.
        val amountDouble = amount?.toDoubleOrNull() ?: return
        if (!(amountDouble > 0)) {
            errorMessage.value = "Enter a valid amount"
            return
        }

        // Nothing happens if selectPerson has not saved a person.
        val person = prefsRepository.fetchTempPersonForSendOrReceiveMoney() ?: return
        // an e-mail address may be stored in the mobile number field
        val isEmail = Utils.helpers.isValidEmail(person.mobileNumber)
        // The stored contact is passed as the first argument when it is not an e-mail and as the
        // fourth when it is, with the other left null.
        val requestBody = RequestMoneyBody(
            if (isEmail) {
                null
            } else {
                person.mobileNumber
            },
            note,
            amount,
            if (isEmail) {
                person.mobileNumber
            } else {
                null
            },
            isInstant,
            person.firstName,
            person.lastName,
            person.country,
            reference
        )
        // Set back to false on every non-null response value, whatever its status.
        isLoading.value = true

        viewModelScope.launch {
            val response = networkRepository.requestMoney(requestBody)
            // The callback runs only while toastMessage is observed, and null emissions are
            // ignored.
            toastMessage.addSource(response) {
                it ?: return@addSource
                isLoading.value = false
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.run {
                            val firstName = person.firstName ?: ""
                            val lastName = person.lastName ?: ""
                            // Falls back to the contact value when both names are missing or
                            // empty.
                            if (firstName == "" && lastName == "") {
                                toastMessage.value = "Your request was successfully sent to ${person.mobileNumber}"
                            } else {
                                toastMessage.value = "Your request was successfully sent to $firstName $lastName"
                            }
                            mixpanelTracker.trackRequestMoney(amount)
                        }
                    }
                    Status.ERROR -> {
                        val errorBody = Utils.helpers.parseErrorBody(it.message)
                        errorMessage.value = errorBody.message
                        mixpanelTracker.trackRequestFailed(amount)
                        // keep the request so it can be resent once verification is done
                        if (errorBody.code == "99") {
                            prefsRepository.saveTempRequestMoneyBody(requestBody)
                            requiresVerification.value = true
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun resendStoredRequest() {
        // Replays the body saved on an error code 99; nothing happens when none is stored.
        val requestBody = prefsRepository.fetchTempRequestMoneyBody()
        requestBody?.run {
            isLoading.value = true
            viewModelScope.launch {
                val response = networkRepository.requestMoney(this@run)
                toastMessage.addSource(response) {
                    it ?: return@addSource
                    isLoading.value = false

                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.run {
                                toastMessage.value =
                                    "Your request was successfully sent to ${requestBody.firstName} ${requestBody.lastName}"

                                // A resend does not track the amount, so an empty string is
                                // recorded.
                                mixpanelTracker.trackRequestMoney("")
                            }
                        }

                        Status.ERROR -> {
                            val errorBody = Utils.helpers.parseErrorBody(it.message)
                            errorMessage.value = errorBody.message
                            mixpanelTracker.trackRequestFailed("")
                            // Another code 99 saves the same body again and raises verification
                            // once more.
                            if (errorBody.code == "99") {
                                prefsRepository.saveTempRequestMoneyBody(requestBody)
                                requiresVerification.value = true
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
