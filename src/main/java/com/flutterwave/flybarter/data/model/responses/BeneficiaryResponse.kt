package com.flutterwave.flybarter.data.model.responses

/**
 * show is mutable and, unlike BankResponse.show, has no default.
 */
data class BeneficiaryResponse(val Status: String,
                               val Message: String,
                               var show: Boolean,
                               var Beneficiaries: List<Beneficiary>)
