/*
 * Carries one value under the JSON key Bvn for Gson conversion.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Bvn(
        @SerializedName("Bvn") val bvn: String
)
