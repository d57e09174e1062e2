/*
 * Carries the reply's status and message, plus an optional PeopleRateData payload read from the
 * Data key.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class GetBarterContactSendRequestResponse (
    @SerializedName("Data") var data: PeopleRateData?,
    @SerializedName("Status") val status: String,
    @SerializedName("Message") val message: String
)
