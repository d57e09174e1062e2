package com.flutterwave.flybarter.data

import com.flutterwave.flybarter.data.model.responses.Token

/**
 * [ErrorBody] represents the breakdown of the error details.
 * It holds the details like the error code, status and error message.
 */
data class ErrorBody(
    val Status: String?, val Message: String?, val Code: String?,
    val Token: Token?, val TransactionReference: String?
) {
    /**
     * Both secondary constructors set Status and Code to empty strings, not null, and leave Token
     * and TransactionReference null.
     */
    constructor(Message: String?) : this("", Message, "", null, null)
    constructor() : this("", "", "", null, null)
}
