package com.flutterwave.flybarter.data.model.responses

/**
 * Extra defaults to an empty string and is a var, so it can change after construction.
 */
data class MerchantIdResolveResponse( val Status :String,
                                      val Message :String,
                                      var Extra :String="",
                                      val Data :MerchantIdResolveResponseData)
