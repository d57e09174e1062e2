package com.flutterwave.flybarter.data.model.requests

/**
 * Both dates are plain Strings, and no format or ordering is checked here.
 */
data class TxRequestBody(
    val FromDate: String,
    val ToDate: String,
)
