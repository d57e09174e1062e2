/*
 * Has no annotations, so Gson uses the lowercase property names as JSON keys.
 */
package com.flutterwave.flybarter.data.model.requests

data class FetchBillFeeBody(
    val productcode: String,
    val billercode: String,
    val amount: String,
    val customer: String
)
