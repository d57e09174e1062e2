/*
 * Backs the bank-transfer screen by reading the saved login response and user profile from
 * SharedPrefsRepository. It publishes them as LiveData state, or as SingleLiveEvent values for
 * one-shot signals. The repositories and the Mixpanel-backed tracker are created lazily on first
 * access. bankDetails, loanAvailable, nonNigerianUser and supportedCurrencyEvent stay empty until
 * loadUserData runs. The abroad flow goes through checkAbroadEligibility, which sends US users to
 * usOnlyEvent and everyone else to postAbroadTransferData.
 */
package com.flutterwave.flybarter.banktransfer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI

class BankTransferViewModel(val app: Application): AndroidViewModel(app) {
    val prefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val analyticsTracker: EventTracker by lazy {
        EventTracker(
            MixpanelAPI.getInstance(app.applicationContext, Constant.MIXPANEL_TOKEN),
            getApplication<Application>() as FlyBarterApp
        )
    }
    private val networkRepository: NetworkRepository by lazy { NetworkRepository(prefsRepository) }
    val accountDetails = SingleLiveEvent<String>()
    val enabledEvent = SingleLiveEvent<Boolean>()
    private val mutableBankDetails = MutableLiveData<Pair<String, String>>()
    val bankDetails: LiveData<Pair<String, String>>
        get() = mutableBankDetails
    private  val  mutableAmbassadorFlag = MutableLiveData<Boolean>()
    val ambassadorFlag:LiveData<Boolean>
    get() = mutableAmbassadorFlag
    private  val  mutableNonNigerianUser = MutableLiveData<Boolean>()
    val nonNigerianUser:LiveData<Boolean>
    get() = mutableNonNigerianUser
    private val mutableLoanAvailable = MutableLiveData<Boolean>()
    val loanAvailable:LiveData<Boolean>
    get() = mutableLoanAvailable

    val abroadTransferData = SingleLiveEvent<SendAbroadTransferData>()
    val usOnlyEvent = SingleLiveEvent<Unit>()
    val supportedCurrencyEvent = SingleLiveEvent<Boolean>()
    val ambassadorEvent = SingleLiveEvent<Boolean>()

    /**
     * Emits nothing when there is no saved login or its country is null, so observers then get no
     * event at all. Otherwise it emits the currency mapped from the country, with transfer type 6.
     */
    private fun postAbroadTransferData() {
        val user = prefsRepository.fetchLoginResponse()
        if (user != null) {
            user.data?.country?.let {
                abroadTransferData.value = SendAbroadTransferData(
                    Utils.helpers.getCurrencyForCountry(
                        it
                    ),
                    transferType = 6,
                )
            }
        }
    }

    fun trackBankTransferClicked() {
        analyticsTracker.trackEvent("sendmoney-banktransfer-clicked")
    }

    fun buildAccountDetails() {
        val user = prefsRepository.fetchLoginResponse()

        if (user != null) {
            // A Kotlin string template prints a null value as the text "null", so missing name,
            // bank or account fields show up that way in the three-line text.
            accountDetails.value = "${user.data?.firstName} ${user.data?.lastName}\n${user.bankName}\n${user.nuban}"
        }
    }

    fun loadUserData() {
        prefsRepository.apply {
            val response = fetchLoginResponse()
            if(response != null){
                // A missing bank name or NUBAN becomes an empty string, and a missing ambassador
                // flag becomes false.
                mutableBankDetails.value = Pair(response.bankName ?: "", response.nuban ?: "")
                ambassadorEvent.value = response.isAnAmbassador ?: false
            }
            fetchUserData()
            mutableLoanAvailable.value = showLoanFromMigosForUser()
            // This is true whenever country is not "NG", including when the profile or its country
            // is null.
            mutableNonNigerianUser.value = (fetchUserData()?.country != "NG")
            // This is true only when the currency mapped from the profile country is GBP, USD or
            // EUR. For example, a country that maps to "EUR" gives true.
            supportedCurrencyEvent.value = (Utils.helpers.getCurrencyForCountry(
                fetchUserData()?.country
            ) in listOf("GBP", "USD", "EUR"))
        }
    }

    fun startAbroadTransfer() {
        // Unlike checkAbroadEligibility, this goes straight to the transfer data without the US
        // check.
        postAbroadTransferData()
    }

    fun checkAbroadEligibility() {
        val userProfile = prefsRepository.fetchUserData()
        // A null profile is not equal to "US", so it takes the else branch and falls through to
        // postAbroadTransferData.
        if (userProfile?.country == "US") {
            usOnlyEvent.value = Unit
        } else {
            postAbroadTransferData()
        }
    }
}
