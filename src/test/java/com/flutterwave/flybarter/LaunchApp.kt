package com.flutterwave.flybarter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app as a returning user would (the launcher activity, under Robolectric, with a signed-in
 * session) against the backend replacement and prints the screen it shows and any toast. Not part of
 * the test suite: run it with `mvn -B -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false`
 * (see README).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @get:Rule val app = BackendRule()

    @Test
    fun launch() {
        app.signIn()
        val shown = app.launch()
        app.waitUntil { false }
        println("Screen: " + shown.javaClass.simpleName)
        print(shown.window.decorView, "  ")
        ShadowToast.shownToastCount().takeIf { it > 0 }?.let { println("Toast: " + ShadowToast.getTextOfLatestToast()) }
    }
    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (text != null) println(indent + view.javaClass.simpleName + ": " + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent + "  ")
    }
}
