/*
 * Loads an ambassador's invitees and point value, keeps cached copies in shared preferences, and
 * turns user actions into LiveData for the screen. Each network result is attached as a source to
 * pointValueMediator and detached after its first emission, so the screen must observe
 * getPointValueMediator for these callbacks to run at all. Invitees go to inviteesLiveData, errors
 * to errorMessageLiveData and redeem requests to redeemEventLiveData. filterInvitees reads the
 * last invitees value, so it does nothing before a load has set one.
 */
package com.flutterwave.flybarter.features.ambassador

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.responses.AmbassadorInvitees
import com.flutterwave.flybarter.data.responses.PointValueResponse
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch
import java.util.Locale

class AmbassadorInviteesViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Both repositories are lazy, so networkRepository can use sharedPrefsRepository even though
     * that field is declared below it.
     */
    val networkRepository by lazy { NetworkRepository(sharedPrefsRepository) }
    val sharedPrefsRepository by lazy { SharedPrefsRepository(app) }

    // Network results for both invitees and point value are attached here as sources
    private val pointValueMediator = MediatorLiveData<Unit>()
    private val inviteesLiveData = SingleLiveEvent<List<AmbassadorInvitees>>()
    private val filteredInviteesLiveData = SingleLiveEvent<List<AmbassadorInvitees>>()
    private val errorMessageLiveData = MutableLiveData<String>()
    private val loadingLiveData = SingleLiveEvent<Boolean>()
    private val redeemEventLiveData = SingleLiveEvent<Unit>()
    /**
     * This is the in-memory copy of the last successful point value, which requestRedeem uses to
     * decide whether a fetch is needed first.
     */
    private var pointValue: PointValueResponse? = null

    fun getInvitees() = inviteesLiveData

    fun loadInvitees() {
        val existingInvitees = sharedPrefsRepository.fetchInvitees()
        // Cached invitees are shown at once and no spinner is raised, so the spinner appears only
        // when nothing has been saved yet.
        if (existingInvitees != null) {
            inviteesLiveData.value = existingInvitees.filterNotNull()
        } else {
            loadingLiveData.value = true
        }

        viewModelScope.launch {
            val networkResult = networkRepository.fetchAmbassadorInvitees()
            // Loading is cleared on the first emission whatever its status, and the source is
            // removed so later emissions from the same LiveData are ignored.
            pointValueMediator.addSource(networkResult) { networkResponse ->
                loadingLiveData.value = false
                pointValueMediator.removeSource(networkResult)

                when (networkResponse.status) {
                    Status.SUCCESS -> {
                        // A success with null data leaves both the screen and the cache unchanged.
                        networkResponse.data?.data?.let {
                            inviteesLiveData.value = it
                            sharedPrefsRepository.saveInvitees(it)
                        }
                    }
                    Status.ERROR -> {
                        errorMessageLiveData.value = Utils.parseErrorBody(networkResponse.message).message
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun getLoadingState() = loadingLiveData

    fun getRedeemEvent() = redeemEventLiveData

    fun getFilteredInvitees() = filteredInviteesLiveData

    fun getErrorMessage() = errorMessageLiveData

    fun getPointValueMediator() = pointValueMediator

    // When silent, errors are not reported to the error message
    private fun fetchPointValue(
            silent: Boolean = false,
            onSuccess: () -> Unit = {}
    ) {
        viewModelScope.launch {
            val networkResult = networkRepository.fetchPointValue()
            pointValueMediator.addSource(networkResult) { response ->
                pointValueMediator.removeSource(networkResult)
                when (response.status) {
                    Status.SUCCESS -> {
                        response.data?.let { pointValueResponse ->
                            if (pointValueResponse != pointValue) {
                                sharedPrefsRepository.savePointValue(pointValueResponse)
                                pointValue = pointValueResponse
                            }
                            onSuccess()
                        }
                    }
                    Status.ERROR -> {
                        if (!silent) {
                            errorMessageLiveData.value = Utils.parseErrorBody(response?.message).message
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun refresh() {
        loadInvitees()
        fetchPointValue()
    }

    fun requestRedeem() {
        pointValue?.let {
            try {
                if (it.redeemablePoint.toDouble() <= 0.0) {
                    errorMessageLiveData.value = "You have no points left to be redeemed"
                } else {
                    redeemEventLiveData.value = Unit
                }
            } catch (e: NumberFormatException) {
                redeemEventLiveData.value = Unit
            }
        } ?: run {
            // With no point value yet, it is fetched first, and the event fires only after a
            // success with non-null data.
            fetchPointValue(onSuccess = {
                redeemEventLiveData.value = Unit
            })
        }
    }

    fun filterInvitees(query: String) {
        // The match is a case-insensitive substring check in the default locale, so an empty query
        // keeps every invitee and the query "AB" matches any fullname containing "ab".
        inviteesLiveData.value?.let { invitees ->
            filteredInviteesLiveData.value = invitees.filter {
                it.fullname!!.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
            }
        }
    }
}
