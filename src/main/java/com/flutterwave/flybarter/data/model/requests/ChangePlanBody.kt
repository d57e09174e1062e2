/*
 * Plan-change body; transactionPin is a var, so callers can set it after construction.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ChangePlanBody(
    @SerializedName("NewPlanId") val newPlanId : String,
    @SerializedName("TransactionPin") var transactionPin: String
)
