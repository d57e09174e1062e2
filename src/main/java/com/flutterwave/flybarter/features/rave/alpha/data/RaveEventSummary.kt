package com.flutterwave.flybarter.features.rave.alpha.data

/**
 * MinPrice and MaxPrice are strings, so comparing them compares text, not amounts.
 */
data class RaveEventSummary(val Info: String, val MinPrice: String,
                            val MaxPrice: String, val Currency: String,
                            val Image: String
            )
