/*
 * Holds the data for one mVisa payment: required values passed at construction, plus optional
 * details that can be set afterwards.
 */
package com.flutterwave.flybarter.features.payWithmVisa.data

/**
 * The first six properties must be passed and are read-only, though merchant_name may be null. The
 * other fourteen are mutable and default to null. merchantName and merchant_name are separate
 * properties.
 */
data class mVisaPayBody(
    val amount: String,
    val merchant_pan: String,
    val merchant_name: String?,
    val payment_mode: String,
    val debit_account_no: String,
    val pin: String,
    var billId: String? = null,
    var mobileNumber: String? = null,
    var storeId: String? = null,
    var loyaltyNumber: String? = null,
    var referenceId: String? = null,
    var consumerId: String? = null,
    var terminalId: String? = null,
    var purpose: String? = null,
    var transactionFee: String? = null,
    var merchantName: String? = null,
    var merchantCity: String? = null,
    var merchantCountryCode: String? = null,
    var transactionCurrencyCode: String? = null,
    var merchantCategoryCode: String? = null
)
