/*
 * Holds the contact list read from the People key, along with the reply's status and message.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class GetBarterContactsResponse (
    @SerializedName("People") var people: List<People>,
    var me: People?,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String
)
