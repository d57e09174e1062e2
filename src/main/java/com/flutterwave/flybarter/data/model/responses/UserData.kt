package com.flutterwave.flybarter.data.model.responses

/**
 * Country, AutoChargeCard, MobileNumber and EmailAddress are var and can change after creation;
 * the other fields cannot.
 */
data class UserData (
    val User: List<User>,
    val DateofBirth: String?,
    val StatusId: String?,
    var Country : String,
    val Avatar : String?,
    val BusinessName : String,
    val RequireVerification : Boolean?,
    var AutoChargeCard : Boolean?,
    var MobileNumber: String?,
    var EmailAddress: String,
    val LastName: String,
    val IsStaff: Boolean?,
    val FirstName: String,
    val MiddleName: String,
    val ShowBalanceOnHome: Boolean,
    val Gender: String,
    val NfcCardId: String?,
    val Username: String?
)
