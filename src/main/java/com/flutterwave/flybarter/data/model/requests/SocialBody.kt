package com.flutterwave.flybarter.data.model.requests

/**
 * Avatar is nullable, while Provider and ProviderId must always be supplied.
 */
data class SocialBody(
    val Provider: String,
    val ProviderId: String,
    val Avatar: String?
)
