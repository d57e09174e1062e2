/*
 * Provides one shared LiveData observer of BankResponse values that receives each emitted value
 * and ignores it.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.BankResponse

internal class BankResponseObserver private constructor() : Observer<BankResponse> {
    override fun onChanged(response: BankResponse) {
        // Does nothing with the response.
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        val instance: BankResponseObserver = BankResponseObserver()
    }
}
