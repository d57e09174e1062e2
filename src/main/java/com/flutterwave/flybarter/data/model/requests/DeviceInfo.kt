/*
 * Describes the sending device under capitalized JSON keys. Os defaults to "android", and the
 * caller supplies every other value, including the token and serial number.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("DeviceName") val deviceName: String,
    @SerializedName("DeviceToken") val deviceToken: String,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("Os") val os: String = "android",
    @SerializedName("OsVersion") val osVersion: String,
    @SerializedName("SerialNumber") val serialNumber: String,
)
