/*
 * Backs the add-bank screen by reading the stored currency or user data from shared preferences,
 * calling the network repository inside viewModelScope, and publishing the results as LiveData.
 * Each flow attaches the LiveData the repository returns as a source of a MediatorLiveData. It
 * then maps each emission's Status onto a result value and a loading flag. Fetching banks,
 * resolving an account number and saving a bank are separate calls, and each call adds a fresh
 * source to the same mediator.
 */
package com.flutterwave.flybarter.features.addbank

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.data.model.requests.AddBankRequest
import com.flutterwave.flybarter.data.model.responses.AccountResolveResponse
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.BankResponse
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.launch

class AddBankViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Spinner flag shared by the bank fetch and the save flow; account resolution uses
     * accountLoading instead.
     */
    var loading : MutableLiveData<Boolean> = MutableLiveData()
    val loginResponse : MediatorLiveData<LoginResponse> = MediatorLiveData()
    var bankResponse : MediatorLiveData<BankResponse> = MediatorLiveData()
    var accountLoading : MediatorLiveData<Boolean> = MediatorLiveData()
    var accountResolution : MediatorLiveData<AccountResolveResponse> = MediatorLiveData()
    val addBankSuccess : MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Both repositories are lazy, so their declaration order does not matter: the first access
     * comes after construction.
     */
    private val networkRepository: NetworkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }
    private val sharedPrefsRepository : SharedPrefsRepository by lazy {
        SharedPrefsRepository(
            app.applicationContext
        )
    }

    init {
        val avatarColors = listOf(
            "#ff5252",
            "#f06292",
            "#4a148c",
            "#512da8",
            "#3f51b5",
            "#1976d2",
            "#00695c",
            "#2e7d32",
            "#ff8f00",
            "#6d4c41",
            "#607d8b"
        )

        // Replaces the instance created by the field initializer before anything can observe it.
        loading = MutableLiveData()

        val mixpanel: EventTracker by lazy {
            EventTracker(
                MixpanelAPI.getInstance(
                    app.applicationContext,
                    Constant.MIXPANEL_TOKEN
                ),
                getApplication<Application>() as FlyBarterApp
            )
        }

    }

    /**
     * Does nothing when no default currency is stored. The show flag both sets the spinner and is
     * copied onto the published response.
     */
    fun fetchBanks(show: Boolean) {
        val countryData = sharedPrefsRepository.fetchUserDefaultCurrency()
        countryData?.let {
            loading.value = show
            viewModelScope.launch {
                // The country code is the first two characters of the currency, so "NGN" is sent
                // as "NG"; a currency shorter than two characters would throw here.
                val banks = networkRepository.fetchBanks(it.substring(0..1))
                bankResponse.addSource(banks){
                    it?.let {
                        // Any non-null emission clears the spinner, whatever its status.
                        loading.value = false
                        when(it.status){
                            Status.SUCCESS -> {
                                it.data?.let {
                                    it.show = show
                                    // Banks are sorted by name before being published.
                                    it.banks = it.banks.sortedBy { bank -> bank.name }
                                    bankResponse.value = it
                                }
                            }
                            Status.ERROR -> {
                                // Null tells observers the fetch failed; emissions with other
                                // statuses are ignored.
                                bankResponse.value = null
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the bank code and account number plus the stored currency. The
     * currency's first two characters serve as the country, and the last two fields are empty.
     */
    fun resolveAccount(accNo: String, code: String) {
        val countryData = sharedPrefsRepository.fetchUserDefaultCurrency()
        countryData?.let {
            accountLoading.value = true
            viewModelScope.launch {
                val accountDetails = networkRepository.resolveAccount(
                    AccountResolveRequest(
                        code,
                        accNo,
                        it,
                        it.substring(0..1),
                        "",
                        ""
                    )
                )
                accountResolution.addSource(accountDetails){
                    it?.let {
                        when(it.status){
                            // A success publishes the resolved account but does not clear
                            // accountLoading; only ERROR and FAILURE reset it here.
                            Status.SUCCESS -> {
                                it.data?.let {
                                    accountResolution.value = it
                                }
                            }
                            Status.ERROR -> {
                                accountLoading.value = false
                                // Publishing null lets the observer tell a failed lookup apart
                                // from a pending one.
                                accountResolution.value = null
                            }
                            Status.FAILURE -> accountLoading.value = false
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no user data is stored. The account type is lower-cased and the country
     * comes from the stored user data.
     */
    fun saveAddBank(name: String, type: String, bank: Bank, account: String) {
        val userInfo = sharedPrefsRepository.fetchUserData()
        userInfo?.let {
            val request = AddBankRequest(
                    name,
                    account,
                    type.toLowerCase(),
                    bank.code,
                    it.country
                )
            // The request is persisted before the network call is started.
            sharedPrefsRepository.saveAddBankRequest(request)
            // Success is posted only when user data exists, the request was saved and
            // profile/account/add accepted it.
            loading.value = true
            viewModelScope.launch {
                addBankSuccess.addSource(networkRepository.addBank(request)) { result ->
                    result ?: return@addSource
                    loading.value = false
                    // A non-success status clears the spinner but leaves addBankSuccess unchanged,
                    // so observers see no new value.
                    if (result.status == Status.SUCCESS) addBankSuccess.value = true
                }
            }
        }
    }
}
