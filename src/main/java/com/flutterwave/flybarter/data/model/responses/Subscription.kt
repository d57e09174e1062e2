package com.flutterwave.flybarter.data.model.responses

/**
 * AmountPaid is held as a String, so parse it before any arithmetic or comparison.
 */
data class Subscription  (val Id:String, val Status:String, val Cycle:String,
val CurrencyId:String, val AmountPaid:String )
