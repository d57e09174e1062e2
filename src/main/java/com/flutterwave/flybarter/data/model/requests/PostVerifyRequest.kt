/*
 * Property names double as JSON keys under default naming; only transactionreference may be null.
 */
package com.flutterwave.flybarter.data.model.requests

data class PostVerifyRequest(
    val transactionreference: String?,
    val scanreference: String
)
