/*
 * Premium status with usage counts, allowances and fee prices; with no SerializedName, Gson would
 * match JSON keys to these snake_case names as written. Only due_date, both card fees and
 * is_premium may be null.
 */
package com.flutterwave.flybarter.data.model.responses

data class PremiumDetails (
    val due_date: String?,
    val date_renewed: String,
    val bills_payment: Int,
    val transfers: Int,
    val price_bills_payment: String,
    val defaultprice_bills_payment: String,
    val defaultprice_transfers: String,
    val allowed_bills_payment: Int,
    val allowed_transfers: Int,
    val default_card_fee: String?,
    val premium_card_fee: String?,
    val is_premium: Boolean?
)
