package com.flutterwave.flybarter.data.model.requests

/**
 * NewPassword and RetypePassword are separate fields. This class does not compare them.
 */
data class ChangePassRequestBody(
    val OldPassword : String,
    val NewPassword : String,
    val RetypePassword : String,
    val Device : DeviceInfo
)
