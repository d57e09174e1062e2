/*
 * Gson maps the Status, Message and Data JSON keys here; an absent Data key leaves the bill
 * product list null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BillProductResponse(
        @SerializedName("Status") val status: String,
        @SerializedName("Message") val message: String,
        @SerializedName("Data") val data: List<BillProduct>?
)
