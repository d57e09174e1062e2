package com.flutterwave.flybarter.data.repository.local

import com.google.gson.Gson

/**
 * Creates the Gson instance used by the shared preferences repository.
 */
internal object GsonFactory : () -> Gson {
    /**
     * Returns a fresh Gson on every call, with default settings and no custom adapters.
     */
    override fun invoke(): Gson = Gson()
}
