/*
 * Holds a card merchant's site, currency and last-charged strings; @Parcelize generates the
 * Parcelable code so instances can travel inside Intents or Bundles.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardMerchants(@SerializedName("SiteUsed") val siteUsed: String, @SerializedName("Currency") val currency: String, @SerializedName("LastCharged") val lastCharged: String) :
        Parcelable
