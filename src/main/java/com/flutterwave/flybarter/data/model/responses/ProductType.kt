/*
 * Gson model of a product type read from keys Id and Name.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class ProductType(
    @SerializedName("Id") val id: String,
    @SerializedName("Name") val name: String
)
