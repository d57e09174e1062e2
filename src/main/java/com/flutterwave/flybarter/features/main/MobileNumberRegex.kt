/*
 * Builds a new regex on each call for a ten-character number not starting with zero.
 */
package com.flutterwave.flybarter.features.main

private object MobileNumberRegex : () -> Regex {
    override fun invoke() = Regex("^[7|8|9]{1}[0-9]{9}\$")
}
