/*
 * Gson maps one linked US bank account, as listed in PlaidUSAccountResponse.data. Only the last
 * four fields are nullable, and Gson won't enforce non-null on the first four.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class PlaidUSAccount(
        @SerializedName("Id") val id:           String,
        @SerializedName("LinkId") val linkId:       String,
        @SerializedName("AccountNumber") val accountNumber:String,
        @SerializedName("Name") val name:         String,
        @SerializedName("OfficialName") val officialName: String?,
        @SerializedName("Subtype") val subtype:      String?,
        @SerializedName("AccountType") val accountType:  String?,
        @SerializedName("AccessToken") val accessToken:  String?
)
