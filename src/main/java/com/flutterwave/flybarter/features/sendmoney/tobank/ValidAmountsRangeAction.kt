/*
 * Provides one shared (ValidAmountsResponseRange) -> Unit callback that accepts a range and
 * discards it.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import com.flutterwave.flybarter.data.model.responses.ValidAmountsResponseRange

internal class ValidAmountsRangeAction private constructor() : (ValidAmountsResponseRange) -> Unit {
    override fun invoke(range: ValidAmountsResponseRange) {
        // Does nothing with the range.
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val instance: ValidAmountsRangeAction = ValidAmountsRangeAction()
    }
}
