/*
 * Holds one country as Gson parses it; IsOfac may be absent, leaving isOfac null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class CountryListResponseData(
    @SerializedName("Name") val name: String,
    @SerializedName("ShortName") val shortName: String,
    @SerializedName("IsOfac") val isOfac: Boolean? = null
)
