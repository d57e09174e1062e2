package com.flutterwave.flybarter.data.model.responses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Must stay Parcelable because CardsResponseData parcels a list of these.
 */
@Parcelize
data class CardsResponseDataWallet(val AvailableBalance:String,
                                   val CurrencyId:String): Parcelable
