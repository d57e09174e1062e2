package com.flutterwave.flybarter.data.model.responses

/**
 * me may be null while People may not; both can be reassigned.
 */
data class GetBarterContactsResponse (
    var People: List<People>,
    var me: People?,
    val Status: String,
    val Message: String
)
