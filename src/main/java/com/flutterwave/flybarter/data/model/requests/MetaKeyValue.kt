package com.flutterwave.flybarter.data.model.requests

/**
 * Key and Value are both mutable and non-null, with no defaults.
 */
data class MetaKeyValue(
    var Key : String,
    var Value : String
)
