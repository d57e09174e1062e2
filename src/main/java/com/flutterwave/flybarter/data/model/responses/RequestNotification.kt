/*
 * Gson model of one money-request notification, with requester and requested-from details, amount
 * and status.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * fromMe has no SerializedName and is matched by its field name; status is a var, so it can be
 * changed after parsing.
 */
data class RequestNotification (val fromMe: Boolean, @SerializedName("Avatar") val avatar: String?, @SerializedName("Name") val name: String?, @SerializedName("RequesterCurrency") val requesterCurrency: String?,
                                @SerializedName("RequestedFromCurrency") val requestedFromCurrency: String?, @SerializedName("Amount") val amount: String, @SerializedName("Status") var status: String, @SerializedName("Id") val id: String,
                                @SerializedName("UserId") val userId: String, @SerializedName("RequestedFrom") val requestedFrom: String)
