package com.flutterwave.flybarter.data.model.responses

/**
 * Ranges is non-null but may be empty; each entry carries its own Type.
 */
data class ValidAmountsResponse(
    val Ranges: List<ValidAmountsResponseRange>
)
