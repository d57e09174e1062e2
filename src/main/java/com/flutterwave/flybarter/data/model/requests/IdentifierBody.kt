package com.flutterwave.flybarter.data.model.requests

/**
 * The single required Identifier determines equality and hash code.
 */
data class IdentifierBody(
    val Identifier: String
)
