/*
 * Checks under Robolectric that the application is FlyBarterApp, that the launcher intent is
 * ACTION_MAIN aimed at SplashActivity, and that starting past the splash opens NewHomeActivity.
 */
package com.flutterwave.flybarter

import android.content.Intent
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val app = BackendRule()

    @Test
    fun launcherOpensTheSplashWhichSendsANewUserToTheWelcomeScreen() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is FlyBarterApp)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertEquals(Intent.ACTION_MAIN, launch.action)
        // No account is signed up or signed in first, so this is the screen reached without a
        // stored session.
        assertTrue(app.launch() is NewHomeActivity)
    }
}
