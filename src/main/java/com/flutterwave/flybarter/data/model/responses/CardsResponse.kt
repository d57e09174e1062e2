/*
 * Gson model of a cards reply: status, message, optional name and wallet, a position and card
 * records.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * With no SerializedName, wallet is read from key wallet under Gson's default naming.
 */
data class CardsResponse(@SerializedName("Status") val status : String, @SerializedName("Name") var name :String?, var wallet: Wallet?,
                         @SerializedName("Message") val message : String, @SerializedName("Pos") var pos: Int, @SerializedName("Data") var data: List<CardsResponseData>, var showLimitedUsedCardLabel: Boolean = false)
