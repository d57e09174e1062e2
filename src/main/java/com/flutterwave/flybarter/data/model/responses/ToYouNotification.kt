/*
 * Holds one notification record that Gson decodes from a JSON object. Each capitalized key is
 * mapped to a Kotlin property through its SerializedName.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Amounts, currency ids, dates, status and id all arrive as strings, so callers must parse them
 * before doing arithmetic or date handling. Only batchId, rejectReason, userRead and the two
 * avatar fields are nullable. Each key string must match the payload exactly, including
 * RequstedFromName.
 */
data class ToYouNotification(
    @SerializedName("UserId") val userId: String,
@SerializedName("RequestedFrom") val requestedFrom: String,
@SerializedName("Amount") val amount: String,
@SerializedName("BatchId") val batchId: String?,
@SerializedName("Reason") val reason: String,
@SerializedName("RejectReason") val rejectReason: String?,
@SerializedName("UserRead") val userRead: String?,
@SerializedName("Answer") val answer: String,
@SerializedName("UserCurrencyId") val userCurrencyId: String,
@SerializedName("RequestedCurrencyId") val requestedCurrencyId: String,
@SerializedName("RequestedAmount") val requestedAmount: String,
@SerializedName("RequesterName") val requesterName: String,
@SerializedName("RequstedFromName") val requstedFromName: String,
@SerializedName("RequesterCurrency") val requesterCurrency: String,
@SerializedName("RequestedFromCurrency") val requestedFromCurrency: String,
@SerializedName("RequesterAvatar") val requesterAvatar: String?,
@SerializedName("RequestedFromAvatar") val requestedFromAvatar: String?,
@SerializedName("DateCreated") val dateCreated: String,
@SerializedName("DateUpdated") val dateUpdated: String,
@SerializedName("Id") val id: String,
@SerializedName("Status") val status: String
)
