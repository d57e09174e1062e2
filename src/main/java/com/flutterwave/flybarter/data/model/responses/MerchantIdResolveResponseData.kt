/*
 * Carries a resolved merchant's name, its fee percentage kept as a string, and a flag telling
 * whether the merchant bears the fee.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class MerchantIdResolveResponseData(@SerializedName("MerchantName") val merchantName :String,
                                         @SerializedName("FeePercent") val feePercent :String,
                                         @SerializedName("MerchantBearsFee") val merchantBearsFee:Boolean)
