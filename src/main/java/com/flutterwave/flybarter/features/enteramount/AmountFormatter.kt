package com.flutterwave.flybarter.features.enteramount

import com.flutterwave.flybarter.utilities.Utils

/**
 * Formatting helper for converted amounts.
 */
object AmountFormatter {
    /**
     * Formats a Double value through the shared money formatter, passing 4 as its second argument.
     * @param amount The amount to format.
     * @return The formatted string.
     */
    fun formatAmount(amount: Double): String {
        // Double.toString yields forms like 1.0E7 for large values, and that text reaches
        // formatMoney unchanged.
        return Utils.formatMoney(amount.toString(), 4)
    }
}
