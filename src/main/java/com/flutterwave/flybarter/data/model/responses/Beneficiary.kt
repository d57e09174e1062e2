/*
 * Gson model of a saved payee: identity, account and bank details, plus routing, SWIFT and address
 * data used for wire and SWIFT transfers.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class Beneficiary(
        @SerializedName("Id") val id: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Country") val country: String,
        @SerializedName("BankCode") val bankCode: String,
        @SerializedName("AccountNumber") val accountNumber: String,
        @SerializedName("BankName") val bankName: String?,
        @SerializedName("BankShortName") val bankShortName: String?,
        @SerializedName("BranchCode") val branchCode: String?,
        //wire and swift
        @SerializedName("RoutingNumber") val routingNumber: String?,
        @SerializedName("SwiftCode") val swiftCode: String?,
        @SerializedName("BankAddress") val bankAddress: String?,
        @SerializedName("BankType") var bankType: String?, //LOCAL OR INTERNATIONAL

        @SerializedName("BeneficiaryAddress") val beneficiaryAddress: String?,

        @SerializedName("BarterFintechpartnerId") val barterFintechpartnerId: Int?
)
