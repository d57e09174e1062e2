/*
 * Gson request body that takes up a loan offer by its id, with a transaction PIN and an optional
 * mobile number.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * loanAccount is a var defaulting to null, so the bank account can be attached after the request
 * is built.
 */
data class LoanRequest(
    @SerializedName("OfferId") val offerId: String,
    @SerializedName("TransactionPin") val transactionPin: String,
    @SerializedName("MobileNumber") val mobileNumber: String?,
    @SerializedName("LoanAccount") var loanAccount: AddBankRequest? = null
)
