package com.flutterwave.flybarter.features.payWithmVisa

import java.util.Currency

/**
 * QR codes carry the ISO 4217 numeric currency code; this names it (566 -> "NGN").
 */
object CurrencyCodes {
    fun currencyName(code: Int): String? =
        Currency.getAvailableCurrencies().firstOrNull { it.numericCode == code }?.currencyCode
}
