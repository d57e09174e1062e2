package com.flutterwave.flybarter.data.model.responses

/**
 * Property names are the JSON keys, so renaming one leaves it unset; nullable fields may be
 * absent.
 */
data class ToYouNotification(
    val UserId: String,
val RequestedFrom: String,
val Amount: String,
val BatchId: String?,
val Reason: String,
val RejectReason: String?,
val UserRead: String?,
val Answer: String,
val UserCurrencyId: String,
val RequestedCurrencyId: String,
val RequestedAmount: String,
val RequesterName: String,
val RequstedFromName: String,
val RequesterCurrency: String,
val RequestedFromCurrency: String,
val RequesterAvatar: String?,
val RequestedFromAvatar: String?,
val DateCreated: String,
val DateUpdated: String,
val Id: String,
val Status: String
)
