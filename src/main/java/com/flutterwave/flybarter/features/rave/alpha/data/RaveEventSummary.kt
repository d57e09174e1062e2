/*
 * Holds one event summary decoded by Gson from capitalized JSON keys; prices arrive as strings, so
 * parse them before comparing or sorting.
 */
package com.flutterwave.flybarter.features.rave.alpha.data

import com.google.gson.annotations.SerializedName

data class RaveEventSummary(@SerializedName("Info") val info: String, @SerializedName("MinPrice") val minPrice: String,
                            @SerializedName("MaxPrice") val maxPrice: String, @SerializedName("Currency") val currency: String,
                            @SerializedName("Image") val image: String
            )
