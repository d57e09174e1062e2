/*
 * Decides which outcome the credit outcome screen displays. The eligible offer data is not passed
 * in by the caller; it is read from the eligibility response cached in shared preferences. The
 * result is posted to one of two LiveData fields that the fragment observes.
 */
package com.flutterwave.flybarter.features.loan.outcome

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponse
import com.flutterwave.flybarter.data.model.responses.LoanEligibilityResponseData
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository

class CreditOutcomeViewModel(val app: Application) : AndroidViewModel(app) {
    val sharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }

    private val networkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    private val loadingLiveData = MutableLiveData<Boolean>()

    val eligibleLiveData = MutableLiveData<LoanEligibilityResponseData?>()
    val ineligibleLiveData = MutableLiveData<String?>()

    /**
     * A null isEligible posts nothing. If isEligible is true and a cached response exists, the
     * cached data goes to eligibleLiveData. Every other case posts err to ineligibleLiveData.
     */
    fun showOutcome(isEligible: Boolean?, err: String?) {
        if (isEligible != null) {
            val eligibilityCacheResp: LoanEligibilityResponse? =
                sharedPrefsRepository.fetchEligibilityResp()
            if (eligibilityCacheResp != null) {
                if (isEligible) {
                    eligibleLiveData.value = eligibilityCacheResp.data
                } else {
                    ineligibleLiveData.value = err
                }
            } else {
                // Without a cached response even an eligible result is shown as ineligible, using
                // whatever message was passed, which may be null.
                ineligibleLiveData.value = err
            }
        }
    }

}
