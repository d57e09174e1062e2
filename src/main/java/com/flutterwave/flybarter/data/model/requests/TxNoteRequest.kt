package com.flutterwave.flybarter.data.model.requests

/**
 * Id is a nullable Long here, unlike the String ids in sibling bodies.
 */
data class TxNoteRequest(val Id: Long?, val Note: String)
