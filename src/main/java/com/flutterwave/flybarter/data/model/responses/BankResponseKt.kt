@file:JvmName("BankResponseKt")

package com.flutterwave.flybarter.data.model.responses

/**
 * Same "L" value as BENEFICIARY_TYPE_LOCAL, whose pair uses identical strings.
 */
val LOCAL = "L"

val INTERNATIONAL = "I"
