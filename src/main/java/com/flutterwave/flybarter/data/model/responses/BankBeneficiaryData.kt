package com.flutterwave.flybarter.data.model.responses

/**
 * Cached recent beneficiaries for one currency and bank type.
 */
data class BankBeneficiaryData(val currency: String,
                               val type: String,
                               val data: List<Beneficiary>?)
