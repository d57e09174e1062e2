/*
 * Loads the user's NFC card list and removes a wristband's NFC link behind a transaction PIN,
 * exposing every result as LiveData for a screen to observe. fetchNfc and onPinSet each start a
 * repository call in viewModelScope and attach the returned LiveData to a MediatorLiveData. Before
 * attaching, they detach the previous source, so only the latest request drives the UI.
 * checkPinStatus or loadWristband must run before onPinSet or recheckPinStatus, because both read
 * the lateinit wristband. A successful removal calls fetchNfc to refresh the list.
 */
package com.flutterwave.flybarter.features.nfc

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.RemoveNfcBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.NfcResponse
import com.flutterwave.flybarter.data.model.responses.Wristband
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.coroutines.launch

class NfcViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to true when a request starts and back to false once a non-null response arrives from
     * the attached source.
     */
    val loading = MutableLiveData<Boolean>()
    /**
     * checkPinStatus sets only one of requiresPin and hasPin, and only ever to true, so each acts
     * as a one-way signal.
     */
    val requiresPin = MutableLiveData<Boolean>()
    val hasPin = MutableLiveData<Boolean>()
    val bands = MutableLiveData<String>()
    val empty = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val nfcCards = MediatorLiveData<List<NfcResponse>>()
    val removeResults = MediatorLiveData<List<GenericResponse>>()

    /**
     * Assigned by checkPinStatus and loadWristband; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wristband: Wristband

    private val sharedPrefs by lazy {
        SharedPrefsRepository(application.applicationContext)
    }

    private val networkRepository by lazy {
        NetworkRepository(sharedPrefs)
    }

    /**
     * Kept so the next fetchNfc can detach it; without this, repeated calls would leave several
     * sources feeding nfcCards.
     */
    private var nfcSource: LiveData<*>? = null
    private var removalSource: LiveData<*>? = null

    fun fetchNfc() {
        loading.value = true
        viewModelScope.launch {
            // Detach happens before the new request, so a late emission from an earlier call
            // cannot overwrite the fresh list.
            nfcSource?.let { nfcCards.removeSource(it) }
            val source = networkRepository.getNfcIds()
            nfcSource = source
            nfcCards.addSource(source) {
                it?.let {
                    loading.value = false
                    when (it.status) {
                        Status.SUCCESS -> {
                            it.data?.let { data ->
                                nfcCards.value = data.data
                                // Derived from the same list, so a response with zero cards sets
                                // empty to true and one card sets it to false.
                                empty.value = data.data.isEmpty()
                            }
                        }
                        Status.ERROR -> {
                            error.value = Utils.helpers.parseErrorBody(it.message).message
                        }
                        Status.FAILURE -> {
                            loading.value = false
                        }
                        Status.LOADING -> { }
                    }
                }
            }
        }
    }

    fun checkPinStatus(wristband: Wristband) {
        this.wristband = wristband
        sharedPrefs.fetchUserData()?.let {
            // Reads only the first stored user; an empty list counts as no PIN. With no stored user
            // data, neither flag changes.
            if (it.user.firstOrNull()?.transactionPin == null) {
                requiresPin.value = true
            } else {
                hasPin.value = true
            }
        }
    }

    fun loadWristband(wristband: Wristband) {
        this.wristband = wristband
        bands.value = wristband.bands
    }

    fun onPinSet(pin: String) {
        loading.value = true
        viewModelScope.launch {
            removalSource?.let { removeResults.removeSource(it) }
            // The body pairs the stored wristband's bands with the entered PIN.
            val source = networkRepository.removeNfc(RemoveNfcBody(wristband.bands, pin))
            removalSource = source
            removeResults.addSource(source) {
                loading.value = false
                it?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            // Reloads the card list after removal, which sets loading back to true
                            // until that fetch answers.
                            fetchNfc()
                        }

                        Status.ERROR -> {
                            error.value = Utils.helpers.parseErrorBody(res.message).message
                        }

                        Status.FAILURE -> {
                            loading.value = false
                        }
                        Status.LOADING -> {}
                    }
                }
            }
        }
    }

    /**
     * Repeats the PIN lookup for whichever wristband was stored last.
     */
    fun recheckPinStatus() {
        checkPinStatus(wristband)
    }
}
