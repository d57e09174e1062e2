package com.flutterwave.flybarter.data.model.responses

/**
 * Every field, counts and totals included, is a nullable String, so callers must null-check and
 * parse numbers themselves.
 */
data class MixPanelData(
    val UserId: String?,
    val CurrencyId: String?,
    val Currency: String?,
    val Bvn: String?,
    val IxrerexVerified: String?,
    val LastCardTransaction: String?,
    val LastWalletTransaction: String?,
    val AbandonedTransactions: String?,
    val SuccessfulTransactions: String?,
    val FailedTransactions: String?,
    val AbandonedTransactionsValue: String?,
    val SuccessfulTransactionsValue: String?,
    val FailedTransactionsValue: String?
)
