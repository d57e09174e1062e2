/*
 * Card query body for Gson: CardId is required, the date and paging fields are nullable, and
 * PageIndex and PageSize serialise as JSON numbers.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class CardMerchantLinkBody(
    @SerializedName("FromDate") val fromDate : String?,
    @SerializedName("ToDate") val toDate : String?,
    @SerializedName("PageIndex") val pageIndex : Int?,
    @SerializedName("PageSize") val pageSize : Int?,
    @SerializedName("CardId") val cardId : String
)
