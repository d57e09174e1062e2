package com.flutterwave.flybarter.data

import com.flutterwave.flybarter.data.model.responses.Token
import com.google.gson.annotations.SerializedName

/**
 * [ErrorBody] represents the breakdown of the error details.
 * It holds the details like the error code, status and error message.
 */
data class ErrorBody(
    @SerializedName("Status") val status: String?, @SerializedName("Message") val message: String?, @SerializedName("Code") val code: String?,
    @SerializedName("Token") val token: Token?, @SerializedName("TransactionReference") val transactionReference: String?
) {
    /**
     * Both secondary constructors set Status and Code to empty strings, not null, and leave Token
     * and TransactionReference null.
     */
    constructor(message: String?) : this("", message, "", null, null)
    constructor() : this("", "", "", null, null)
}
