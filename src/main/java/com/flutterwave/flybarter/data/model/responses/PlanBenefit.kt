/*
 * Gson maps JSON keys Name, Value and Id into one plan benefit; Id may be null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class PlanBenefit(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: String,
    @SerializedName("Id") val id: String?
)
