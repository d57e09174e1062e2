package com.flutterwave.flybarter.data.model

import com.google.gson.annotations.SerializedName

//a class that will house the saved cards
data class SavedCardsAndAccount(var identifier: String, var cardType: String, var userCardId: String,
                               var type: String, @SerializedName("IsDefault") var isDefault: Boolean = false)
