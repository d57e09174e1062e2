/*
 * Tracks transfer details as idle, as fetched with possibly null details and with which amount
 * changed last, or as an error message.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import com.flutterwave.flybarter.data.TransferData

sealed class DetailsState {
    object Idle : DetailsState()
    data class Fetched(
        val details: TransferData?,
        val lastAmountChangedIsSenderAmount: Boolean
    ) : DetailsState()

    data class Error(val message: String) : DetailsState()
}
