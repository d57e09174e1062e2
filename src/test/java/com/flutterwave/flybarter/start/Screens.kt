package com.flutterwave.flybarter.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.flutterwave.flybarter.BackendRule
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.features.security.PasswordFragment
import com.flutterwave.flybarter.linkcard.LinkCardFragment
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertTrue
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

/** The next request for a result of [type] that [from] made (passing over others); null if none comes. */
fun BackendRule.askedFor(from: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult? {
    var found: ShadowActivity.IntentForResult? = null
    waitUntil {
        found = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
        found != null
    }
    return found
}

/** From the launcher, Ada (08031234567, password Secret#123) signs up through the screens, up to linking a card. */
fun BackendRule.signUpToLinkCard(): Activity {
    val home = launch()
    home.click(ViewIds.createAccountBtn)
    waitUntil { home.findViewById<View>(ViewIds.emailEt) != null }
    home.type(ViewIds.emailEt, "ada@example.com")
    home.type(ViewIds.phoneEt, "08031234567")
    home.click(ViewIds.continueBtn)
    assertTrue(waitUntil { home.findViewById<View>(ViewIds.pinView) != null })
    home.type(ViewIds.pinView, backend.accounts.lastOtp("+2348031234567"))
    home.click(ViewIds.verifyBtn)
    assertTrue(waitUntil { home.findViewById<View>(ViewIds.fullNameEt) != null })
    home.type(ViewIds.fullNameEt, "Ada Obi")
    home.click(ViewIds.continueBtn)
    waitUntil { true }
    home.type(ViewIds.passwordEt, "Secret#123")
    home.click(ViewIds.continueBtn)
    assertTrue(waitUntil { home.current() is LinkCardFragment })
    return home
}
