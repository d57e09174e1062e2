package com.flutterwave.flybarter.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.features.welcome.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Answers the PIN screen [from] opened for a result as the PIN screen does (extra "pin"). */
fun enterPin(from: Activity, pin: String = "1234", screen: String = "EnterPinActivity") {
    val started = shadowOf(from).nextStartedActivityForResult
    assertEquals(screen, started.intent.component!!.className.substringAfterLast('.'))
    shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("pin", pin))
}

/** The class names of the screens started since last asked, newest first (all are taken). */
fun startedScreens(from: Activity): List<String> {
    val started = mutableListOf<String>()
    while (true) started += (shadowOf(from).nextStartedActivity ?: break).component?.className?.substringAfterLast('.') ?: ""
    return started
}

/** Waits until [from] has started the screen named [name] (in real time, as answers arrive). */
fun BackendRule.waitForScreen(from: Activity, name: String): Boolean {
    val seen = mutableListOf<String>()
    return waitUntil { seen += startedScreens(from); name in seen }
}

fun <T> await(call: suspend () -> LiveData<Resource<T>>): Resource<T> {
    val live = runBlocking { call() }
    shadowOf(Looper.getMainLooper()).idle()
    return live.value!!
}
