/*
 * Builds a pending send-money request for an NFC payment, either to a band from typed-in details
 * or to a barter account from an earlier NFC id lookup. Each request is saved to shared
 * preferences rather than sent, and then the PIN flags tell the screen whether a transaction PIN
 * must be set up first. resolveNfcId has to succeed before sendToBarter can do anything, because
 * it saves the lookup response that sendToBarter reads back. Network results arrive as LiveData
 * and are fed into resolvedName through a MediatorLiveData.
 */
package com.flutterwave.flybarter.features.nfc.fund

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyBarter
import com.flutterwave.flybarter.data.model.requests.SendMoneyToBand
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class FundNfcViewModel(app: Application) : AndroidViewModel(app) {

    val prefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    /**
     * The network repository is built on the same preferences repository instance.
     */
    val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }

    /**
     * Holds the resolved full name and whether the lookup returned user data; it is (null, false)
     * when a successful response carried no data.
     */
    val resolvedName = MediatorLiveData<Pair<String?, Boolean>>()
    /**
     * Remembers which lookup LiveData is attached, so a new lookup can detach the old one;
     * otherwise earlier lookups would keep writing into resolvedName.
     */
    private var resolveSource: LiveData<*>? = null
    val loading = MutableLiveData<Boolean>()
    val needsPinSetup = MutableLiveData<Boolean>()
    val hasPin = MutableLiveData<Boolean>()
    val statusMessage = MutableLiveData<String>()
    val currency = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    fun sendToBand(
        bandId: String,
        amount: String,
        fullName: String,
        email: String,
        phoneNo: String,
        country: String
    ) {
        // Splits on spaces and keeps only the first two non-empty pieces: "Ada King Lovelace" gives
        // firstname Ada and surname King.
        val names = fullName.split(" ").filter { it.isNotEmpty() };

        // A single word such as "Ada" sets the error and returns before anything is saved.
        if (names.size < 2){
            errorMessage.value = "Please input firstname and second name";
            return;
        }

        val firstname = names[0];
        val surname = names[1];

        val sendMoneyBody = SendMoneyBody(
            null,
            amount,
            "Nfc payment",
            "",
            null,
            "band",
            null,
            null,
            null,
            SendMoneyToBand(
                bandId,
                amount,
                mobileNumber = phoneNo,
                emailAddress = email,
                firstName = firstname,
                lastname = surname,
                country = country
            )
        )
        // The body is only stored here; the visible outcome of this call is the PIN flag set
        // below.
        prefsRepository.saveTempSendMoneyBody(sendMoneyBody)

        val userData = prefsRepository.fetchUserData()

        // If no user data is stored, neither flag changes, so the screen gets no signal.
        userData?.let {
            // An empty stored user list counts as no PIN.
            if (it.user.firstOrNull()?.transactionPin == null) {
                needsPinSetup.value = true
            } else {
                hasPin.value = true
            }
        }
    }

    fun sendToBarter(
        amount: String
    ) {

        val resolveNfcIdResponse = prefsRepository.fetchTempResolvedNfcIdReponse()

        // Nothing happens when no lookup response is stored or its data is null, for example after
        // a failed or empty resolveNfcId.
        if (resolveNfcIdResponse != null) {
            resolveNfcIdResponse.data?.let {
                // Barter details go in the fifth argument, where the band request passes null, and
                // the customer name is first and last name joined by a space.
                val sendMoneyBody = SendMoneyBody(
                    null,
                    amount,
                    "Nfc payment",
                    "",
                    SendMoneyBodyBarter(
                        mobileNumber = it.mobileNumber,
                        customerName = "${it.firstName} ${it.lastName}"
                    ),
                    "barter",
                    null,
                    null
                )
                prefsRepository.saveTempSendMoneyBody(sendMoneyBody)

                val userData = prefsRepository.fetchUserData()

                userData?.let {
                    if (it.user.firstOrNull()?.transactionPin == null) {
                        needsPinSetup.value = true
                    } else {
                        hasPin.value = true
                    }
                }
            }
        }
    }

    fun resolveNfcId(id: String) {
        // The flag is raised before the coroutine starts and is cleared by the first non-null
        // resource, whatever its status.
        loading.value = true
        viewModelScope.launch {
            val source = networkRepository.resolveNfcId(id)
            resolveSource?.let { resolvedName.removeSource(it) }
            resolveSource = source
            resolvedName.addSource(source) { resource ->
                if (resource != null) {
                    loading.value = false
                    when (resource.status) {
                        Status.SUCCESS -> {
                            val resolveNfcIdResponse = resource.data
                            resolveNfcIdResponse?.let {
                                // The response is saved before its data is checked, so a response
                                // without data is first stored and then cleared below.
                                prefsRepository.saveTempResolvedNfcIdResponse(it)
                                val userData = resolveNfcIdResponse.data

                                userData?.let { data ->
                                    statusMessage.value = "Click continue again to proceed"
                                    resolvedName.value =
                                        Pair("${data.firstName} ${data.lastName}", true)

                                } ?: run {
                                    // Clearing the saved response keeps sendToBarter from building
                                    // a request for a lookup that found no user.
                                    prefsRepository.saveTempResolvedNfcIdResponse(null)
                                    resolvedName.value = Pair(null, false)
                                }

                            }
                        }
                        Status.ERROR -> {
                            // The server's error body is parsed to get a readable message for the
                            // screen.
                            statusMessage.value = Utils.helpers.parseErrorBody(resource.message).message
                        }
                        Status.FAILURE -> loading.value = false
                        Status.LOADING -> {
                        }
                    }
                }
            }
        }
    }

    fun loadSelectedCurrency() {
        // Maps the stored wallet currency to its display symbol.
        currency.value =
            Utils.getCurrencySymbol(prefsRepository.fetchSelectedWalletCurrency()).toString()
    }
}
