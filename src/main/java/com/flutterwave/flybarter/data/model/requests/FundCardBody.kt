/*
 * Gson request body naming the wallet, card and amount to fund, with an optional auto-charge flag
 * and debit currency.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * pos has no SerializedName, so Gson writes it under its field name "pos"; autoCharge is var, so
 * it can change after construction.
 */
data class FundCardBody(
    @SerializedName("Walletid") val walletid: String,
    @SerializedName("FundAmount") val fundAmount: String,
    @SerializedName("CardId") val cardId: String,
    val pos: Int,
    @SerializedName("AutoCharge") var autoCharge: Boolean = false,
    @SerializedName("DebitCurrency") val debitCurrency: String? = null
)
