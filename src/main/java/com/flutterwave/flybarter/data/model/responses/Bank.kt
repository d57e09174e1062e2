/*
 * A bank as Gson reads it: code and name are non-null in Kotlin, while the other fields default to
 * null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Code") val code: String,
    @SerializedName("Name") val name: String,
    @SerializedName("IsMicroFinanceBank") val isMicroFinanceBank: Boolean? = null,
    @SerializedName("IsMobileVerified") val isMobileVerified: Boolean? = null,
    @SerializedName("SwiftCode") val swiftCode: String? = null
)
