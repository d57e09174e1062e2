package com.flutterwave.flybarter.data.model.requests

/**
 * Currency, BankCode, BranchCode and TransferType are var so they can change after construction;
 * the last four fields default to null.
 */
data class SendMoneyBodyAccount(
    var Currency: String?,
    val AccountNumber: String?,
    val Country: String?,
    val RoutingNumber: String?,
    val SwiftCode: String?,
    val BeneficiaryName: String?,
    val BeneficiaryBankName: String?,
    val BankAddress: String?,
    var BankCode: String?,
    val Amount: String?,
    var BranchCode: String?,
    val AccountId: String? = null,
    var TransferType: String? = null,
    val BeneficiaryAddress :String? =null,
    val PartnerId : Int?=null
)
