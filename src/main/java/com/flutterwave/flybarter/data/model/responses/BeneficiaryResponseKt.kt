@file:JvmName("BeneficiaryResponseKt")

package com.flutterwave.flybarter.data.model.responses

/**
 * The "L" and "I" values here match LOCAL and INTERNATIONAL in BankResponseKt.
 */
val BENEFICIARY_TYPE_LOCAL = "L"

val BENEFICIARY_TYPE_INTERNATIONAL = "I"
