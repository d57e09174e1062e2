/*
 * Pairs an OTP with a mobile number; only otp can be reassigned.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class RegisterOtpConfirmBody(@SerializedName("Otp") var otp: String, @SerializedName("MobileNumber") val mobileNumber: String)
