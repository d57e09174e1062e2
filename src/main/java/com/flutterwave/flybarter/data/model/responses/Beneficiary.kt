package com.flutterwave.flybarter.data.model.responses

/**
 * BankType is the only var here, so it can be reassigned after construction; every other field is
 * fixed.
 */
data class Beneficiary(
        val Id: String,
        val Name: String,
        val Country: String,
        val BankCode: String,
        val AccountNumber: String,
        val BankName: String?,
        val BankShortName: String?,
        val BranchCode: String?,
        //wire and swift
        val RoutingNumber: String?,
        val SwiftCode: String?,
        val BankAddress: String?,
        var BankType: String?, //LOCAL OR INTERNATIONAL

        val BeneficiaryAddress: String?,

        val BarterFintechpartnerId: Int?
)
