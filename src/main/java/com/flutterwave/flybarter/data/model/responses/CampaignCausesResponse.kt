/*
 * Gson fills a list of CampaignCause entries from the Data key, alongside the reply's Message and
 * Status strings, matching by key name.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import com.flutterwave.flybarter.data.model.CampaignCause

data class CampaignCausesResponse(
        @SerializedName("Data") val data: List<CampaignCause>,
        @SerializedName("Message") val message: String,
        @SerializedName("Status") val status: String
)
