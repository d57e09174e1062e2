/*
 * Describes one bank-account transfer target as a Gson request body, with each property mapped to
 * a capitalised JSON key such as "AccountNumber" or "SwiftCode".
 */
package com.flutterwave.flybarter.data.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and the last four default to null so callers may leave them out;
 * currency, bankCode, branchCode and transferType are var so they can be reassigned after
 * construction.
 */
data class SendMoneyBodyAccount(
    @SerializedName("Currency") var currency: String?,
    @SerializedName("AccountNumber") val accountNumber: String?,
    @SerializedName("Country") val country: String?,
    @SerializedName("RoutingNumber") val routingNumber: String?,
    @SerializedName("SwiftCode") val swiftCode: String?,
    @SerializedName("BeneficiaryName") val beneficiaryName: String?,
    @SerializedName("BeneficiaryBankName") val beneficiaryBankName: String?,
    @SerializedName("BankAddress") val bankAddress: String?,
    @SerializedName("BankCode") var bankCode: String?,
    @SerializedName("Amount") val amount: String?,
    @SerializedName("BranchCode") var branchCode: String?,
    @SerializedName("AccountId") val accountId: String? = null,
    @SerializedName("TransferType") var transferType: String? = null,
    @SerializedName("BeneficiaryAddress") val beneficiaryAddress :String? =null,
    @SerializedName("PartnerId") val partnerId : Int?=null
)
