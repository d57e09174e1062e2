package com.flutterwave.flybarter.data.model.responses

/**
 * Country, Currency and rates are non-null, unlike names and avatar.
 */
data class PeopleRateData(
        val Avatar: String?,
        var FirstName: String?,
        var LastName: String?,
        val MobileNumber: String?,
        val Country: String,
        val Currency: String,
        var Amount: String,
        val SellRate: String,
        val BuyRate: String

)
