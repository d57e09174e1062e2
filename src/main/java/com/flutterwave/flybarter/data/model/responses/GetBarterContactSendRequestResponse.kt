package com.flutterwave.flybarter.data.model.responses

/**
 * Data is nullable and reassignable; Status and Message are fixed once built.
 */
data class GetBarterContactSendRequestResponse (
    var Data: PeopleRateData?,
    val Status: String,
    val Message: String
)
