package com.flutterwave.flybarter.data.model.requests

/**
 * Both fields are nullable, so either can be absent when constructed.
 */
data class SendMoneyBodyBarter(
    val MobileNumber: String?,
    val CustomerName: String?
)
