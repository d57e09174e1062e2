package com.flutterwave.flybarter.data.model.responses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property, so the mutable isFront and Pos survive parcelling
 * too. Cvv, CardGroup, CardColor and MigrationStatus may be null.
 */
@Parcelize
data class CardsResponseData(
        val Pan: String,
        val Cvv: String?,
        var isFront: Boolean = true,
        val Id: String,
        val LastFour: String,
        val Bin: String,
        val ExpiryYear :String,
        val ExpiryMonth :String,
        val Brand :String,
        val Status :String,
        val Address:String,
        val CardType : String,
        var Pos: Int =0,
        val City: String,
        val ZipCode: String,
        val Name: String,
        val Wallet:List<CardsResponseDataWallet>,
        val State: String,
        val IsVirtual: Boolean,
        val CardGroup: String?,
        val CardColor: String?,
        val MigrationStatus: Boolean?

) : Parcelable
