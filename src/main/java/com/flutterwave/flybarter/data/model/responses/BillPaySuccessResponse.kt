/*
 * Gson-mapped result of a bill payment, binding the capitalized JSON keys to Kotlin properties and
 * keeping customer details in a nested extra object.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only message and status are non-nullable; amounts and fee come back as strings.
 */
data class BillPaySuccessResponse(
    @SerializedName("TransactionReference") val transactionReference: String?,
    @SerializedName("TransactionAmount") val transactionAmount: String?,

    @SerializedName("Fee") val fee: String?,

    @SerializedName("Currency") val currency: String?,
    @SerializedName("Extra") val extra: BillPaySuccessResponseExtra?,

    @SerializedName("PaymentReference") val paymentReference: String?,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: String
)
