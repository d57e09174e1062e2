package com.flutterwave.flybarter.data.model.requests

/**
 * Only TransactionPin and AutoCharge are mutable; TicketRequests defaults to null, AutoCharge to
 * false.
 */
data class MerchantPaymentRequest(
    val MerchantName : String?,
    val TransactionAmount : String?,
    val Fee : String,
    val Remarks : String?,
    val MerchantId : String?,
    val Currency: String?,
    var TransactionPin  : String,
    val TicketRequests : List<TicketRequest>?=null,
    var AutoCharge  : Boolean=false
)
