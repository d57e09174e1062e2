/*
 * Lets the user set or confirm a transaction PIN, using cached user details in shared preferences
 * and calls through NetworkRepository. onPinEntered stores a PinBody in preferences; submitTxPin
 * later reads it back, adds the second entry and sends it. On success, fetchMe refreshes the
 * cached user and then re-emits the PIN response through meResult. checkPinState and loadPinStatus
 * only read the cache, so they reflect the last saved user details.
 */
package com.flutterwave.flybarter.features.security

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.SingleLiveEvent
import androidx.lifecycle.viewModelScope

import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.coroutines.launch

class PasswordAndPINViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Built on first access; networkRepository is built from it, so touching networkRepository
     * creates this too.
     */
    private val prefsRepoLazy = lazy { SharedPrefsRepository(app.applicationContext) }

    val prefsRepository
        get() = prefsRepoLazy.value

    private val networkRepoLazy = lazy { NetworkRepository(prefsRepository) }

    val networkRepository
        get() = networkRepoLazy.value

    /**
     * Each checkPinState call sets exactly one of hasPinFlag and noPinFlag when cached user data
     * exists, and neither when it does not.
     */
    val hasPinFlag = SingleLiveEvent<Boolean>()
    val noPinFlag = SingleLiveEvent<Boolean>()
    val pinSubmitted = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Carries the PIN request's response, not the profile; fetchMe emits it again once the profile
     * call ends.
     */
    val meResult = MediatorLiveData<GenericResponse>()
    val hasTransactionPin = MutableLiveData<Boolean?>()
    val inactiveSettings = MutableLiveData<String>()

    /**
     * On success the cached user is overwritten, so later PIN checks see the new PIN; on success
     * or error loading is cleared and the earlier response is emitted, while LOADING updates are
     * ignored.
     */
    private fun fetchMe(response: GenericResponse) {
        viewModelScope.launch {
            val result = networkRepository.me()
            meResult.addSource(result) {
                loading.value = false

                if (it != null) {
                    loading.value = false

                    when (it.status) {
                        Status.SUCCESS -> {
                            prefsRepository.saveUserDetails(it.data!!)
                            meResult.value = response
                        }

                        Status.ERROR -> {
                            meResult.value = response
                        }

                        Status.LOADING -> {
                            //no-op
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun checkPinState() {
        val cachedUserDetails = prefsRepository.fetchUserData()
        cachedUserDetails?.let {
            // Only the first user entry is checked; an empty user list counts as no PIN.
            val pinPresent = it.user.firstOrNull()?.transactionPin != null

            if (!pinPresent)
                noPinFlag.value = true
            else
                hasPinFlag.value = true

        }
    }

    fun loadPinStatus() {
        val cachedUserDetails = prefsRepository.fetchUserData()

        cachedUserDetails?.let {
            val pinSet = it.user.firstOrNull()?.transactionPin != null
            hasTransactionPin.value = pinSet
        }

        // Set even without a cached user, unlike hasTransactionPin, which then keeps its old
        // value.
        inactiveSettings.value = prefsRepository.getInActiveSettings().label
    }

    /**
     * Needs a PinBody saved by onPinEntered; with none cached the call does nothing and loading is
     * never raised.
     */
    fun submitTxPin(pin: String?) {
        val body = prefsRepository.fetchTempPinBody()
        if (body != null) {

            body.pin2 = pin

            loading.value = true

            viewModelScope.launch {
                val result = networkRepository.setTxPin(body)

                meResult.addSource(result) {
                    if (it != null) {

                        when (it.status) {
                            Status.SUCCESS -> {
                                // Loading stays true here and is cleared only when fetchMe's
                                // profile call ends.
                                it.data?.let { data -> fetchMe(data) }
                            }
                            Status.ERROR -> {
                                loading.value = false
                                errorMessage.value = Utils.parseErrorBody(it.message).message
                            }
                            Status.LOADING -> {
                                //no-op
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * A null pin or a missing cached user is ignored without any signal.
     */
    fun onPinEntered(pin: String?) {
        pin?.let {
            val cachedUserDetails = prefsRepository.fetchUserData()

            cachedUserDetails?.let { userDetails ->

                // Without an existing transaction pin the entered one is submitted right away
                if (userDetails.user.firstOrNull()?.transactionPin == null) {
                    val body = PinBody(it, null, 1)
                    prefsRepository.saveTempPinBody(body)
                    submitTxPin(null)
                } else {
                    // With a PIN already cached, the body is only stored and pinSubmitted is set;
                    // nothing is sent until submitTxPin runs and reads the stored body.
                    val body = PinBody(it, null, 3)
                    prefsRepository.saveTempPinBody(body)
                    pinSubmitted.value = true
                }
            }
        }
    }

}
