/*
 * Wraps a merchant-ID lookup reply, holding status and message alongside a single merchant payload
 * under the Data key.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class MerchantIdResolveResponse( @SerializedName("Status") val status :String,
                                      @SerializedName("Message") val message :String,
                                      @SerializedName("Extra") var extra :String="",
                                      @SerializedName("Data") val data :MerchantIdResolveResponseData)
