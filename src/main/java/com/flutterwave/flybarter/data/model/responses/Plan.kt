/*
 * Gson maps one entry that pairs a Barterplan with one benefit. Only BenefitId is nullable, and
 * Value stays a string.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Plan(
        @SerializedName("PlanId") val planId: String,
        @SerializedName("Barterplan") val barterplan: String,
        @SerializedName("Benefit") val benefit: String,
        @SerializedName("Value") val value: String,
        @SerializedName("BenefitId") val benefitId: String?
)
