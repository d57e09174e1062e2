package com.flutterwave.flybarter.data.model

//a class that will house the saved cards
data class SavedCardsAndAccount(var identifier: String, var cardType: String, var userCardId: String,
                               var type: String, var IsDefault: Boolean = false)
