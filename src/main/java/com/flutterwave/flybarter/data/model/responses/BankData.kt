/*
 * Pairs a currency and mobile-money flag with a bank result that may be absent.
 */
package com.flutterwave.flybarter.data.model.responses

data class BankData(val isMobileMoney: Boolean,
                    val currency: String,
                    val bank: BankResponse?)
