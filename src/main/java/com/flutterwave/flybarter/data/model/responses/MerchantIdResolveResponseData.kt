package com.flutterwave.flybarter.data.model.responses

/**
 * FeePercent is held as a String and must be parsed before any arithmetic.
 */
data class MerchantIdResolveResponseData(val MerchantName :String,
                                         val FeePercent :String,
                                         val MerchantBearsFee:Boolean)
