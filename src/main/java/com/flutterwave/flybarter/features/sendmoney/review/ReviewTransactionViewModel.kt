/*
 * View model that loads the pending send-money request kept in shared preferences and exposes its
 * display values as observable events. loadTransaction fills the events. updateRemark writes the
 * user's note back into the stored request, and markCompleted signals the host screen to close.
 */
package com.flutterwave.flybarter.features.sendmoney.review

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.flutterwave.flybarter.data.SingleLiveEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.utilities.Utils

class ReviewTransactionViewModel(application: Application) :
    AndroidViewModel(application) {

    private val amount = SingleLiveEvent<String>()
    private val recipientName = SingleLiveEvent<String>()
    private val remarks = SingleLiveEvent<String>()

    private val paymentType = SingleLiveEvent<String>()
    private val accountNumber = SingleLiveEvent<String>()

    private val completed = SingleLiveEvent<Boolean>()
    private val fee = SingleLiveEvent<String>()

    /**
     * Created lazily from the application context, so the repository does not hold on to an
     * activity.
     */
    val repository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(application.applicationContext)
    }

    fun getAmountLiveData() = amount
    fun getRecipientNameLiveData() = recipientName
    fun getRemarksLiveData() = remarks
    fun getPaymentTypeLiveData() = paymentType
    fun getAccountNumberLiveData() = accountNumber
    fun getCompletedLiveData() = completed
    fun getFeeLiveData() = fee

    /**
     * Does nothing when no request is stored. Each value is set only when its source is present.
     */
    fun loadTransaction() {
        val tempBody = repository.fetchTempSendMoneyBody()
        tempBody?.apply {
            amount.value = with(Utils.helpers) {
                "${formatMoney(transactionAmount) } $recipientCurrency"
            }
            // Qualified with the class name because inside apply the plain name refers to the
            // stored request's remarks.
            this@ReviewTransactionViewModel.remarks.value = remarks
            account?.let {
                recipientName.value = it.beneficiaryName
                accountNumber.value = it.accountNumber
            }

            // This block runs after the account block, so when both are present the barter name
            // and mobile number replace the account values.
            barter?.let {
                recipientName.value = it.customerName
                paymentType.value = "Barter"
                accountNumber.value = it.mobileNumber
                fee.value = "No Fees"
            }
        }

    }

    fun markCompleted() {
        completed.value = true
    }

    /**
     * Stores a copy of the request with only the remark replaced; if nothing is stored, the note
     * is dropped.
     */
    fun updateRemark(remark: String) {
        val tempBody = repository.fetchTempSendMoneyBody()
        tempBody?.run {
            repository.saveTempSendMoneyBody(copy(remarks = remark))
        }

    }
}
