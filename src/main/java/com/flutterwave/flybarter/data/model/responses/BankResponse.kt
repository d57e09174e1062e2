package com.flutterwave.flybarter.data.model.responses

/**
 * When omitted, show defaults to false and currency to "NGN"; all three fields stay mutable.
 */
data class BankResponse(var Banks: List<Bank>,
                                var show: Boolean = false,
                                var currency: String = "NGN")
