/*
 * Pairs an OTP with its BVN in one Gson-serialised JSON body.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class BvnValidateCompleteBody(
    @SerializedName("Otp") val otp: String,
    @SerializedName("Bvn") val bvn: String
)
