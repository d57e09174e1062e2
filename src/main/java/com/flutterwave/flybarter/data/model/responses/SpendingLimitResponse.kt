package com.flutterwave.flybarter.data.model.responses

/**
 * Only the three _Temp fields may be null; the limits and amounts are strings.
 */
data class SpendingLimitResponse(
    val Receive: String,
    var DailyLimit: String,
    var MonthlyLimit: String,
    val DailyLeftToSpend: String,
    val MonthLeftToSpend: String,
    val Status: String,
    val Message: String,
    val _TempDailyPercentage: Int?,
    val _TempMonthlyPercentage: Int?,
    val _TempDailyAmountUsed: String?
)
