package com.flutterwave.flybarter.data.model.requests

/**
 * Only Pin is required; Pin2 defaults to null and Type to 0.
 */
data class PinBody(
    val Pin : String,
    var Pin2  : String? = null,
    val Type  : Int = 0
)
