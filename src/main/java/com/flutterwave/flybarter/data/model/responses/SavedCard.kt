/*
 * Gson model of one saved payment source; isDefault is optional and is null when a caller builds
 * it without that argument.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class SavedCard(@SerializedName("Source") val source :String?, @SerializedName("AccountNumber") val accountNumber :String?, @SerializedName("MaskedPan") val maskedPan :String?, @SerializedName("Id") val id :String, @SerializedName("IsDefault") val isDefault :Boolean? = null)
