/*
 * Singleton observer for TransferTagsResponse values that ignores every update, including null
 * ones.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer
import com.flutterwave.flybarter.data.model.responses.TransferTagsResponse

internal object TransferTagsObserver : Observer<TransferTagsResponse?> {
    override fun onChanged(t: TransferTagsResponse?) {
        // No-op
    }
}
