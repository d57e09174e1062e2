package com.flutterwave.flybarter.data.model.requests

/**
 * Os defaults to "android"; every other field must be supplied.
 */
data class DeviceInfo(
    val DeviceName: String,
    val DeviceToken: String,
    val DeviceId: String,
    val Os: String = "android",
    val OsVersion: String,
    val SerialNumber: String,
)
