package com.flutterwave.flybarter.features.main

import com.google.firebase.remoteconfig.g_2.b

internal object RemoteConfigInitializer : (b) -> Unit {
    /**
     * Usable as a lambda of type (b) -> Unit; invoke only forwards to configure.
     */
    override fun invoke(settings: b) = configure(settings)

    fun configure(settings: b) {
        settings.d(30L)
    }
}
