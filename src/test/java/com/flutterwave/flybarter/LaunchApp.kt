package com.flutterwave.flybarter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as a user would (the launcher activity, under Robolectric) against the backend
 * replacement and prints the screen it shows. Not part of the test suite: run it with
 * `mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false` (see README).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun launch() {
        val backend = Backend()
        NetworkRepository.API_V5 = backend.start(0)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        val shown = if (next != null) Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get() else splash
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Screen: " + shown.javaClass.simpleName)
        print(shown.window.decorView, "  ")
        backend.stop()
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (text != null) println(indent + view.javaClass.simpleName + ": " + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent + "  ")
    }
}
