package com.flutterwave.flybarter.data.model.responses

/**
 * Amounts, dates and flags are all Strings; only BatchId, RejectReason, UserRead,
 * RequestedFromName and both avatars may be null.
 */
data class FromYouNotification(
    val UserId: String ,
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
    val RequestedFromName: String?,
    val RequesterCurrency: String,
    val RequestedFromCurrency: String,
    val RequesterAvatar: String?,
    val RequestedFromAvatar: String?,
    val DateCreated: String,
    val DateUpdated: String,
    val Id: String,
    val Status: String
)
