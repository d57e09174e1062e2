package com.flutterwave.flybarter.features.main

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    /**
     * Usable as a lambda of type (FirebaseRemoteConfigSettings.Builder) -> Unit; invoke only forwards to configure.
     */
    override fun invoke(settings: FirebaseRemoteConfigSettings.Builder) = configure(settings)

    fun configure(settings: FirebaseRemoteConfigSettings.Builder) {
        settings.setMinimumFetchIntervalInSeconds(30L)
    }
}
