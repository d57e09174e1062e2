package com.flutterwave.flybarter.features.sendmoney.abroad

import androidx.lifecycle.Observer

/**
 * Observing keeps the LiveData active; values are ignored, and null returns early.
 */
object NoOpBooleanObserver : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        t ?: return
        // The value is read but not acted on
        if (t) {
        }
    }
}
