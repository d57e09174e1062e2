/*
 * Carries base and user currencies, their string amounts, and the rate between them.
 */
package com.flutterwave.flybarter.features.ambassador

data class RedeemPointsConversionInfo(val baseCurrency: String?, val userCurrency: String?, val baseCurrencyAmount: String, val userCurrencyAmount: String, val baseToUserCurrencyRate:String)
