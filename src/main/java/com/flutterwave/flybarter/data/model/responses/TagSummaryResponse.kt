/*
 * Wraps a tag summary reply: a status, a message and a list of TagSummaryItem entries.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * status has no SerializedName, so Gson reads it from the lowercase key "status".
 */
data class TagSummaryResponse(val status: String, @SerializedName("Message") val message: String, @SerializedName("Data") val data: List<TagSummaryItem>)
