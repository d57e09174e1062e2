package com.flutterwave.flybarter.data.model.responses

/**
 * show defaults to true and is mutable, unlike the other fields.
 */
data class CountryListResponse(
    val Status: String,
    val Message: String,
    val Data: List<CountryListResponseData>,
    var show: Boolean = true
)
