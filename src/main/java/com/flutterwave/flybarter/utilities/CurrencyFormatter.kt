/*
 * Formats a numeric string as an amount with two decimals and the default locale's digit grouping.
 */
package com.flutterwave.flybarter.utilities

import java.util.Locale

class CurrencyFormatter
{
	fun formatAmount(amount: String?): String
	{
		var amountFormatted = "0.00"
		
		try
		{
			if (amount != null && amount.isNotEmpty())
			{
				val valueAmountToFormat = java.math.BigDecimal.valueOf(amount.toDouble())
				// Truncates instead of rounding, so "12.349" becomes 12.34. In a US locale,
				// "%,.2f" then prints "1234.5" as "1,234.50".
				val bigDecimal = valueAmountToFormat.setScale(2, java.math.RoundingMode.DOWN)
				amountFormatted = String.format(Locale.getDefault(), "%,.2f", bigDecimal)
			}
		}
		catch (e: NumberFormatException)
		{
			e.printStackTrace()
			// Text that is not a number comes back unchanged. Null or empty input returns "0.00"
			// without reaching this block.
			amountFormatted = amount ?: "0.00"
		}
		
		return amountFormatted
	}
}
