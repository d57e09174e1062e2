package com.flutterwave.flybarter.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.time.Duration

/** Runs the looper (ten seconds at a time) until [splash] has opened its next screen. */
fun BackendRule.waitForSplash(splash: Activity) = waitUntil {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    shadowOf(splash).peekNextStartedActivity() != null
}

/** What a user does on the screens of the start and sign-in jobs. */
fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.current() = (this as FragmentActivity).supportFragmentManager.findFragmentById(ViewIds.container)

fun Activity.snackbar(): String? =
    window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

fun Activity.country(code: String) = findViewById<CountryCodePicker>(ViewIds.ccp).setCountryForNameCode(code)

/** On the welcome screen: "Log in", a Nigerian phone number, then the password screen. */
fun BackendRule.identify(home: Activity, localPhone: String) {
    home.click(ViewIds.loginBtn)
    waitUntil { home.findViewById<View>(ViewIds.identifierEt) != null }
    home.country("NG")
    home.type(ViewIds.identifierEt, localPhone)
    home.click(ViewIds.continueBtn)
}

/** Identifies with the phone number and sends the password. */
fun BackendRule.logIn(home: Activity, localPhone: String, password: String) {
    identify(home, localPhone)
    assertTrue(waitUntil { home.current() is PasswordFragment })
    home.type(ViewIds.passwordEt, password)
    home.click(ViewIds.continueBtn)
}

/** Opens, as the system would, the next screen of [type] that [from] started (passing over others); null if none comes. */
fun <T : Activity> BackendRule.opened(from: Activity, type: Class<T>): T? {
    var found: Intent? = null
    waitUntil {
        found = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        found != null
    }
    return found?.let { Robolectric.buildActivity(type, it).setup().get().also { waitUntil { true } } }
}

/** The next request for a result of [type] that [from] made (passing over others); null if none comes. */
fun BackendRule.askedFor(from: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult? {
    var found: ShadowActivity.IntentForResult? = null
    waitUntil {
        found = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
        found != null
    }
    return found
}
