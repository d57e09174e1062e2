/*
 * Gson maps a plan object's capitalized JSON keys to its id, name and benefits.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class TransformPlan(
    @SerializedName("PlanId") val planId: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Benefits") val benefits: List<PlanBenefit>
)
