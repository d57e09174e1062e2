/*
 * Builds a new regex on each call: a plus sign, then 12 to 14 digits.
 */
package com.flutterwave.flybarter.features.main

private object InternationalNumberRegex : () -> Regex {
    override fun invoke() = Regex("^[+]{1}[0-9]{12,14}\$")
}
