/*
 * Holds spending totals, remaining amount, currency and duration, each as a String.
 */
package com.flutterwave.flybarter.uihelpers.adapters

data class TxStats(
    val totalSpent: String,
    val totalReceived: String,
    val leftToSpend: String,
    val currency: String,
    val duration: String
)
