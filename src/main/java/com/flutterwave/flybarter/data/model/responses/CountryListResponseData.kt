package com.flutterwave.flybarter.data.model.responses

/**
 * IsOfac defaults to null when not given; Name and ShortName are always required.
 */
data class CountryListResponseData(
    val Name: String,
    val ShortName: String,
    val IsOfac: Boolean? = null
)
