/*
 * Holds a per-user summary that Gson decodes from the JSON keys named in each SerializedName,
 * covering currency, identity and transaction tallies, with every value kept as an optional
 * string.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Counts and sums such as successfulTransactionsValue arrive as nullable strings, so any
 * arithmetic must parse them first and handle null when a key is absent.
 */
data class MixPanelData(
    @SerializedName("UserId") val userId: String?,
    @SerializedName("CurrencyId") val currencyId: String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Bvn") val bvn: String?,
    @SerializedName("IxrerexVerified") val ixrerexVerified: String?,
    @SerializedName("LastCardTransaction") val lastCardTransaction: String?,
    @SerializedName("LastWalletTransaction") val lastWalletTransaction: String?,
    @SerializedName("AbandonedTransactions") val abandonedTransactions: String?,
    @SerializedName("SuccessfulTransactions") val successfulTransactions: String?,
    @SerializedName("FailedTransactions") val failedTransactions: String?,
    @SerializedName("AbandonedTransactionsValue") val abandonedTransactionsValue: String?,
    @SerializedName("SuccessfulTransactionsValue") val successfulTransactionsValue: String?,
    @SerializedName("FailedTransactionsValue") val failedTransactionsValue: String?
)
