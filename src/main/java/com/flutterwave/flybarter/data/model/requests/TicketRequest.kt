/*
 * Holds an ID, a quantity typed as a string and an optional name.
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

data class TicketRequest(@SerializedName("Id") val id: String, @SerializedName("Quantity") val quantity: String, @SerializedName("Name") val name: String?)
