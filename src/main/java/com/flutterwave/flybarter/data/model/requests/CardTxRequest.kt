package com.flutterwave.flybarter.data.model.requests

/**
 * Same fields as CardMerchantLinkBody, but PageIndex and PageSize are Strings here.
 */
data class CardTxRequest(
    val FromDate : String?,
    val ToDate : String?,
    val PageIndex : String?,
    val PageSize : String?,
    val CardId : String
)
