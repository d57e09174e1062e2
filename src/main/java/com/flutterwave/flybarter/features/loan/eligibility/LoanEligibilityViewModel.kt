/*
 * Checks loan eligibility for an entered amount. It converts naira text into kobo, calls
 * NetworkRepository, and sorts the response into LiveData that the eligibility screen observes. A
 * success is also saved through SharedPrefsRepository, which is where LoanApplyViewModel later
 * reads the offer id. Failures are split between eligibilityError and amountError by HTTP status
 * and by the code in the error body.
 */
package com.flutterwave.flybarter.features.loan.eligibility

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class LoanEligibilityViewModel(val app: Application): AndroidViewModel(app) {

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(prefsRepository) }

    var loading = MutableLiveData<Boolean>()

    /**
     * Nullable so the screen can clear it after navigating.
     */
    val eligibilityResult = MediatorLiveData<LoanEligibilityResponse?>()
    val amountError = MediatorLiveData<String?>()
    /**
     * Eligibility errors are shown in place, while amount errors open the outcome screen.
     */
    var eligibilityError = MutableLiveData<String>()

    /**
     * amount must parse as a decimal number; digits beyond two decimal places are dropped.
     * For example, "2500" is sent as amountInKobo "250000" and "1500.50" as "150050".
     */
    fun checkEligibility(amount: String){
        loading.value = true

        viewModelScope.launch {

            val response = networkRepository.checkLoanEligibility(amountInKobo = amount.toBigDecimal().movePointRight(2).toBigInteger().toString())

            // The repository's LiveData is only observed while eligibilityResult has an active
            // observer, and each call adds a new source. Loading ends on the first non-null
            // resource, whatever its status.
            eligibilityResult.addSource(response) {resourceResult ->

                resourceResult?.let { result ->
                    loading.value = false

                    when(result.status){
                        Status.SUCCESS ->
                            result.data?.let {
                                // Persisted so onPinSet in LoanApplyViewModel can build its loan
                                // request from this offer.
                                prefsRepository.saveEligibilityResp(it)
                                eligibilityResult.value = it
                            }

                        Status.ERROR -> {

                            // A 400 whose body code is "803" goes to eligibilityError, and any
                            // other 400 goes to amountError. Errors with any other HTTP status go
                            // to eligibilityError. The body is parsed again for each use.
                            if(result.code == 400){
                                if (Utils.helpers.parseErrorBody(result.message).code == "803")
                                    eligibilityError.value = Utils.helpers.parseErrorBody(result.message).message
                                else amountError.value =
                                    Utils.helpers.parseErrorBody(result.message).message
                            }

                            else eligibilityError.value = Utils.helpers.parseErrorBody(result.message).message
                        }
                        else -> {}
                    }
                }

            }
        }
    }
}
