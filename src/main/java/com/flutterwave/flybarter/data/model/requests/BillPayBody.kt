/*
 * Request body for a bill or airtime payment, serialized by Gson. The transient pin itself never
 * reaches the wire; only TransactionPin does.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The pin passed in is sent as TransactionPin, which callers set again once the user enters it.
 */
data class BillPayBody(
    @SerializedName("ItemCode") val itemCode: String?,
    @SerializedName("BillerCode") val billerCode: String?,
    @SerializedName("CustomerId") var customerId: String?,
    @SerializedName("Amount") var amount: String?,
    @Transient val pin: String,
    @SerializedName("AirtimeBillerCode") val airtimeBillerCode: String?,
    @SerializedName("Airtime") val airtime: Boolean,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("MetaData") val metaData: MutableList<MetaKeyValue> = mutableListOf()
) {
    /**
     * Starts as the constructor pin and is mutable, so the pin can be replaced after construction.
     */
    @SerializedName("TransactionPin") var transactionPin: String? = pin
    /**
     * Null by default; Gson leaves null fields out of the JSON unless configured otherwise.
     */
    @SerializedName("AutoCharge") var autoCharge: Boolean? = null
}
