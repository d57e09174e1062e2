/*
 * Request body for resolving a bank account, serialized by Gson under PascalCase keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Currency, routing number and SWIFT code are nullable; bank, account number and country are
 * required.
 */
data class AccountResolveRequest(
    @SerializedName("AccountBank") val accountBank: String,
    @SerializedName("AccountNumber") val accountNumber: String,
    @SerializedName("Currency") val currency: String?,
    @SerializedName("Country") val country: String,
    @SerializedName("RoutingNumber") val routingNumber: String?,
    @SerializedName("SwiftCode") val swiftCode: String?
)
