/*
 * Builds a new regex on each call for an eleven-character number starting with zero.
 */
package com.flutterwave.flybarter.features.main

private object LeadingZeroMobileRegex : () -> Regex {
    override fun invoke() = Regex("^[0]{1}[7|8|9]{1}[0-9]{9}\$")
}
