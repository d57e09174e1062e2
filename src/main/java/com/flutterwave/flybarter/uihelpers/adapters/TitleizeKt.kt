/*
 * Capitalizes each space-separated word, e.g. "acme market" becomes "Acme Market".
 */
package com.flutterwave.flybarter.uihelpers.adapters

fun String.titleize(): String {
    return this
        .split(' ').joinToString(" ") {
            it.capitalize()
        }
}
