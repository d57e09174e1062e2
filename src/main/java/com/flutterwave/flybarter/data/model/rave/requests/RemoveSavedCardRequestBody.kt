/*
 * Immutable request body of three strings: the card hash, mobile number and public key.
 */
package com.flutterwave.flybarter.data.model.rave.requests

data class RemoveSavedCardRequestBody(
    val card_hash: String,
    val mobile_number:String,
    val public_key: String
)
