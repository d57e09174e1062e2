/*
 * Wraps the Banks list from a reply with mutable show and currency values, defaulting to false and
 * NGN.
 */
package com.flutterwave.flybarter.data.model.responses

import com.google.gson.annotations.SerializedName

data class BankResponse(@SerializedName("Banks") var banks: List<Bank>,
                                var show: Boolean = false,
                                var currency: String = "NGN")
