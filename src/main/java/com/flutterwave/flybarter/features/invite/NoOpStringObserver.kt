package com.flutterwave.flybarter.features.invite

import androidx.lifecycle.Observer

/**
 * One shared instance ignores every value it gets, null included.
 */
internal object NoOpStringObserver : Observer<String?> {
    override fun onChanged(t: String?) {
        // Keeps the message event observed without acting on it.
    }
}
