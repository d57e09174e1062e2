/*
 * Describes one saved bill beneficiary, read by Gson from capitalized JSON keys such as Id,
 * ProductCode and CategoryName.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * The empty-string default for customerName applies only when Kotlin code calls this constructor;
 * Gson skips it when parsing, so a missing CustomerName key leaves null.
 */
data class BillerBeneficiary(
        @SerializedName("Id") val id: String,
        @SerializedName("TransactionId") val transactionId: String,
        @SerializedName("CustomerId") val customerId: String,
        @SerializedName("ProductCode") val productCode: String,
        @SerializedName("FullBillerCode") val fullBillerCode: String,
        @SerializedName("ProductName") val productName: String,
        @SerializedName("FullProductCode") val fullProductCode: String,
        @SerializedName("CategoryName") val categoryName: String,
        @SerializedName("CustomerName") val customerName: String? = "")
