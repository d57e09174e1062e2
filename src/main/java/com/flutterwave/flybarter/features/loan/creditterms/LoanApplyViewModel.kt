/*
 * Runs the loan application that follows the credit terms screen. It first reports whether the
 * stored user has a transaction pin, then submits a LoanRequest for the saved eligibility offer
 * and publishes the outcome as LiveData. onPinSet builds the request from the eligibility response
 * held in SharedPrefsRepository. If the server rejects that request, it is stored so submitLoan
 * can send it again with the saved add-bank request attached as loanAccount. Both submit paths
 * route the repository's LiveData through loanResult, so results and the loading flag only update
 * while loanResult has an active observer.
 */
package com.flutterwave.flybarter.features.loan.creditterms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.LoanRequest
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class LoanApplyViewModel(val app: Application): AndroidViewModel(app) {

    val prefsRepository by lazy { SharedPrefsRepository(app.applicationContext) }
    val networkRepository by lazy { NetworkRepository(prefsRepository) }

    /**
     * Set true before each request and set false on the first non-null resource that arrives,
     * whatever status it carries.
     */
    var loading = MutableLiveData<Boolean>()
    var loanResult = MediatorLiveData<GenericResponse?>()

    /**
     * needsPinSetup and hasPin are exclusive signals from checkTransactionPin; nothing in this
     * class resets either, so each stays true once set.
     */
    var needsPinSetup = MutableLiveData<Boolean>()
    var hasPin = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    var balanceError = MutableLiveData<Boolean>()
    var alreadyBorrowedError = MutableLiveData<Boolean>()

    fun checkTransactionPin(){
        val userData = prefsRepository.fetchUserData()

        // With no stored user data neither flag changes. Only the first entry of user is checked,
        // and a null transactionPin counts as no pin.
        if(userData != null){
            if(userData.user.firstOrNull()?.transactionPin == null) needsPinSetup.value = true else hasPin.value = true
        }
    }

    fun refreshPinStatus() = checkTransactionPin()

    fun onPinSet(pin: String?){
        // A null pin or a missing eligibility response ends the call silently, and loading is
        // never raised.
        pin?.let {
            val eligibilityResp = prefsRepository.fetchEligibilityResp()

            eligibilityResp?.let {
                loading.value = true

                // The offer id comes from the eligibility response that LoanEligibilityViewModel
                // saved; mobileNumber is null if no user data is stored.
                val loanRequest = LoanRequest(
                    offerId = eligibilityResp.data.data.offer.id,
                    transactionPin = pin,
                    mobileNumber = prefsRepository.fetchUserData()?.mobileNumber
                )

                viewModelScope.launch {

                    val loanResp = networkRepository.applyLoan(loanRequest)

                    // Each call adds the newly returned LiveData as another source. Its callbacks
                    // run on the main thread, so LiveData values are set directly.
                    loanResult.addSource(loanResp){ resourceResult ->
                        resourceResult?.let { result ->
                            loading.value = false

                            when (result.status) {
                                Status.SUCCESS ->
                                    result.data?.let { genericResponse ->
                                        prefsRepository.saveEligibilityResp(null)
                                        loanResult.value = genericResponse
                                    }

                                Status.ERROR -> {
                                    val errorMsg = Utils.helpers.parseErrorBody(result.message)
                                    errorMessage.value = errorMsg.message
                                    // Saving the rejected request is what lets submitLoan send it
                                    // again later.
                                    prefsRepository.saveLoanRequest(loanRequest)

                                    // Codes are compared as strings: "99" raises balanceError and
                                    // "803" raises alreadyBorrowedError. Any other code only sets
                                    // errorMessage.
                                    if (errorMsg.code == "99") { balanceError.value = true }
                                    else if (errorMsg.code == "803") alreadyBorrowedError.value = true
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs both a request saved by a failed onPinSet and a saved add-bank request; if either is
     * missing, nothing happens and loading stays unchanged.
     */
    fun submitLoan(){
        val loanRequest = prefsRepository.fetchLoanRequest()

        loanRequest?.let {
            val loanAccount = prefsRepository.fetchAddBankRequest()

            loanAccount?.let {
                loading.value = true

                // Changes the fetched request object before sending it; no call here writes the
                // updated request back to prefs.
                loanRequest.loanAccount = loanAccount

                viewModelScope.launch {

                    val loanResp = networkRepository.applyLoan(loanRequest)

                    loanResult.addSource(loanResp) { resourceResult ->
                        resourceResult?.let { result ->
                            loading.value = false

                            when (result.status) {
                                Status.SUCCESS ->
                                    result.data?.let { genericResponse ->
                                        prefsRepository.saveEligibilityResp(null)
                                        loanResult.value = genericResponse
                                    }

                                // Unlike onPinSet, an error here sets only errorMessage and saves
                                // nothing.
                                Status.ERROR -> {
                                    val errorMsg = Utils.helpers.parseErrorBody(result.message)
                                    errorMessage.value = errorMsg.message
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}
