package com.flutterwave.flybarter.data.model.responses

/**
 * Only UserId is declared nullable; property names are the JSON keys.
 */
data class TransferTagsResponseData(
    val Id: String,
    val Name: String,
    val UserId: String?,
    val ImageUrl: String
)
