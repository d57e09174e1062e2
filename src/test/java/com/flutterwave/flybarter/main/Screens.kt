package com.flutterwave.flybarter.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import com.flutterwave.flybarter.data.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Answers the PIN screen [from] opened for a result as the PIN screen does (extra "pin"). */
fun enterPin(from: Activity, pin: String = "1234", screen: String = "EnterPinActivity") {
    val started = shadowOf(from).nextStartedActivityForResult
    assertEquals(screen, started.intent.component!!.className.substringAfterLast('.'))
    shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("pin", pin))
}

/** The class name of the screen [from] started last, or null. */
fun startedScreen(from: Activity): String? =
    shadowOf(from).nextStartedActivity?.component?.className?.substringAfterLast('.')

fun <T> await(call: suspend () -> LiveData<Resource<T>>): Resource<T> {
    val live = runBlocking { call() }
    shadowOf(Looper.getMainLooper()).idle()
    return live.value!!
}
