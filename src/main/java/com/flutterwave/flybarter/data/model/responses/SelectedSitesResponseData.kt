/*
 * Holds one site record parsed by Gson, which maps capitalized JSON keys such as "SiteName" onto
 * camel-case properties.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class SelectedSitesResponseData(
    @SerializedName("Id") val id: String,
    @SerializedName("SiteName") val siteName: String,
    @SerializedName("DateUpdated") val dateUpdated: String,
    @SerializedName("Status") val status: Boolean
)
