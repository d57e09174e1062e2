package com.flutterwave.flybarter.data.model.responses

/**
 * Amounts are Strings. Indicator and itemType can change after construction and count toward
 * equals and hashCode.
 */
data class Tx(
    val Id: String,
    val TransactionAmount: String,
    val Fee: String,
    val ProductName: String,
    val UniqueReferenceDetails: String,
    val UserId: String,
    val ProviderResponseMessage: String?,
    val TransactionReference: String,
    val Status: String,
    val StatusName: String,
    val ProductId: String,
    val Narration: String?,
    val UniqueReference: String,
    val DateCreated: String,
    val PaymentReference: String,
    val Currency: String,
    var Indicator: String,
    var itemType: String,
)
