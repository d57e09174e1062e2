package com.flutterwave.flybarter.data.model.responses

/**
 * Price and Cap are held as text, so they must be parsed before any arithmetic.
 */
data class FeeFromRave(
    val Price: String,
    val Cap: String
)
