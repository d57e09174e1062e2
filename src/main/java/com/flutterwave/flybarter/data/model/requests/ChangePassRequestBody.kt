/*
 * Gson body carrying the old password, the new one typed twice, and a nested DeviceInfo object
 * serialised under the Device key.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class ChangePassRequestBody(
    @SerializedName("OldPassword") val oldPassword : String,
    @SerializedName("NewPassword") val newPassword : String,
    @SerializedName("RetypePassword") val retypePassword : String,
    @SerializedName("Device") val device : DeviceInfo
)
