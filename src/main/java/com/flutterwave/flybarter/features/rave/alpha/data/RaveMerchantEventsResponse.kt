package com.flutterwave.flybarter.features.rave.alpha.data

/**
 * SearchResult is non-null and required, while Code and Message stay plain strings.
 */
data class RaveMerchantEventsResponse(val SearchResult: RaveSearchResult,
                                      val Code: String,
                                      val Message: String
            )
