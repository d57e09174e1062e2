package com.flutterwave.flybarter.data.model.responses

/**
 * Amounts, balance and DateCreated are strings, so parse them before arithmetic or ordering.
 * Direction, Note and itemType are var, and changing them also changes equals and hashCode.
 */
data class Tx2(
    val Id: String,
    val TransactionAmount: String,
    val Fee: String,
    val ProductName: String,
    val UniqueReferenceDetails: String?,
    val UserId: String,
    val ProviderResponseMessage: String?,
    val TransactionReference: String,
    val TransactionTypeReference: String?,
    val NextRecurringRun: String?,
    val Status: String,
    val Tag: String?,
    val BankName: String?,
    val StatusName: String,
    val ProductId: String,
    val Narration: String?,
    val UniqueReference: String,
    val RecurringStatus: String?,
    val DateCreated: String,
    val PaymentReference: String,
    val TransactionTypeDetails: String?,
    val TransactionType: String?,
    val FriendAvatar: String?,
    var Direction: String,
    var Note: String?,
    val Frequency:String,
    val RequeryDone:Boolean?,
    val TransactionCurrency: String,
    val Country: String?,
    val WalletCurrency: String,
    var itemType: String,
    val CurrentBalance: String
)
