/*
 * Envelope that pairs a status and a message with a list of bill categories.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Data may be null, unlike Status and Message.
 */
data class BillCategoryResponse(
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<BillCategory>?
)
