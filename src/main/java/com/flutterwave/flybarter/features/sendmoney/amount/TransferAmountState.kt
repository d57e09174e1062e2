/*
 * Holds the state of choosing a transfer amount in one of two shapes, and each shape carries the
 * sender currency, the wallets and a DetailsState.
 */
package com.flutterwave.flybarter.features.sendmoney.amount

import com.flutterwave.flybarter.data.model.responses.BdcInfo
import com.flutterwave.flybarter.data.model.responses.FintechPartner
import com.flutterwave.flybarter.data.model.responses.Wallet

sealed class TransferAmountState {
    data class LocalTransfer(
        val senderCurrency: String,
        val recipientCurrency: String?,
        val detailsState: DetailsState,
        val wallets: List<Wallet>,
        val bdcInfo: BdcInfo?,
        val partner: FintechPartner?,
    ) : TransferAmountState()

    /**
     * Unlike LocalTransfer, this shape has no recipient currency, BdcInfo or partner.
     */
    data class DomiciliaryTransfer(
        val senderCurrency: String,
        val detailsState: DetailsState,
        val wallets: List<Wallet>,
    ) : TransferAmountState()
}
