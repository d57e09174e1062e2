package com.flutterwave.flybarter.data.model.requests

/**
 * No field has a default, so callers must supply all three.
 */
data class NewDeviceLoginBody(
    val Device : DeviceInfo,
    val Token : String,
    val Identifier : String,
)
