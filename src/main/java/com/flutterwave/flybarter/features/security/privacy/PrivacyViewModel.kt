/*
 * Loads the user's blocked contacts from the network and exposes the loading state, errors, the
 * count and a has-blocked-contacts answer as LiveData for the privacy screen. fetchBlockedContacts
 * connects each network result to the count mediator. The mediator then clears the loading flag,
 * stores the count, saves the list to shared preferences or publishes a parsed error.
 * updateHasBlockedContacts reads that count, so its answer reflects the most recent successful
 * fetch.
 */
package com.flutterwave.flybarter.features.security.privacy

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.coroutines.launch

class PrivacyViewModel(app: Application) : AndroidViewModel(app) {
    private val _loading = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    private val _blockedContactsCount = MediatorLiveData<Int?>()
    private val _hasBlockedContacts = SingleLiveEvent<Boolean>()
    /**
     * The network result that currently feeds the count, kept so the next fetch can detach it.
     */
    private var fetchSource: LiveData<*>? = null

    private val prefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }
    private val networkRepository: NetworkRepository by lazy {
        NetworkRepository(
            prefsRepository
        )
    }

    val loading: LiveData<Boolean>
        get() = _loading

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val hasBlockedContacts: LiveData<Boolean>
        get() = _hasBlockedContacts

    val blockedContactsCount: MediatorLiveData<Int?>
        get() = _blockedContactsCount

    fun updateHasBlockedContacts() {
        // Only a count of exactly 0 gives false; a count that has not loaded yet (null) gives
        // true, so the screen opens the blocked list.
        _hasBlockedContacts.value = !(_blockedContactsCount.value == 0)
    }

    fun fetchBlockedContacts() {
        _loading.value = true
        viewModelScope.launch {
            val fetchResult = networkRepository.fetchBlockedBarterContacts()
            // Detaching the previous result stops an older fetch from overwriting the count once a
            // newer one is attached; without this step, each resume would add another source.
            fetchSource?.let { _blockedContactsCount.removeSource(it) }
            fetchSource = fetchResult
            // The fetch result feeds the count while the count is observed
            _blockedContactsCount.addSource(fetchResult) {
                if (it != null) {
                    _loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let {
                                _blockedContactsCount.value = it.data.size
                                prefsRepository.saveBlockContacts(it.data)
                            }
                        }
                        Status.ERROR -> {
                            _errorMessage.value = Utils.parseErrorBody(it.message).message
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
