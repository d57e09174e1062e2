/*
 * Pairs a raw URL with its content text.
 */
package com.flutterwave.flybarter.data.model.responses

data class Content(
    val raw_url: String,
    val content: String
)
