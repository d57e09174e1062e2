/*
 * Models the four ways a transfer can be set up, each holding the recipient currency, an optional
 * chosen beneficiary and whether any beneficiaries apply. Standard and partner transfers also hold
 * an optional sender currency and resolved account details. Mobile money has no sender currency,
 * and domiciliary has no resolved account details.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import com.flutterwave.flybarter.data.model.responses.AccountResolveResponse
import com.flutterwave.flybarter.data.model.responses.Beneficiary
import com.flutterwave.flybarter.data.model.responses.FintechPartner

/**
 * Being sealed, a `when` over these variants can cover every case without an else branch.
 */
sealed class BankTransferOption {

    data class StandardBankTransfer(
        val recipientCurrency: String,
        val senderCurrency: String?,
        val selectedBeneficiary: Beneficiary?,
        val resolvedAccountDetails: AccountResolveResponse?,
        val hasApplicableBeneficiaries: Boolean
    ) : BankTransferOption()

    data class MobileMoneyTransfer(
        val recipientCurrency: String,
        val selectedBeneficiary: Beneficiary?,
        val resolvedAccountDetails: AccountResolveResponse?,
        val hasApplicableBeneficiaries: Boolean
    ) : BankTransferOption()

    /**
     * Same fields as the standard variant, plus the fintech partner it goes through, which is
     * required.
     */
    data class PartnerFintechTransfer(
        val recipientCurrency: String,
        val senderCurrency: String?,
        val selectedBeneficiary: Beneficiary?,
        val resolvedAccountDetails: AccountResolveResponse?,
        val hasApplicableBeneficiaries: Boolean,
        val partner: FintechPartner
    ) : BankTransferOption()

    data class DomiciliaryTransfer(
        val recipientCurrency: String,
        val senderCurrency: String?,
        val selectedBeneficiary: Beneficiary?,
        val hasApplicableBeneficiaries: Boolean
    ) : BankTransferOption()
}
