package com.flutterwave.flybarter.data.model.requests

/**
 * Otp is a var and can be replaced after creation; MobileNumber cannot.
 */
data class RegisterOtpConfirmBody(var Otp: String, val MobileNumber: String)
