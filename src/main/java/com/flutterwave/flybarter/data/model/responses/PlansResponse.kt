/*
 * Gson model of a plans reply: a Plan list under Plans, plus Message and Reference strings.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class PlansResponse(
    @SerializedName("Plans") val plans: List<Plan>,
    @SerializedName("Message") val message: String,
    @SerializedName("Reference") val reference: String
)
