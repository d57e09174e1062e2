/*
 * Gson fills a wallet's nickname, id, balances and currency fields from capitalized JSON keys,
 * keeping balances as strings.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

/**
 * isDefault has no SerializedName, so it matches a JSON key of the same name, while selectedWallet
 * reads isSelectedWallet.
 */
data class Wallet(
	@SerializedName("NickName") val nickName: String,
	@SerializedName("Id") val id: String,
	@SerializedName("AvailableBalance") val availableBalance: String,
	@SerializedName("LedgerBalance") val ledgerBalance: String,
	@SerializedName("CurrencyId") val currencyId: String,
	@SerializedName("Currency") val currency: String,
    @SerializedName("ShortName") val shortName: String = "",
	var isDefault: Boolean = false,
	@SerializedName("isSelectedWallet") var selectedWallet: Boolean = false
)
