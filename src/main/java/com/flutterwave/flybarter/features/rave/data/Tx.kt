/*
 * Holds one charge transaction parsed from JSON by Gson, each property filled from the key of its
 * own name, or from the @SerializedName key for the account id and IP. Amounts, fees and ids are
 * integers, while timestamps and references stay raw strings.
 */
package com.flutterwave.flybarter.features.rave.data

import com.google.gson.annotations.SerializedName

data class Tx(
    @SerializedName("AccountId") val accountId: Int,
    @SerializedName("IP") val ip: String,
    val acctvalrespcode: Any,
    val acctvalrespmsg: Any,
    val amount: Int,
    val appfee: Int,
    val authModelUsed: String,
    val authurl: String,
    val chargeResponseCode:  String,
    val chargeResponseMessage: String,
    val charge_type: String,
    val charged_amount: Int,
    val createdAt: String,
    val currency: String,
    val customerId: Int,
    val cycle: String,
    val deletedAt: Any,
    val device_fingerprint: String,
    val flwRef: String,
    val fraud_status: String,
    val getpaidBatchId: Any,
    val id: Int,
    val is_live: Int,
    val merchantbearsfee: Int,
    val merchantfee: Int,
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
