/*
 * Gson model of a BDC entry's name and URL, both of which may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BdcInfo(
    @SerializedName("Name") val name: String?,
    @SerializedName("Url") val url: String?
)
