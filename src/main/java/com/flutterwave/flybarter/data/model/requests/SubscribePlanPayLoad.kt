/*
 * Holds a cycle string and a nullable auto-charge flag, serialized as Cycle and AutoCharge.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class SubscribePlanPayLoad(
    @SerializedName("Cycle") val cycle: String,
    @SerializedName("AutoCharge") val autoCharge: Boolean?
)
