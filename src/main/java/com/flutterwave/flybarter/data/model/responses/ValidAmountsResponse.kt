/*
 * Wraps the Ranges array of a response, with each element parsed as a ValidAmountsResponseRange.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class ValidAmountsResponse(
    @SerializedName("Ranges") val ranges: List<ValidAmountsResponseRange>
)
