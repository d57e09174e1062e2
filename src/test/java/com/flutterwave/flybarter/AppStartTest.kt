package com.flutterwave.flybarter

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherIntentOpensTheSplashScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals("com.flutterwave.flybarter.features.welcome.SplashActivity", launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
    }
}
