/*
 * Top-level constants marked internal, so they are visible only within this module. They hold
 * string keys for passing transfer data, string tags that name transfer form fields, and Int codes
 * 0 to 7 that distinguish kinds of bank transfer.
 */
package com.flutterwave.flybarter.data

internal const val TRANSFER_DETAILS_TO_CONFIRM = "transfer details"
internal const val TRANSFER_DATA="transfer data"



/**
 * The names end in DETAILS while the values end in DETAIL. Comparisons use the value, so always
 * refer to the constant rather than retyping the string.
 */
internal const val FIELD_TYPE_RESOLVED_ACCOUNT_DETAILS="FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL"
internal const val FIELD_TYPE_RESOLVED_ACCOUNT_DETAILS_RETRY="FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL_RETRY"
internal const val FIELD_TYPE_AMOUNT = "amount"
internal const val  FIELD_TYPE_BANK = "bank"
internal const val  FIELD_TYPE_SWIFT_OR_BIC = "swift or bic code"
internal const val  FIELD_TYPE_BANK_BRANCH = "bank branch"
internal const val  FIELD_TYPE_RECIPIENT_ACCOUNT_NUMBER = "account number"
internal const val FIELD_TYPE_BENEFICIARY_NAME = "account name"

internal const val FIELD_TYPE_BENEFICIARY = "beneficiary"
internal const val FIELD_TYPE_RECIPIENT_ADDRESS = "recipient address"
internal const val FIELD_TYPE_RECIPIENT_PHONE_NUMBER = "phone number"

/**
 * The transfer-kind codes run from 0 to 7 without gaps. BANK_TRANSFER_DATA sits among them but is
 * a String key, not one of the codes.
 */
internal const val BANK_TRANSFER_STANDARD = 0
internal const val BANK_TRANSFER_DATA = "bank transfer data"
internal const val BANK_TRANSFER_DOMICILIARY = 1
internal const val BANK_TRANSFER_MOBILE_MONEY = 2
internal const val BANK_TRANSFER_ABROAD_TO_NIGERIA = 3
internal const val BANK_TRANSFER_ABROAD_TO_AFRICA = 4
internal const val BANK_TRANSFER_ABROAD_TO_INTL = 5
internal const val BANK_TRANSFER_ABROAD_WITHDRAW = 6
internal const val BANK_TRANSFER_PARTNER_FINTECH = 7
