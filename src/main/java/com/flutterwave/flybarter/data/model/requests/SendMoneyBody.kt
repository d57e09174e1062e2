/*
 * Describes the JSON body for sending money, which Gson writes with the PascalCase keys in
 * SerializedName. Barter, account and band details sit in nested objects.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Only transactionPin and type cannot be null. The var properties can be changed after
 * construction. _TempRecipientCurrency has no SerializedName, so Gson writes it under its own name
 * unless a naming policy applies. isDonation defaults to false, while autoCharge and
 * processRecipientRate default to null.
 */
data class SendMoneyBody(
    @SerializedName("Currency")
    var recipientCurrency: String?,
    @SerializedName("TransactionAmount") val transactionAmount: String?,
    @SerializedName("Remarks") val remarks: String?,
    @SerializedName("TransactionPin") var transactionPin: String,
    @SerializedName("Barter") val barter: SendMoneyBodyBarter?,
    @SerializedName("Type") val type: String,
    @SerializedName("Account") var account: SendMoneyBodyAccount?,
    @SerializedName("RecurringTypeId") val recurringTypeId: String? = null,
    @SerializedName("NonBarter") val nonBarter: SendMoneyBodyBarter? = null,
    @SerializedName("Band") val band: SendMoneyToBand? = null,
    @SerializedName("AutoCharge") var autoCharge: Boolean? = null,
    @SerializedName("NotifyEmail") val notifyEmail: String? = null,
    @SerializedName("IsDonation") val isDonation: Boolean? = false,
    val _TempRecipientCurrency: String? = null,
    @SerializedName("DebitCurrency") var debitCurrency: String? = null,
    @SerializedName("ReferenceNumber") val referenceNumber: String? = null,
    @SerializedName("ProcessRecipientRate") val processRecipientRate: Boolean? = null
)
