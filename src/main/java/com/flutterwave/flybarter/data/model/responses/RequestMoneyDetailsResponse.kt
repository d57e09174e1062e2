/*
 * Gson model of a money-request detail reply: Status and Message strings wrapped around one
 * RequestMoneyDetailsResponseData payload.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class RequestMoneyDetailsResponse(@SerializedName("Status") val status: String, @SerializedName("Message") val message: String,
                                                            @SerializedName("Data") val data: RequestMoneyDetailsResponseData)
