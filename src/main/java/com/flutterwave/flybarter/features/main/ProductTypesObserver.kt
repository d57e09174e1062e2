/*
 * Singleton observer for nullable lists of ProductType entries that ignores every update it
 * receives.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.ProductType

internal object ProductTypesObserver : Observer<List<ProductType?>?> {
    override fun onChanged(t: List<ProductType?>?) {
        // No-op
    }
}
