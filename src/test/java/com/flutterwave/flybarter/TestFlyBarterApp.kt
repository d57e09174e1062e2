package com.flutterwave.flybarter

import androidx.lifecycle.ViewModelProvider
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus

/**
 * Robolectric creates the application anew for every test in one JVM, while Picasso and EventBus
 * keep the singletons that FlyBarterApp installs: clear them first (Robolectric uses a
 * `Test<Application>` class in place of the app's own). The view-model factory of
 * `ViewModelProviders.of` is such a singleton too: it would hand every later test's view models the
 * first test's application (and with it that test's stored session). The Firebase stand-ins start again
 * from the project's data.
 */
class TestFlyBarterApp : FlyBarterApp() {
    override fun onCreate() {
        for ((type, field) in listOf(Picasso::class.java to "singleton", EventBus::class.java to "defaultInstance",
                ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
                FirebaseDatabase::class.java to "instance", FirebaseRemoteConfig::class.java to "instance")) {
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.onCreate()
    }
}
