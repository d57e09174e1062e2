/*
 * No @SerializedName here, so under default Gson naming the JSON key is cardid.
 */
package com.flutterwave.flybarter.data.model.requests

data class NfcCardNoRequestBody(
    val cardid : String
)
