/*
 * Pairs a card's available balance with its currency id, both kept as the strings the JSON gives.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardsResponseDataWallet(@SerializedName("AvailableBalance") val availableBalance:String,
                                   @SerializedName("CurrencyId") val currencyId:String): Parcelable
