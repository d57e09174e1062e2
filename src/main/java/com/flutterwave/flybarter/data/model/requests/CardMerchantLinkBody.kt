package com.flutterwave.flybarter.data.model.requests

/**
 * Only CardId is required. Date and paging filters may be null, with paging as Int.
 */
data class CardMerchantLinkBody(
    val FromDate : String?,
    val ToDate : String?,
    val PageIndex : Int?,
    val PageSize : Int?,
    val CardId : String
)
