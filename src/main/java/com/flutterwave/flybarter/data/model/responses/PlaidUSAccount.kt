package com.flutterwave.flybarter.data.model.responses

/**
 * Only Id, LinkId, AccountNumber and Name are non-null; others may be absent.
 */
data class PlaidUSAccount(
        val Id:           String,
        val LinkId:       String,
        val AccountNumber:String,
        val Name:         String,
        val OfficialName: String?,
        val Subtype:      String?,
        val AccountType:  String?,
        val AccessToken:  String?
)
