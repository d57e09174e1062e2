package com.pelvinex.mvisa;

import java.util.Currency;

/**
 * Finds the ISO 4217 currency for a numeric currency code ("566", "840", ...).
 */
public final class CurrencyLookup {

    private CurrencyLookup() {
    }

    /**
     * @return the currency with that numeric code, or null if there is none
     * @throws NumberFormatException if the code is not a number
     */
    public static Currency fromCode(String code) {
        int numeric = Integer.parseInt(code.trim());
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numeric) {
                return currency;
            }
        }
        return null;
    }
}
