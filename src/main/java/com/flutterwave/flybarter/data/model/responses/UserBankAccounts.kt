package com.flutterwave.flybarter.data.model.responses

/**
 * Only AccountNumber and AccountName may be null; BankCode, AccountType and Country are required.
 */
data class UserBankAccounts(
    val BankCode: String,
    val AccountNumber: String?,
    val AccountName: String?,
    val AccountType: String,
    val Country : String
)
