/*
 * Function object taking a SpendingLimitResponse, whose invoke only forwards to
 * onSpendingLimitLoaded, which does nothing with the response.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.data.model.responses.SpendingLimitResponse

internal object SpendingLimitHandler : (SpendingLimitResponse) -> Unit {
    override fun invoke(spendingLimitResponse: SpendingLimitResponse) {
        onSpendingLimitLoaded(spendingLimitResponse)
    }

    fun onSpendingLimitLoaded(spendingLimitResponse: SpendingLimitResponse) {
        // No-op
    }
}
