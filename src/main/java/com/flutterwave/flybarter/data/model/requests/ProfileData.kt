package com.flutterwave.flybarter.data.model.requests

/**
 * Type and Value are both plain non-null strings with no defaults.
 */
data class ProfileData(
    val Type  : String,
    val Value : String
)
