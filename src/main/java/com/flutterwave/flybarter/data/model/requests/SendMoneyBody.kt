package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * RecipientCurrency goes out under the key "Currency" through its annotation. The other names go
 * out as written. The var fields, including TransactionPin, Account and DebitCurrency, can be
 * changed after construction. IsDonation defaults to false rather than null.
 */
data class SendMoneyBody(
    @SerializedName("Currency")
    var RecipientCurrency: String?,
    val TransactionAmount: String?,
    val Remarks: String?,
    var TransactionPin: String,
    val Barter: SendMoneyBodyBarter?,
    val Type: String,
    var Account: SendMoneyBodyAccount?,
    val RecurringTypeId: String? = null,
    val NonBarter: SendMoneyBodyBarter? = null,
    val Band: SendMoneyToBand? = null,
    var AutoCharge: Boolean? = null,
    val NotifyEmail: String? = null,
    val IsDonation: Boolean? = false,
    val _TempRecipientCurrency: String? = null,
    var DebitCurrency: String? = null
)
