/*
 * Pairs a message with a list of BlockedContact items under the "Message" and "Data" keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class FetchBlockedBarterContactsRequestBody(
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: List<BlockedContact>
)
