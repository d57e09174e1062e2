package com.flutterwave.flybarter.data.model.responses

/**
 * CustomerName defaults to empty text but stays nullable, so check for both.
 */
data class BillerBeneficiary(
        val Id: String,
        val TransactionId: String,
        val CustomerId: String,
        val ProductCode: String,
        val FullBillerCode: String,
        val ProductName: String,
        val FullProductCode: String,
        val CategoryName: String,
        val CustomerName: String? = "")
