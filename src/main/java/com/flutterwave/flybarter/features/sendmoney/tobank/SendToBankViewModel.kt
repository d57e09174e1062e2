package com.flutterwave.flybarter.features.sendmoney.tobank

import androidx.arch.core.util.Function
import androidx.lifecycle.viewModelScope
import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.AccountResolveRequest
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.data.model.responses.Bank
import com.flutterwave.flybarter.data.model.responses.Wallet
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.FieldError
import com.flutterwave.flybarter.utilities.Utils
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.codeAText
import com.flutterwave.flybarter.utilities.codeCText
import com.flutterwave.flybarter.utilities.codeD
import com.flutterwave.flybarter.utilities.codeE
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_EXPLICIT_TYPE")
@HiltViewModel
class SendToBankViewModel @Inject constructor(
    val tracker: EventTracker,
    prefsRepository: PreferenceRepository,
    networkRepository: NetworkRepository
) : SendMoneyViewModel(prefsRepository, networkRepository) {

    class WalletShortNameMapper : Function<Wallet?, String> {
        /**
         * A null wallet maps to an empty short name.
         */
        override fun apply(wallet: Wallet?) = wallet?.shortName ?: ""
    }

    class NonEmptyListMapper : Function<List<*>?, Boolean> {
        /**
         * The input must be non-null, since !! throws NullPointerException on null.
         */
        override fun apply(list: List<*>?) = list!!.isNotEmpty()
    }

    private fun fetchCountry(withLoading: Boolean) {
        viewModelScope.launch {
            networkResult.addSource(networkRepository.fetchCountries()) {
                it?.let { result ->
                    if (withLoading) {
                        // The loading flag is cleared only for calls that set it.
                        loadingEvent.value = false
                    }

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.apply {
                                // The show flag carries withLoading so observers can tell a
                                // user-driven load from a silent one.
                                this.show = withLoading
                                countryList.value = this
                                countryListEvent.value = this
                            }
                        }
                        Status.ERROR -> {
                            bankSearch.value = Utils.parseErrorBody(result.message).message
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun makeBankRequest(
        currency: String?,
        withLoading: Boolean,
        justNames: Boolean
    ) {
        viewModelScope.launch {
            // Falls back from the stored country code to the first two letters of the currency
            // ("GHS" gives "GH"), then to "NG". A non-null currency needs at least two characters
            // for substring(0..1).
            val countryCode = getCountryCode() ?: currency?.substring(0..1) ?: "NG"

            bankResult.addSource(networkRepository.fetchBanks(countryCode)) {
                it?.let { result ->
                    loadingEvent.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { bankResponse ->
                                bankResponse.show = withLoading
                                currency?.let { bankResponse.currency = currency }
                                // Sorting happens before the filter, so the filtered list stays in
                                // name order.
                                bankResponse.banks = bankResponse.banks.sortedBy { it.name }
                                val banks = arrayListOf<Bank>()

                                // Only mobile-verified banks when justNames is set, otherwise only the others
                                for (bank in bankResponse.banks) {
                                    // Null isMobileVerified counts as unverified: it is dropped
                                    // when justNames is set and kept otherwise, so each bank lands
                                    // in exactly one of the two lists.
                                    val addBank = if (justNames) {
                                        bank.isMobileVerified ?: false
                                    } else {
                                        bank.isMobileVerified?.not() ?: true
                                    }
                                    if (addBank) {
                                        banks.add(bank)
                                    }
                                }

                                // The filtered subset replaces the full list, so the saved banks,
                                // showBanks and bankResult observers never see the excluded banks.
                                bankResponse.banks = banks
                                prefsRepository.saveAbroadBanks(bankResponse)
                                showBanks(withLoading, bankResponse.banks)
                                bankResult.value = bankResponse
                            }
                        }

                        Status.ERROR -> {
                            // A failed bank fetch emits null with no message.
                            bankResult.value = null
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun onAccNoEntered(
        accountBank: String,
        accountNumber: String,
        recipientCountry: String?,
        shouldHandleError: Boolean
    ) {
        viewModelScope.launch {
            val countryCode = getCountryCode() ?: recipientCountry?.substring(0..1) ?: "NG"
            val request = AccountResolveRequest(accountBank, accountNumber, recipientCountry, countryCode, "", "")
            val data = networkRepository.resolveAccount(request)

            // The form is marked visible before the request and hidden again once any result
            // arrives.
            formVisible.value = true

            accountResolveResult.addSource(data) {
                it?.let { result ->
                    formVisible.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->
                                accountResolveResult.value = response
                                // A successful resolve clears an earlier beneficiary error.
                                beneficiaryError = null
                            }
                        }

                        Status.ERROR -> {
                            accountResolveResult.value = null

                            // Errors surface only when the caller asks, or for NGN numbers of 10
                            // or more characters. Shorter NGN input fails silently with a null
                            // result.
                            if (shouldHandleError || (recipientCurrency.value == "NGN" && accountNumber.length >= 10)) {
                                beneficiaryError = FieldError(
                                    "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL",
                                    "The account number provided is invalid. Please check and try again."
                                )
                                errorEvent.value = beneficiaryError
                            }
                        }

                        else -> {
                            // Same gate as the error branch, but for any status other than SUCCESS
                            // or ERROR, with a retry message instead.
                            if (shouldHandleError || (recipientCurrency.value == "NGN" && accountNumber.length >= 10)) {
                                beneficiaryError = FieldError(
                                    "FIELD_TYPE_RESOLVED_ACCOUNT_DETAIL_RETRY",
                                    "There was a problem getting this account's details. Please check your internet connection and retry."
                                )
                                errorEvent.value = beneficiaryError
                            }
                        }
                    }
                }
            }
        }
    }

    private fun sendMoney(body: SendMoneyBody, sourceWallet: String?) {
        viewModelScope.launch {
            val data = networkRepository.sendMoney(body)

            networkResult.addSource(data) { result ->

                result?.let {
                    loadingEvent.value = false

                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { response ->
                                tracker.sendMoneyContactSelected(response, body, isAutoChargeEnabled(), true)
                                // Clears any body stored by an earlier failed attempt in the ERROR
                                // branch below.
                                prefsRepository.saveTempSendMoneyBody(null)

                                persistUsdWallet()

                                networkResult.value = response
                            }
                        }

                        Status.ERROR -> {
                            // Failures are tracked with a null response and a false success flag.
                            tracker.sendMoneyContactSelected(null, body, isAutoChargeEnabled(), false)

                            val error = Utils.parseErrorBody(result.message)
                            bankSearch.value = error.message

                            when {
                                // These codes keep the body and amount for a later resend and
                                // raise the "unverification" flag.
                                error.code in listOf(codeCText, codeD, codeE) -> {
                                    prefsRepository.saveTempSendMoneyBody(body)
                                    prefsRepository.saveTempInsufficentTxAmount(body.transactionAmount)
                                    validationErrorsEvent.value = mapOf("unverification" to true)
                                }

                                error.code == codeAText -> {
                                    // A USD debit while the country code is "NG" skips the
                                    // "insufficient" flow. Only the bankSearch message is shown
                                    // then.
                                    if (!(body.debitCurrency == "USD" && getCountryCode() == "NG")) {
                                        prefsRepository.saveTempSendMoneyBody(body)
                                        prefsRepository.saveTempInsufficentTxAmount(body.transactionAmount)
                                        validationErrorsEvent.value = mapOf("insufficient" to true)
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
