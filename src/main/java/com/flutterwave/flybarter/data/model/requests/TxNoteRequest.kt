/*
 * Holds a nullable numeric Id and a required Note for Gson serialization.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class TxNoteRequest(@SerializedName("Id") val id: Long?, @SerializedName("Note") val note: String)
