/*
 * Uses the same JSON keys as the card-merchant body, but PageIndex and PageSize are strings, so
 * Gson writes them quoted, for example "1" rather than 1.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class CardTxRequest(
    @SerializedName("FromDate") val fromDate : String?,
    @SerializedName("ToDate") val toDate : String?,
    @SerializedName("PageIndex") val pageIndex : String?,
    @SerializedName("PageSize") val pageSize : String?,
    @SerializedName("CardId") val cardId : String
)
