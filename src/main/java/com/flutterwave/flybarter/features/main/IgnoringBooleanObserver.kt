/*
 * Singleton observer for nullable Boolean values that ignores every update.
 */
package com.flutterwave.flybarter.features.main

import androidx.lifecycle.Observer

internal object IgnoringBooleanObserver : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        // No-op
    }
}
