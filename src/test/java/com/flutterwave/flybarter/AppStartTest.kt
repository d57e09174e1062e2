package com.flutterwave.flybarter

import android.content.Intent
import android.os.Looper
import backend.Backend
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherOpensTheSplashWhichSendsANewUserToTheWelcomeScreen() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is FlyBarterApp)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)

        val backend = Backend()
        NetworkRepository.API_V5 = backend.start(0)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(NewHomeActivity::class.java.name, next.component!!.className)
        } finally {
            backend.stop()
        }
    }
}
