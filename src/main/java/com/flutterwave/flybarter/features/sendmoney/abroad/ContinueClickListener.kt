/*
 * Validates the send-abroad form when Continue is tapped and, if it passes, hands the entered
 * details to the fragment's SendMoneyAbroadViewModel. It reads every field from the fragment's
 * rootView, plus the bank, country, recurrence and selected beneficiary held by the view models.
 * It then picks a validation routine by data.transferType. Each value is paired with its view id
 * so the view model can report an error, which the fragment's validationError observer shows on
 * that EditText. The fragment must have created rootView and sendAbroadVm before a click arrives.
 */
package com.flutterwave.flybarter.features.sendmoney.abroad

import android.view.View

import com.flutterwave.flybarter.data.model.responses.SendAbroadTransferData
import com.flutterwave.flybarter.utilities.Utils

import kotlinx.android.synthetic.main.fragment_abroad_to_bank.view.*

class ContinueClickListener(
        private val data: SendAbroadTransferData,
        private val fragment: SendAbroadFragment
) : View.OnClickListener {
    // All fields are read into locals first, so the Utils.clearViews calls further down cannot
    // change what is validated or saved.
    override fun onClick(v: View?) {

        // Get views
        val rootView = fragment.rootView

        val amount = rootView.amountEt.text.toString()

        val recipient = rootView.fullNameEt.text.toString()

        val country = rootView.countryEt.text.toString()

        val bankName = rootView.bankNameEt.text.toString()

        var abroadBankName = rootView.abroadBankEt.text.toString()

        val bankBranch = rootView.bankBranchEt.text.toString()

        val sortCode = rootView.sortCodeEt.text.toString()

        val swiftCode = rootView.swiftCodeET.text.toString()

        val routingNumber = rootView.routingNumberET.text.toString()

        val accNumber = rootView.accountNumberEt.text.toString()

        val recipientAddress = rootView.recipientAddressEt.text.toString()

        val bankAddress = rootView.bankAddressEt.text.toString()

        val email = rootView.emailET.text.toString()

        val phoneNumber = rootView.phoneNumberEt.text.toString()

        val purpose = rootView.purposeEt.text.toString()

        val recurrenceFreq = fragment.sendAbroadVm.getRecurrence().toString()

        val bankData = fragment.sendAbroadVm.getBank()

        val bankCode = fragment.sendAbroadVm.getBankCode()

        val bankSwiftCode = fragment.sendAbroadVm.getSwiftCode()

        val selectedCountry = fragment.sendAbroadVm.getCountry()

        // Null when no beneficiary has been picked; for transfer type 6 this decides between the
        // short and the full validation.
        val beneficiary = fragment.toBankVm.getSelectedBeneficiary().value
        // Stays false for any transferType other than 3, 4, 5 or 6, so such a click validates and
        // saves nothing.
        var isRequiredFieldsProvided = false
        var transferCurrency = data.beneficiaryCurrency

        // Now let's save selected bankName if any
        fragment.sendAbroadVm.setAbroadBankName(abroadBankName)

        // Each branch runs one view-model validator, and its result feeds the single
        // isRequiredFieldsProvided flag checked after the when.
        when (data.transferType) {
            4 -> {
                isRequiredFieldsProvided =
                        fragment.sendAbroadVm.validateBankDetails(
                                recipient to rootView.fullNameEt.id,
                                bankName to rootView.bankNameEt.id,
                                bankBranch to rootView.bankBranchEt.id,
                                accNumber to rootView.accountNumberEt.id,
                                purpose to rootView.purposeEt.id,
                                rootView.bankBranchEt.visibility == View.VISIBLE
                        )
                transferCurrency = data.beneficiaryCurrency
            }
            5 -> {
                isRequiredFieldsProvided =
                        fragment.sendAbroadVm.validateUkTransfer(
                                recipient to rootView.fullNameEt.id,
                                sortCode to rootView.sortCodeEt.id,
                                accNumber to rootView.accountNumberEt.id,
                                recipientAddress to rootView.recipientAddressEt.id,
                                purpose to rootView.purposeEt.id
                        )
                transferCurrency = data.beneficiaryCurrency
            }
            6 -> {
                // With a selected beneficiary the bank name comes from it (empty if it has none),
                // overwriting the typed value stored above, and only purpose and amount are
                // checked.
                if (beneficiary != null) {
                    abroadBankName = beneficiary.bankName ?: ""
                    fragment.sendAbroadVm.setAbroadBankName(abroadBankName)
                    isRequiredFieldsProvided =
                            fragment.sendAbroadVm.validateAmount(
                                    purpose to rootView.purposeEt.id,
                                    amount to rootView.amountEt.id
                            )
                } else {
                    // Without a beneficiary every international bank field goes through
                    // validation.
                    isRequiredFieldsProvided =
                            fragment.sendAbroadVm.validateInternationalTransfer(
                                    recipient to rootView.fullNameEt.id,
                                    country to rootView.countryEt.id,
                                    amount to rootView.amountEt.id,
                                    sortCode to rootView.sortCodeEt.id,
                                    swiftCode to rootView.swiftCodeET.id,
                                    abroadBankName to rootView.abroadBankEt.id,
                                    routingNumber to rootView.routingNumberET.id,
                                    accNumber to rootView.accountNumberEt.id,
                                    bankAddress to rootView.bankAddressEt.id,
                                    purpose to rootView.purposeEt.id
                            )
                }
                transferCurrency = data.beneficiaryCurrency
            }
            3 -> {
                val fieldsProvided =
                        fragment.sendAbroadVm.validateBankAccount(
                                recipient to rootView.fullNameEt.id,
                                bankName to rootView.bankNameEt.id,
                                recipientAddress to rootView.recipientAddressEt.id,
                                accNumber to rootView.accountNumberEt.id,
                                email to rootView.emailET.id,
                                phoneNumber to rootView.phoneNumberEt.id,
                                purpose to rootView.purposeEt.id
                        )
                // In this branch the phone is formatted against the NG region; a null or empty
                // result marks the field and leaves isRequiredFieldsProvided false even when the
                // other fields passed.
                val formattedPhoneNumber = Utils.formatPhoneE164(
                        fragment.requireContext(),
                        phoneNumber,
                        if (data.transferType == 3) "NG" else Utils.getCountryForCurrency(data.beneficiaryCurrency)
                )
                if (formattedPhoneNumber.isNullOrEmpty()) {
                    rootView.phoneNumberEt.error = "Enter a valid phone number"
                } else {
                    isRequiredFieldsProvided = fieldsProvided
                }
                // Type 3 always saves the recipient in USD, whatever beneficiaryCurrency holds.
                transferCurrency = "USD"
            }
        }

        // Continue further only if all fields are provided
        if (isRequiredFieldsProvided) {
            if (data.transferType != 6) {
                // The form is cleared before saving; the saved values come from the locals read at
                // the top.
                Utils.clearViews(fragment)
                // Non-6 transfers store a recipient using data.toAmount rather than the typed
                // amount, with the swift code taken from the view model rather than the swift
                // field.
                fragment.sendAbroadVm.saveRecipientBody(
                        accNumber,
                        transferCurrency,
                        null,
                        data.toAmount,
                        bankData,
                        purpose,
                        null,
                        recipient,
                        null,
                        bankCode,
                        recipientAddress,
                        swiftCode = bankSwiftCode
                )
            } else {
                beneficiary.toString()
                Utils.clearViews(fragment)
                // Type 6 rewrites the transfer data itself: amount "250" with fromCurrency USD
                // gives toAmount = fromAmount = "250" and beneficiaryCurrency = USD, and this
                // mutated object is what saveMoneyBody receives.
                data.toAmount = amount
                data.fromAmount = amount
                data.beneficiaryCurrency = data.fromCurrency
                fragment.sendAbroadVm.saveMoneyBody(
                        null,
                        null,
                        selectedCountry,
                        accNumber,
                        recipient,
                        routingNumber,
                        swiftCode,
                        abroadBankName,
                        recipientAddress,
                        bankAddress,
                        beneficiary,
                        recurrenceFreq,
                        purpose,
                        data
                )
            }
        }
    }
}
