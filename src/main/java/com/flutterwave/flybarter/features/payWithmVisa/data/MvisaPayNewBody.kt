/*
 * Request body for an mVisa merchant payment; Gson reads and writes each property under the
 * capitalized key in its SerializedName, not under its Kotlin name.
 */
package com.flutterwave.flybarter.features.payWithmVisa.data

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable vars that can be set after construction; only secondaryId has a default,
 * so it alone may be omitted.
 */
data class MvisaPayNewBody(
    @SerializedName("Amount") var amount: String?,
    @SerializedName("TransactionPin") var transactionPin: String?,
    @SerializedName("TransactionFee") var transactionFee:String?,
    @SerializedName("MerchantName") var merchantName:String?,
    @SerializedName("MerchantCountryCode") var merchantCountryCode:String?,
    @SerializedName("MerchantcategoryCode") var merchantcategoryCode:String?,
    @SerializedName("TerminalId") var terminalId:String?,
    @SerializedName("MerchantCity") var merchantCity: String?,
    @SerializedName("TransactionCurrencyCode") var transactionCurrencyCode:String?,
    @SerializedName("MerchantPan") var merchantPan:String?,
    @SerializedName("Purpose") var purpose:String?,
    @SerializedName("PaymentMode") var paymentMode:String?,
    @SerializedName("ReferenceId") var referenceId:String?,
    @SerializedName("SecondaryId") var secondaryId:String? = null
)
{

}
