/*
 * Names five retriable transaction kinds plus UNKNOWN, six constants in all.
 */
package com.flutterwave.flybarter.data.enums

enum class RetriableTx {
    SEND_MONEY,
    BILLS_PAYMENT,
    AIRTIME,
    BALANCE_TOPUP_WALLET_FUNDING,
    BANK_TRANSFER,
    UNKNOWN
}
