/*
 * Singleton that the gift card screen calls each time valid amount ranges are observed.
 */
package com.flutterwave.flybarter.features.virtualcards.create

import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponseRange

object ValidAmountRangeHandler {
    fun handleValidAmountRange(it: ValidAmountsResponseRange?) {
    }
}
