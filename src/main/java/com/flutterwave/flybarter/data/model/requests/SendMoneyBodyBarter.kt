/*
 * Carries a barter recipient's mobile number and customer name under capitalised Gson keys.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class SendMoneyBodyBarter(
    @SerializedName("MobileNumber") val mobileNumber: String?,
    @SerializedName("CustomerName") val customerName: String?
)
