/*
 * Gson fills these spending limits, with amounts and status arriving as strings, and the two limit
 * fields are var so they can be reassigned.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class SpendingLimitResponse(
    @SerializedName("Receive") val receive: String,
    @SerializedName("DailyLimit") var dailyLimit: String,
    @SerializedName("MonthlyLimit") var monthlyLimit: String,
    @SerializedName("DailyLeftToSpend") val dailyLeftToSpend: String,
    @SerializedName("MonthLeftToSpend") val monthLeftToSpend: String,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String,
    val _TempDailyPercentage: Int?,
    val _TempMonthlyPercentage: Int?,
    val _TempDailyAmountUsed: String?
)
