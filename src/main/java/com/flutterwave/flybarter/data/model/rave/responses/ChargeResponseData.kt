/*
 * Carries the data object of a charge response, filled from JSON by Gson; property names double as
 * JSON keys, so renaming one breaks the mapping unless a @SerializedName keeps the old key.
 */
package com.flutterwave.flybarter.data.model.rave.responses

import com.google.gson.annotations.SerializedName

data class ChargeResponseData(
    @SerializedName("AccountId") val accountId: Int,
    @SerializedName("IP") val ip: String,
    val acctvalrespcode: String,
    val acctvalrespmsg: String?,
    val amount: Int,
    val appfee: Double,
    val authModelUsed: String,
    val authurl: String,
    val chargeResponseCode: String,
    val chargeResponseMessage: String,
    val charge_type: String,
    val charged_amount: Int,
    val createdAt: String,
    val currency: String,
    val customerId: Int,
    val flwRef: String,
    val fraud_status: String,
    val getpaidBatchId: Any,
    val id: Int,
    val is_live: Int,
    val merchantbearsfee: Int,
    val merchantfee: Int,
    val meta: List<Any>,
    val modalauditid: String,
    val narration: String,
    val orderRef: String,
    val paymentId: String,
    val paymentPage: Any,
    val paymentPlan: Any,
    val paymentType: String,
    val raveRef: String,
    val redirectUrl: String,
    val retry_attempt: Any,
    val settlement_token: Any,
    val status: String,
    val txRef: String,
    val updatedAt: String,
    val vbvrespcode: String,
    val vbvrespmessage: String
)
