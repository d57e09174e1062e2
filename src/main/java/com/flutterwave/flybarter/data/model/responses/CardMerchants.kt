package com.flutterwave.flybarter.data.model.responses

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardMerchants(val SiteUsed: String, val Currency: String, val LastCharged: String) :
        Parcelable
