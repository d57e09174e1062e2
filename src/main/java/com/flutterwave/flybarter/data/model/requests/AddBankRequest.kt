/*
 * Body for saving a bank account; Gson writes each property under its PascalCase SerializedName
 * key.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class AddBankRequest(
    @SerializedName("AccountName") val accountName: String,
    @SerializedName("AccountNumber") val accountNumber: String,
    @SerializedName("AccountType") val accountType: String,
    @SerializedName("BankCode") val bankCode: String,
    @SerializedName("Country") val country: String
)
