/*
 * Gson maps one transaction record from JSON to this data class, using the capitalized key named
 * in each annotation. Amount, fee, status and creation date all stay strings, so any arithmetic or
 * date handling must parse them first. Only the provider response message and narration are
 * declared nullable.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * Only indicator and itemType are var, so only they can be reassigned after parsing; itemType has
 * no annotation and takes its key from Gson's field naming.
 */
data class Tx(
    @SerializedName("Id") val id: String,
    @SerializedName("TransactionAmount") val transactionAmount: String,
    @SerializedName("Fee") val fee: String,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("UniqueReferenceDetails") val uniqueReferenceDetails: String,
    @SerializedName("UserId") val userId: String,
    @SerializedName("ProviderResponseMessage") val providerResponseMessage: String?,
    @SerializedName("TransactionReference") val transactionReference: String,
    @SerializedName("Status") val status: String,
    @SerializedName("StatusName") val statusName: String,
    @SerializedName("ProductId") val productId: String,
    @SerializedName("Narration") val narration: String?,
    @SerializedName("UniqueReference") val uniqueReference: String,
    @SerializedName("DateCreated") val dateCreated: String,
    @SerializedName("PaymentReference") val paymentReference: String,
    @SerializedName("Currency") val currency: String,
    @SerializedName("Indicator") var indicator: String,
    var itemType: String,
)
