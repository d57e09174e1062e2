/*
 * Describes one card as Gson reads it from capitalised JSON keys, and lets it travel between
 * Android components as a Parcelable. Cvv, CardGroup, CardColor and MigrationStatus may be missing
 * and then stay null.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the primary constructor, so isFront and pos are carried
 * with the rest. Adding, removing or reordering a constructor property changes that code. isFront
 * has no SerializedName, so under Gson's default naming it maps to key isFront.
 */
@Parcelize
data class CardsResponseData(
        @SerializedName("Pan") val pan: String,
        @SerializedName("Cvv") val cvv: String?,
        var isFront: Boolean = true,
        @SerializedName("Id") val id: String,
        @SerializedName("LastFour") val lastFour: String,
        @SerializedName("Bin") val bin: String,
        @SerializedName("ExpiryYear") val expiryYear :String,
        @SerializedName("ExpiryMonth") val expiryMonth :String,
        @SerializedName("Brand") val brand :String,
        @SerializedName("Status") val status :String,
        @SerializedName("Address") val address:String,
        @SerializedName("CardType") val cardType : String,
        @SerializedName("Pos") var pos: Int =0,
        @SerializedName("City") val city: String,
        @SerializedName("ZipCode") val zipCode: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Wallet") val wallet:List<CardsResponseDataWallet>,
        @SerializedName("State") val state: String,
        @SerializedName("IsVirtual") val isVirtual: Boolean,
        @SerializedName("CardGroup") val cardGroup: String?,
        @SerializedName("CardColor") val cardColor: String?,
        @SerializedName("MigrationStatus") val migrationStatus: Boolean?

) : Parcelable
