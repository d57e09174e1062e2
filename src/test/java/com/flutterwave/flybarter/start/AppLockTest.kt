/*
 * Checks that a signed-in app, set to lock after five minutes, asks for the PIN when it comes back
 * after six minutes in the background. The test resets the process lifecycle, launches splash and
 * then main as the launcher would, and stops main while the main looper idles past the limit. When
 * main restarts, the splash screen is expected to start again and to ask the PIN screen for a
 * result. After four button presses that PIN screen finishes with RESULT_OK. Once that result is
 * handed back, splash opens main.
 */
package com.flutterwave.flybarter.start

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.utilities.InactivitySetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Back in the app after the inactivity time, the PIN unlocks it. */
@RunWith(RobolectricTestRunner::class)
// the lock reads the clock (System.currentTimeMillis) in these packages: Robolectric's clock there, so idle time passes
@Config(instrumentedPackages = ["com.flutterwave.flybarter.utilities", "com.flutterwave.flybarter.data.repository.local"])
class AppLockTest {
    @get:Rule val app = BackendRule()

    @Test
    fun afterFiveMinutesAwayTheAppAsksForThePinAndOpensAgainWithIt() {
        // Robolectric creates the manifest's providers only when asked for, and keeps ProcessLifecycleOwner (a
        // process singleton) across tests: start the process lifecycle as the system does, from no activities
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val owner = ProcessLifecycleOwner.get()
        // Zeroing both counters by reflection makes the owner count this test's activities from
        // none, as in a fresh process. Counts left over from an earlier test would keep the
        // started count above zero when main stops, so the move to the background and back would
        // never be seen.
        for (field in listOf("mStartedCounter", "mResumedCounter")) {
            ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.setInt(owner, 0)
        }
        app.signIn()
        // Five minutes, so the six minutes idled below are past the limit.
        app.prefs.setInActiveSettings(InactivitySetting.FiveMinutes)
        val context = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        app.waitForSplash(splash.get())
        // Main is built from the very intent splash started, so it gets whatever extras splash put
        // in it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        // Splash is taken down as it would be after handing over, leaving main as the only started
        // activity, so the started count falls to zero when main stops.
        splash.pause().stop().destroy()
        app.waitUntil { true }

        main.pause().stop()
        // Six minutes against the five-minute setting, so the app must count as timed out when it
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        main.restart().resume()
        // The lock is expected to come from the application context, not from main, so the next
        // start is read from the context's shadow.
        val lock = shadowOf(context).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, lock.component!!.className)
        val lockSplash = Robolectric.buildActivity(SplashActivity::class.java, lock).setup().get()
        app.waitForSplash(lockSplash)
        // The request intent is kept so that the PIN screen can be built from it and its result
        // delivered back against it below.
        val pinRequest = shadowOf(lockSplash).nextStartedActivityForResult
        val pin = Robolectric.buildActivity(EnterPinActivity::class.java, pinRequest.intent).setup().get()
        for (id in listOf(ViewIds.btn1, ViewIds.btn2, ViewIds.btn3, ViewIds.btn4)) pin.click(id)
        // Four presses alone are expected to finish the PIN screen, with no confirm button
        // pressed.
        assertTrue(pin.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pin).resultCode)
        // Robolectric does not pass results between activities, so the PIN screen's code and
        // intent are given to splash by hand, and splash then starts main.
        shadowOf(lockSplash).receiveResult(pinRequest.intent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        assertEquals(MainActivity::class.java.name, shadowOf(lockSplash).nextStartedActivity.component!!.className)
    }
}
