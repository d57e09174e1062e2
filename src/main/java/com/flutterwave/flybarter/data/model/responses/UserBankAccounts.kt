/*
 * Describes one bank account, mapped by Gson from PascalCase JSON keys.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only account number and name are nullable; bank code, account type and country are typed
 * non-null.
 */
data class UserBankAccounts(
    @SerializedName("BankCode") val bankCode: String,
    @SerializedName("AccountNumber") val accountNumber: String?,
    @SerializedName("AccountName") val accountName: String?,
    @SerializedName("AccountType") val accountType: String,
    @SerializedName("Country") val country : String
)
