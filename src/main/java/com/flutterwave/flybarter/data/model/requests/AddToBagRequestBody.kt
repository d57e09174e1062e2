/*
 * Body for adding a merchant product to the bag; quantity is sent as a string and Amount is
 * optional.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class AddToBagRequestBody(
    @SerializedName("MerchantProductId") val merchantProductId: String,
    @SerializedName("QuantityPurchased") val quantityPurchased: String,
    @SerializedName("Amount") val amount: String? = null
)
