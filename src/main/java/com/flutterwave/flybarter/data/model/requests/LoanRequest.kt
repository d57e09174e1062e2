package com.flutterwave.flybarter.data.model.requests

/**
 * LoanAccount is mutable and null unless set; MobileNumber is nullable.
 */
data class LoanRequest(
    val OfferId: String,
    val TransactionPin: String,
    val MobileNumber: String?,
    var LoanAccount: AddBankRequest? = null
)
