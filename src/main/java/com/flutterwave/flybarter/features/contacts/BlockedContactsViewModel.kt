/*
 * Holds a blocked-contacts screen's state as LiveData: the contact list, one contact's barter
 * history grouped by day, and unblock results. Each action sets loading, launches a coroutine to
 * get a LiveData from the network repository, and attaches it to a MediatorLiveData. That source's
 * observer clears loading and routes the success data, or a parsed error message, to the matching
 * LiveData. A contact's history is published together with the contact, and that contact is
 * remembered so updateSelectedContact can republish it later.
 */
package com.flutterwave.flybarter.features.contacts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.BlockedContact
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.spending.DisplayedTx
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class BlockedContactsViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Both repositories are created on first use, and the network repository is built on top of
     * the shared-preferences one.
     */
    val sharedPrefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository: NetworkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    private val _blockedContacts = MutableLiveData<List<BlockedContact>>()
    val blockedContacts: LiveData<List<BlockedContact>> get() = _blockedContacts
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    val groupedTransactions = MediatorLiveData<Pair<BlockedContact, List<DisplayedTx>>>()
    private val _selectedContactLive = MutableLiveData<BlockedContact>()
    val selectedContactLive: LiveData<BlockedContact> get() = _selectedContactLive
    val unblockStatus = MediatorLiveData<Boolean>()
    val blockedContactList = MediatorLiveData<List<BlockedContact>>()
    private val _emptyState = MutableLiveData<Boolean>()
    val emptyState: LiveData<Boolean> get() = _emptyState
    lateinit var selectedBlockedContact: BlockedContact
    /**
     * These two track the latest history request, so an older source can be detached and a late
     * reply ignored.
     */
    private var historySource: LiveData<*>? = null
    private var historyContact: BlockedContact? = null

    fun fetchBlockedContacts(silent: Boolean = false) {

        // The cached list goes to blockedContacts even on a silent call, while the network result
        // goes to blockedContactList instead.
        val data = sharedPrefsRepository.fetchBlockContacts()
        if (data != null) _blockedContacts.value = data

        // A silent call only refreshes from the cache, and it neither touches loading nor calls
        // the network.
        if (silent) return

        _loading.value = true

        viewModelScope.launch {
            val contactLiveData = networkRepository.fetchBlockedBarterContacts()

            blockedContactList.addSource(contactLiveData) {
                if (it != null) {
                    // Loading is cleared on every non-null emission, whatever its status.
                    _loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {

                            it.data?.let {
                                blockedContactList.value = it.data
                                // An empty server list sets emptyState to true, and a non-empty
                                // one sets it back to false.
                                _emptyState.value = it.data.isEmpty()
                            }
                        }
                        Status.ERROR -> _errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        else -> {}
                    }
                }
            }
        }
    }


    fun onBlockedContactsClicked(blockedContact: BlockedContact) {
        _loading.value = true
        historyContact = blockedContact
        viewModelScope.launch {
            val barterHistory = networkRepository.fetchBlockedBarterContactTxHistory(blockedContact.blackListedUserId)
            // A reply for a contact opened earlier comes too late and is dropped.
            if (historyContact !== blockedContact) return@launch
            // Detaching the previous source keeps an earlier contact's history from overwriting
            // the current one in groupedTransactions.
            historySource?.let { groupedTransactions.removeSource(it) }
            historySource = barterHistory

            groupedTransactions.addSource(barterHistory) {
                _loading.value = false
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> it.data?.let {
                            it.transactions?.also {
                                // The contact is remembered only when the response is a success
                                // and its transactions are non-null.
                                selectedBlockedContact = blockedContact
                                groupedTransactions.value = Pair(blockedContact, groupTransactionsByDate(it))
                            }
                        }
                        Status.ERROR -> _errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        else -> {}
                    }
                }
            }
        }
    }


    // Groups transactions by day (first 10 characters of dateCreated), each group preceded by a date header entry
    fun groupTransactionsByDate(txs: List<Tx2>): List<DisplayedTx> {
        // Every dateCreated must be non-null and at least ten characters long, or this throws. The
        // sorted map orders the day keys as strings, so yyyy-MM-dd keys come out oldest day first.
        // For example, three transactions spread over two days give two headers plus three rows,
        // which is five entries.
        val txsByDate = txs.groupBy { it.dateCreated!!.substring(0, 10) }.toSortedMap()
        val list = mutableListOf<DisplayedTx>()
        txsByDate.forEach { (date, dayTxs) ->
            list.add(DisplayedTx(null, Utils.helpers.formatRelativeDate(date)))
            dayTxs.forEach {
                list.add(DisplayedTx(it, null))
            }
        }

        return list
    }


    fun unblockUser(blockedContact: BlockedContact) {
        _loading.value = true

        viewModelScope.launch {
            val source = networkRepository.unblockUser(blockedContact.blackListedUserId)

            unblockStatus.addSource(source) {
                if (it != null) {
                    _loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            // unblockStatus is only ever set to true, and the server's success
                            // message is shown through errorMessage.
                            unblockStatus.value = true
                            _errorMessage.value = it.data?.message
                        }
                        Status.ERROR -> _errorMessage.value = Utils.helpers.parseErrorBody(it.message).message
                        else -> {}
                    }
                }
            }

        }
    }

    fun updateSelectedContact(id: String) {
        // Nothing is emitted unless a history has loaded and its contact's user id equals the id
        // passed in.
        if (this::selectedBlockedContact.isInitialized && selectedBlockedContact.blackListedUserId == id) _selectedContactLive.value = selectedBlockedContact
    }
}
