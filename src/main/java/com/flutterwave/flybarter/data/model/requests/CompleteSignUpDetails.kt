/*
 * Sign-up details for Gson; as a plain class rather than a data class, it gets no generated
 * equals, copy or toString.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

class CompleteSignUpDetails(
        @SerializedName("MobileNumber") val mobileNumber : String,
        @SerializedName("Firstname") val firstname : String,
        @SerializedName("Lastname") val lastname : String,
        @SerializedName("Password") val password : String
)
