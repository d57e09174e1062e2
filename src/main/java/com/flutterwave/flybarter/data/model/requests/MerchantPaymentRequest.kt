/*
 * Gson request body for a merchant payment, with each JSON key set by @SerializedName; amount and
 * fee travel as strings rather than numbers.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class MerchantPaymentRequest(
    @SerializedName("MerchantName") val merchantName : String?,
    @SerializedName("TransactionAmount") val transactionAmount : String?,
    @SerializedName("Fee") val fee : String,
    @SerializedName("Remarks") val remarks : String?,
    @SerializedName("MerchantId") val merchantId : String?,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("TransactionPin") var transactionPin  : String,
    @SerializedName("TicketRequests") val ticketRequests : List<TicketRequest>?=null,
    @SerializedName("AutoCharge") var autoCharge  : Boolean=false
)
