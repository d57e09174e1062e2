/*
 * Merchant events reply mapped from capitalized JSON keys; the paged event list sits under
 * searchResult, beside a string Code and Message.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

import com.google.gson.annotations.SerializedName

data class RaveMerchantEventsResponse(@SerializedName("SearchResult") val searchResult: RaveSearchResult,
                                      @SerializedName("Code") val code: String,
                                      @SerializedName("Message") val message: String
            )
