package com.flutterwave.flybarter.data.model.responses

/**
 * Both flags default to false and count in equals, so toggling one changes hashCode.
 */
data class Wallet(
	val NickName: String,
	val Id: String,
	val AvailableBalance: String,
	val LedgerBalance: String,
	val CurrencyId: String,
	val Currency: String,
    val ShortName: String = "",
	var isDefault: Boolean = false,
	var isSelectedWallet: Boolean = false
)
