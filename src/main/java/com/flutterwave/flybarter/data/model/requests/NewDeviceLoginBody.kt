/*
 * Gson request body pairing a DeviceInfo object with a token and an identifier; all three are
 * required.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class NewDeviceLoginBody(
    @SerializedName("Device") val device : DeviceInfo,
    @SerializedName("Token") val token : String,
    @SerializedName("Identifier") val identifier : String,
)
