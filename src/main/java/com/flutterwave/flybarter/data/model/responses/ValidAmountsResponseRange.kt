package com.flutterwave.flybarter.data.model.responses

/**
 * Amounts are text. As strings "50" sorts after "2000", so parse them first.
 */
data class ValidAmountsResponseRange(
    val MinimumAmount: String,
    val MaximumAmount: String,
    val Type: String
)
