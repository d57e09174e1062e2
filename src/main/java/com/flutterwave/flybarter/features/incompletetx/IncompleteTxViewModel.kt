package com.flutterwave.flybarter.features.incompletetx

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

/**
 * Decides which step resolves an incomplete transaction and exposes each outcome as a one-shot
 * event for the handler activity.
 */
class IncompleteTxViewModel(val app: Application) : AndroidViewModel(app) {

    val sharedPrefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository(app) }
    val networkRepository: NetworkRepository by lazy {
        NetworkRepository(
            sharedPrefsRepository
        )
    }

    val countryCurrency = MutableLiveData<String>()
    val insufficientAmountEvent = SingleLiveEvent<String>()
    val fundingRequestCode = SingleLiveEvent<Int>()
    val cancelFundingEvent = SingleLiveEvent<Boolean>()
    val verificationRequired = SingleLiveEvent<Boolean>()
    val loadingEvent = SingleLiveEvent<Boolean>()
    val referenceLiveData = MediatorLiveData<String>()
    val errorEvent = SingleLiveEvent<String>()
    private val saveErrorEvent = SingleLiveEvent<Boolean>()

    init {
        val user = sharedPrefsRepository.fetchUserData()
        // A missing user passes a null country to the currency lookup.
        countryCurrency.value = Utils.helpers.getCurrencyForCountry(user?.country)
    }

    override fun onCleared() {
        //clear the saved insufficient funds amount
        sharedPrefsRepository.saveTempInsufficentTxAmount(null)
        super.onCleared()
    }

    fun fetchIxrerexVerification() {
        loadingEvent.value = true
        viewModelScope.launch {
            // Each call adds another source to referenceLiveData; earlier sources are never
            // removed.
            val liveData = networkRepository.fetchNetverifyRef()
            referenceLiveData.addSource(liveData, object : Observer<Resource<GenericResponse>> {
                override fun onChanged(data: Resource<GenericResponse>?) {
                    data?.let { safeData ->
                        loadingEvent.value = false
                        when (safeData.status) {
                            Status.SUCCESS -> {
                                safeData.data?.reference?.let {
                                    referenceLiveData.value = it
                                }
                            }
                            Status.ERROR -> {
                                val errorHolder = Utils.helpers.parseErrorBody(safeData.message)
                                errorEvent.value = errorHolder.message
                            }
                            else -> {
                                //do nothing
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * true reopens the amount sheet (1000); false makes the activity finish with 1111.
     */
    fun handleFundingOutcome(isFundingWallet: Boolean) {
        if (isFundingWallet) {
            //open the fund amount sheet
            fundingRequestCode.value = 1000
        } else {
            //send a cancellation event
            cancelFundingEvent.value = true
        }
    }

    fun checkInsufficientFunds() {
        val user = sharedPrefsRepository.fetchUserData()
        // If there is no user or autoChargeCard is null, the block is skipped and the sheet opens
        // through the fallback below, without checking the stored amount.
        user?.autoChargeCard?.let { isAutoCharge ->
            //pull up the stored value for the tx amount
            val storedAmount = sharedPrefsRepository.getTempInsufficentTxAmount()
            // Only the funding fees branch needs the saved amount, so a blank value stops it here with an error.
            if (!isAutoCharge && storedAmount.isNullOrBlank()) {
                errorEvent.value = "An error occured, amount not saved"
                saveErrorEvent.value = true
                return
            }
            //if auto fund, open the fund amount sheet, else open the funding fees info
            if (isAutoCharge) {
                //post the resultEvent
                fundingRequestCode.value = 1000

            } else {
                //request the funding fees info for the stored amount
                insufficientAmountEvent.value = storedAmount
            }
            // Skips the fallback below.
            return
        }
        fundingRequestCode.value = 1000
    }

    fun checkVerificationRequirement() {
        val user = sharedPrefsRepository.fetchUserData()
        val country = user?.country

        // Only "NG" goes to BVN. Any other country, including a missing user, goes to Ixrerex; the
        // false emitted first is ignored by the activity.
        if (country == "NG") {
            verificationRequired.value = true
        } else {
            verificationRequired.value = false
            //grab the ixrerex verification ref
            fetchIxrerexVerification()
        }
    }
}
