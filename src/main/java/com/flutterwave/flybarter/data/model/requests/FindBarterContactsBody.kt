package com.flutterwave.flybarter.data.model.requests

/**
 * Contacts is a plain list of strings and may be empty.
 */
data class FindBarterContactsBody(
    val Contacts: List<String>
)
