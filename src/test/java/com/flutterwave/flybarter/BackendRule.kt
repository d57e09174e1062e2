package com.flutterwave.flybarter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.flutterwave.flybarter.data.Resource
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.model.requests.DeviceInfo
import com.flutterwave.flybarter.data.model.requests.PinBody
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.responses.LoginResponse
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.welcome.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The backend replacement on a free loopback port with the app pointed at it, and the steps that
 * tests share: an account made through the app's repository, a signed-in session stored as the
 * login screen stores it, and the app started from its launcher.
 */
class BackendRule : ExternalResource() {
    val backend = Backend()
    val prefs by lazy { SharedPrefsRepository(RuntimeEnvironment.getApplication()) }

    override fun before() {
        NetworkRepository.API_V5 = backend.start(0)
    }

    override fun after() = backend.stop()

    private fun <T> await(call: suspend () -> LiveData<Resource<T>>): Resource<T> {
        val live = runBlocking { call() }
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!
    }

    /** Signs a new user up through the app's repository (sign-up with a [referral] code, the texted code, name and password). */
    fun signUp(mobile: String, email: String, firstName: String = "Ada", password: String = "secret1", referral: String? = null): LoginResponse {
        val repository = NetworkRepository(prefs)
        val device = DeviceInfo("Robolectric", "", prefs.fetchDeviceId(), "android", "35", "serial")
        await { repository.register(SignUpBody(null, null, email, null, "NG", mobile, false, device, null, referral)) }
        await { repository.validateAccountSignUpv2(RegisterOtpConfirmBody(backend.accounts.lastOtp(mobile), mobile)) }
        return await { repository.completeSignUp(CompleteSignUpDetails(mobile, firstName, "Obi", password)) }.data!!
    }

    /**
     * A signed-up user whose session is stored as LoginViewModel stores it after a login, with a
     * transaction PIN set through the app's repository (none when [pin] is null).
     */
    fun signIn(mobile: String = "+2348012345678", email: String = "ada@example.com", firstName: String = "Ada",
               pin: String? = "1234"): LoginResponse {
        var response = signUp(mobile, email, firstName)
        prefs.saveUserDetails(response)
        response.wallets?.firstOrNull { it.isDefault }?.let { prefs.saveSelectedWallet(it) }
        if (pin != null) {
            val repository = NetworkRepository(prefs)
            await { repository.setTxPin(PinBody(pin, null, 1)) }
            response = await { repository.me() }.data!!
            prefs.saveUserDetails(response)
        }
        return response
    }

    /** Runs the main looper (and lets background calls finish) until [done] holds, for up to 10 s. */
    fun waitUntil(done: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Starts the app from its launcher and returns the first screen after the splash. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        // The splash moves on when its animation ends; the animation loads on a background thread.
        for (second in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (shadowOf(splash).peekNextStartedActivity() != null) break
            Thread.sleep(50)
        }
        return next(splash)!!
    }

    /** Opens the screen [from] started last (as the system would), or null when it started none. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { waitUntil { true } }
    }
}
