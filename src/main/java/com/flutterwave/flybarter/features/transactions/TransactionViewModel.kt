/*
 * Retries a stored transaction: it reads the selected Tx2 from shared preferences, rebuilds the
 * matching send-money or bill-pay request with the user's PIN, and sends it through the network
 * repository. submitTransaction picks the request shape from Utils.classifyTransaction. For each
 * kind that sends a request, it sets loading to true and then, inside a viewModelScope coroutine,
 * attaches the repository's LiveData result as a source of the message MediatorLiveData. Each
 * source handler clears loading and detaches itself once the status is no longer LOADING. It then
 * posts either a success text to message or a parsed error text to errorMessage.
 * checkTransactionPin separately signals, from the stored user data, whether the UI should create
 * a PIN or ask for one.
 */
package com.flutterwave.flybarter.features.transactions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.enums.RetriableTx
import com.flutterwave.flybarter.data.model.requests.BillPayBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyAccount
import com.flutterwave.flybarter.data.model.requests.SendMoneyBodyBarter
import com.flutterwave.flybarter.data.model.responses.Tx2
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.utilities.Utils
import kotlinx.coroutines.launch

class TransactionViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Set to true only by checkTransactionPin, and only when the last stored user entry has no
     * transaction PIN; nothing here resets it.
     */
    val createPinEvent = MutableLiveData<Boolean>()
    /**
     * Set to true only by checkTransactionPin when the last stored user entry already has a
     * transaction PIN.
     */
    val pinEntryEvent = MutableLiveData<Boolean>()
    /**
     * Carries success texts and also hosts each request's result LiveData as a source, so results
     * are only delivered while message has an active observer.
     */
    val message = MediatorLiveData<String>()
    /**
     * Receives the message parsed from the error body whenever a request ends with Status.ERROR.
     */
    val errorMessage = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Lazy, so SharedPrefsRepository is built on first use; networkRepository below is built from
     * this same instance.
     */
    val sharedPrefsRepository by lazy {
        SharedPrefsRepository(app.applicationContext)
    }
    val networkRepository by lazy {
        NetworkRepository(sharedPrefsRepository)
    }

    fun submitTransaction(pin: String) {
        // If no selected transaction is stored, the let below is skipped and nothing is sent,
        // shown or flagged.
        val tx: Tx2? = sharedPrefsRepository.fetchSelectedTx()
        tx?.let { transaction ->
            when (Utils.classifyTransaction(transaction)) {
                RetriableTx.BANK_TRANSFER -> {
                    // Built with account = null and filled in at the assignment below; type
                    // "account" marks it as a bank transfer.
                    val accountRequestBody = SendMoneyBody(
                        recipientCurrency = transaction.transactionCurrency,
                        transactionAmount = transaction.transactionAmount,
                        remarks = null,
                        transactionPin = pin,
                        barter = null,
                        type = "account",
                        account = null
                    )
                    // When country is null it falls back to the first two characters of the
                    // currency, e.g. "NGN" gives "NG", so the currency must then have at least two
                    // characters or substring throws.
                    val bankAccountRequest = SendMoneyBodyAccount(
                        currency = transaction.transactionCurrency,
                        accountNumber = transaction.uniqueReference,
                        country = transaction.country ?: transaction.transactionCurrency.substring(
                            0..1
                        ),
                        routingNumber = null,
                        branchCode = null,
                        beneficiaryBankName = transaction.transactionTypeDetails,
                        swiftCode = null,
                        beneficiaryName = null,
                        bankAddress = transaction.uniqueReferenceDetails,
                        amount = transaction.transactionAmount,
                        bankCode = null
                    )
                    accountRequestBody.account = bankAccountRequest
                    // Raised before the coroutine starts so progress shows while the request is in
                    // flight.
                    loading.value = true
                    viewModelScope.launch {
                        val result = networkRepository.sendMoney(accountRequestBody)
                        // viewModelScope runs on the main dispatcher, where
                        // MediatorLiveData.addSource has to be called.
                        message.addSource(result) { res ->
                            res?.let {
                                // Any non-null emission, LOADING included, clears the loading flag
                                // here.
                                loading.value = false
                                // Detaching on the first non-LOADING status stops later emissions
                                // from this result reaching message, and keeps sources from piling
                                // up across retries.
                                if (res.status != Status.LOADING) message.removeSource(result)
                                when (res.status) {
                                    Status.SUCCESS -> {
                                        // The success text is posted only when the response
                                        // carries data; a SUCCESS with null data posts nothing.
                                        res.data?.let {
                                            message.value = "Bank transfer of ${Utils.getCurrencySymbol(transaction.transactionCurrency)}${Utils.formatAmount(transaction.transactionAmount)} to ${transaction.transactionTypeDetails} was successful"
                                        }
                                    }
                                    Status.ERROR -> {
                                        errorMessage.value = Utils.parseErrorBody(res.message).message
                                    }
                                    Status.LOADING -> {
                                    }
                                    // FAILURE posts nothing to message or errorMessage; only the
                                    // loading flag changes.
                                    Status.FAILURE -> {
                                        loading.value = false
                                    }
                                }
                            }
                        }
                    }
                }
                RetriableTx.SEND_MONEY -> {
                    // A SEND_MONEY transaction with null transactionTypeDetails sends nothing and
                    // leaves loading unchanged.
                    transaction.transactionTypeDetails?.let { details ->
                        val char = details.firstOrNull()
                        val ref = transaction.transactionTypeReference?.firstOrNull()
                        // The check compares the first characters of the details and the
                        // reference, e.g. "abc" and "a12" both start with 'a', so the transaction
                        // is treated as barter.
                        val isBarter = char == ref

                        // When those first characters match, the body has type "barter" and the ids go in barter.
                        // Otherwise it has type "nonbarter" and the ids go in nonBarter.
                        val body = if (isBarter) {
                            SendMoneyBody(
                                recipientCurrency = null,
                                type = "barter",
                                transactionAmount = transaction.transactionAmount,
                                remarks = transaction.note,
                                transactionPin = pin,
                                barter = SendMoneyBodyBarter(
                                    mobileNumber = transaction.transactionTypeReference,
                                    customerName = transaction.transactionTypeDetails
                                ),
                                account = null
                            )
                        } else {
                            SendMoneyBody(
                                recipientCurrency = null,
                                type = "nonbarter",
                                transactionAmount = transaction.transactionAmount,
                                remarks = transaction.note,
                                transactionPin = pin,
                                barter = null,
                                account = null,
                                nonBarter = SendMoneyBodyBarter(
                                    mobileNumber = transaction.transactionTypeReference,
                                    customerName = transaction.transactionTypeDetails
                                )
                            )
                        }
                        loading.value = true
                        viewModelScope.launch {
                            val result = networkRepository.sendMoney(body)
                            // Unlike the bank-transfer handler, this one clears loading before the
                            // null check, so even a null emission hides progress.
                            message.addSource(result) { res ->
                                loading.value = false
                                res?.let {
                                    if (res.status != Status.LOADING) message.removeSource(result)
                                    when (res.status) {
                                        Status.SUCCESS -> {
                                            res.data?.let {
                                                // The same "Barter transfer" text is posted for both
                                                // barter and nonbarter bodies.
                                                message.value = "Barter transfer of ${Utils.getCurrencySymbol(transaction.transactionCurrency)}${Utils.formatAmount(transaction.transactionAmount)} to ${transaction.transactionTypeDetails} was successful"
                                            }
                                        }
                                        Status.ERROR -> {
                                            errorMessage.value = Utils.parseErrorBody(res.message).message
                                        }
                                        Status.LOADING -> {
                                        }
                                        Status.FAILURE -> {
                                            loading.value = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No request is built for this kind, so loading and both message fields stay as
                // they are.
                RetriableTx.BALANCE_TOPUP_WALLET_FUNDING -> {
                }
                RetriableTx.BILLS_PAYMENT -> {
                    // Splits the reference on "|" and reads fields by position. For
                    // "a|ITEM|BILLER|CUST", the item code is "ITEM", the biller code is "BILLER"
                    // and the customer is "CUST". Fewer than three parts makes billRef[2] throw.
                    // With exactly three parts, the customer is the same value as the biller code.
                    val billRef = transaction.uniqueReference.split("|")
                    val billerCode = billRef[2]
                    val itemCode = billRef[1]
                    val customerRef = billRef.last()
                    // The currency field is filled from transaction.country, not from
                    // transactionCurrency.
                    val body = BillPayBody(
                        billerCode = billerCode,
                        itemCode = itemCode,
                        customerId = customerRef,
                        amount = transaction.transactionAmount,
                        pin = pin,
                        airtimeBillerCode = null,
                        airtime = false,
                        currency = transaction.country
                    )
                    loading.value = true
                    viewModelScope.launch {
                        val result = networkRepository.payBill(body)
                        message.addSource(result) { res ->
                            res?.let {
                                loading.value = false
                                if (res.status != Status.LOADING) message.removeSource(result)
                                when (res.status) {
                                    Status.SUCCESS -> {
                                        res.data?.let {
                                            message.value = "Your bill payment of ${Utils.getCurrencySymbol(transaction.transactionCurrency)}${Utils.formatAmount(transaction.transactionAmount)} was successful"
                                        }
                                    }
                                    Status.ERROR -> {
                                        errorMessage.value =
                                            Utils.parseErrorBody(res.message).message
                                    }
                                    Status.LOADING -> {

                                    }
                                    Status.FAILURE -> {
                                        loading.value = false
                                    }
                                }
                            }
                        }
                    }
                }
                RetriableTx.AIRTIME -> {
                    // The transaction reference becomes the customerId; when it is null, nothing
                    // is sent.
                    transaction.transactionTypeReference?.let {
                        // The first value is the item code and the second the biller code, as
                        // the airtime purchase sends them.
                        val billers = Utils.getBillerCodes(transaction.country)
                        // airtime = true, and the codes come from the country lookup rather than
                        // from the stored reference.
                        val body = BillPayBody(
                            billerCode = billers.second,
                            itemCode = billers.first,
                            customerId = it,
                            amount = transaction.transactionAmount,
                            pin = pin,
                            airtimeBillerCode = null,
                            airtime = true,
                            currency = transaction.country
                        )
                        loading.value = true
                        viewModelScope.launch {
                            val result = networkRepository.payBill(body)
                            // Like the send-money handler, it clears loading before the null
                            // check.
                            message.addSource(result) { res ->
                                loading.value = false
                                res?.let {
                                    if (res.status != Status.LOADING) message.removeSource(result)
                                    // Only ERROR and SUCCESS post text; LOADING and FAILURE fall
                                    // into else and post nothing.
                                    when (res.status) {
                                        Status.ERROR -> {
                                            errorMessage.value = Utils.parseErrorBody(res.message).message
                                        }
                                        Status.SUCCESS -> {
                                            // Unlike the other branches, success here does not
                                            // require res.data to be non-null.
                                            message.value = "Your airtime purchase of ${Utils.getCurrencySymbol(transaction.transactionCurrency)}${Utils.formatAmount(transaction.transactionAmount)} is being processed"
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        }
                    }
                }
                // UNKNOWN transactions are ignored, with no request and no UI signal.
                RetriableTx.UNKNOWN -> {

                }
            }

        }
    }

    /**
     * Reads the stored user data and fires exactly one of the two PIN events. If the user data or
     * its user list is null, it fires neither. last() throws if the list is present but empty.
     */
    fun checkTransactionPin() {
        val user = sharedPrefsRepository.fetchUserData()
        user?.user?.last()?.let {
            // Only the last entry of the user list is consulted, so earlier entries have no effect
            // on which event fires.
            if (it.transactionPin == null)
                createPinEvent.value = true
            else
                pinEntryEvent.value = true
        }
    }
}
