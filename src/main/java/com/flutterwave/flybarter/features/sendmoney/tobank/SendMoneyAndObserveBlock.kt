/*
 * Starts a transfer and feeds its outcome into the view model's generic result by adding the send
 * LiveData as a source. Every non-null emission, whatever its status, clears the loading flag. A
 * success records analytics, clears the temporary body and publishes the response, while an error
 * records analytics and sets an error message.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import com.flutterwave.flybarter.data.Status
import com.flutterwave.flybarter.data.model.requests.SendMoneyBody
import com.flutterwave.flybarter.utilities.Utils

internal suspend fun SendToBankViewModel.sendMoneyAndObserve(
    sendMoneyBody: SendMoneyBody,
    chargeSavedCard: Boolean?
) {
    val sendResultLiveData = networkRepository.sendMoney(sendMoneyBody)
    getGenericResult().addSource(sendResultLiveData) {
        it?.let {
            getLoadingEvent().value = false
            when (it.status) {
                Status.SUCCESS -> {
                    // A success with null data only clears loading, with no analytics and no
                    // published result.
                    it.data?.let { response ->
                        mixpanelTracker.trackSendMoney(
                            response,
                            sendMoneyBody,
                            isAutoChargeEnabled(),
                            true
                        )
                        prefsRepository.saveTempSendMoneyBody(null)

                        // A null argument leaves the response's dialog flag unchanged.
                        chargeSavedCard?.let { charge ->
                            response.showChangeNoAuthSettingsDialog = charge
                        }

                        response.let {
                            getGenericResult().value = it
                        }
                    }
                }

                Status.ERROR -> {
                    mixpanelTracker.trackSendMoney(null, sendMoneyBody, isAutoChargeEnabled(), false)
                    val errorBody = Utils.parseErrorBody(it.message)

                    // Show the error message
                    getErrorMessage().value = if (chargeSavedCard == true) {
                        "Unable to charge saved card"
                    } else {
                        // Reached when chargeSavedCard is null or false, so only a saved-card
                        // charge replaces the parsed server message.
                        errorBody.message
                    }
                }

                else -> {}
            }
        }
    }
}
