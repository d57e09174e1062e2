/*
 * Backs a screen that lists the user's Plaid-linked US bank accounts, deletes one, and reads the
 * stored user id. Network results come back as LiveData that is bridged into resultLiveData with
 * addSource, and outcomes reach the UI through linkedAccounts, messageEvent and loadingEvent.
 * After a successful delete, fetchLinkedAccounts runs. It first shows the list cached in shared
 * preferences, then replaces that list with the server copy and caches it again.
 */
package com.flutterwave.flybarter.features.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.PlaidUSAccount
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class WithdrawAmountToUSBankViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Both repositories are created on first use, so this one may refer to sharedPrefsRepository
     * even though it is declared below. The first network access also creates the prefs
     * repository.
     */
    private val networkRepositoryLazy = lazy {
        NetworkRepository(sharedPrefsRepository)
    }
    private val sharedPrefsRepositoryLazy = lazy {
        SharedPrefsRepository(app)
    }

    /**
     * A MediatorLiveData only observes its sources while it has an active observer, so the delete
     * and fetch callbacks below run only while the screen observes resultLiveData.
     */
    val resultLiveData = MediatorLiveData<Unit>()
    val linkedAccounts = MutableLiveData<List<PlaidUSAccount>>()
    val messageEvent = SingleLiveEvent<String>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val userIdEvent = SingleLiveEvent<String>()

    val networkRepository
        get() = networkRepositoryLazy.value

    val sharedPrefsRepository
        get() = sharedPrefsRepositoryLazy.value

    /**
     * loadingEvent is set to false when the delete fails, or when the refetch in
     * fetchLinkedAccounts fails or succeeds with data.
     */
    fun deleteLinkedAccount(id: String) {
        loadingEvent.value = true

        viewModelScope.launch {
            resultLiveData.addSource(networkRepository.deleteLinkedPlaidAccount(id)) {
                when (it.status) {
                    Status.SUCCESS -> {
                        fetchLinkedAccounts()
                        // By this point fetchLinkedAccounts has already put the cached list into
                        // linkedAccounts; the server list arrives later.
                        messageEvent.value = it.data?.message
                    }
                    Status.ERROR, Status.FAILURE -> {
                        loadingEvent.value = false
                        messageEvent.value = Utils.parseErrorBody(it.message).message
                    }
                    else -> {}
                }

            }
        }
    }

    fun fetchLinkedAccounts() {
        // Show the cached accounts first, then refresh them from the network
        linkedAccounts.value=sharedPrefsRepository.fetchLinkedPlaidBankAccounts();
        viewModelScope.launch {
            resultLiveData.addSource(networkRepository.fetchLinkedPlaidAccount()) {
                when (it.status) {
                    // A success whose list is null changes nothing: loading stays on and the
                    // cached list stays shown.
                    Status.SUCCESS -> it.data?.data?.let {
                        loadingEvent.value = false
                        linkedAccounts.value = it
                        // The cached copy saved here is what the next call shows first.
                        sharedPrefsRepository.saveLinkedPlaidUsBankAccounts(it)
                    }
                    Status.ERROR, Status.FAILURE -> {
                        loadingEvent.value = false
                        messageEvent.value = Utils.parseErrorBody(it.message).message
                    }
                    else -> {}
                }
            }
        }
    }

    fun loadUserId() {
        // Null when no user data is stored or its user list is null.
        userIdEvent.value = sharedPrefsRepository.fetchUserData()?.user?.first()?.id
    }

}
