/*
 * Wraps one mobile number under the JSON key "MobileNumber" for a Gson request body.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class InviteRequest(
    @SerializedName("MobileNumber") val mobileNumber: String
)
