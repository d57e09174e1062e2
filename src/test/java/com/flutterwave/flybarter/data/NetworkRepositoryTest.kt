/*
 * Checks NetworkRepository and SharedPrefsRepository against an in-process Backend. Each test
 * starts the backend, points NetworkRepository.API_V5 at the address it returns, and builds the
 * repository over the app's preferences. The await helper runs one suspend call to get its
 * LiveData, idles the main looper so a posted value lands, and returns the Resource. signUp chains
 * register, the OTP the backend recorded, confirmation and completion. The class also subscribes
 * to the default EventBus, so any SignOutEvent the repository posts is collected in signOuts for
 * the tests to count.
 */
package com.flutterwave.flybarter.data

import android.os.Looper
import androidx.lifecycle.LiveData
import backend.Backend
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.data.events.SignOutEvent
import com.flutterwave.flybarter.data.model.requests.CompleteSignUpDetails
import com.flutterwave.flybarter.data.model.requests.DeviceInfo
import com.flutterwave.flybarter.data.model.requests.RegisterOtpConfirmBody
import com.flutterwave.flybarter.data.model.requests.SignUpBody
import com.flutterwave.flybarter.data.model.responses.GenericResponse
import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.utilities.Utils
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The data layer against the backend replacement: the repository, its client and the stored session. */
@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own backend and its own
     * signOuts list.
     */
    private val backend = Backend()
    private lateinit var prefs: SharedPrefsRepository
    private lateinit var repository: NetworkRepository
    private val signOuts = mutableListOf<SignOutEvent>()

    @Subscribe
    fun onSignOut(event: SignOutEvent) {
        signOuts.add(event)
    }

    @Before
    fun setUp() {
        // Set before the repository is constructed on the lines below.
        NetworkRepository.API_V5 = backend.start(0)
        prefs = SharedPrefsRepository(RuntimeEnvironment.getApplication())
        repository = NetworkRepository(prefs)
        // Registration relies on the @Subscribe method above. It is undone in tearDown because the
        // default bus outlives this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    private fun <T> await(call: suspend () -> LiveData<Resource<T>>): Resource<T> {
        val live = runBlocking { call() }
        // The result may be posted to the main thread, so the looper is idled before reading. A
        // call that sets no value fails on the !!.
        shadowOf(Looper.getMainLooper()).idle()
        return live.value!!
    }

    private fun signUp(mobile: String): Resource<com.flutterwave.flybarter.data.model.responses.LoginResponse> {
        val device = DeviceInfo("Robolectric", "", "device-1", "android", "35", "serial")
        val started = await { repository.register(SignUpBody(null, null, "ada@example.com", null, "NG", mobile, false, device, null, null)) }
        assertEquals(Status.SUCCESS, started.status)
        // The code is read from the backend's records, not from any message.
        val otp = backend.accounts.lastOtp(mobile)
        assertEquals(Status.SUCCESS, await { repository.validateAccountSignUpv2(RegisterOtpConfirmBody(otp, mobile)) }.status)
        // Returned unchecked so that callers assert on the completion themselves.
        return await { repository.completeSignUp(CompleteSignUpDetails(mobile, "Ada", "Obi", "secret1")) }
    }

    @Test
    fun signedInCallsCarryTheStoredTokenAndParseTheAnswer() {
        val account = signUp("+2348012345678")
        assertEquals(Status.SUCCESS, account.status)
        prefs.saveUserDetails(account.data!!)
        // Saving the login response must also store its token for later calls.
        assertEquals(account.data!!.token!!.access_token, prefs.fetchToken()!!.access_token)
        assertEquals("Ada", prefs.fetchLoginResponse()!!.data!!.firstName)

        val me = await { repository.me() }
        assertEquals(Status.SUCCESS, me.status)
        assertEquals("ada@example.com", me.data!!.data!!.emailAddress)
        assertEquals("NGN", me.data!!.wallets!!.single().currency)
        // A valid session must not post a sign-out.
        assertTrue(signOuts.isEmpty())
    }

    @Test
    fun theAppsInjectorHandsOutAMainViewModelThatLoadsTheProfile() {
        prefs.saveUserDetails(signUp("+2348012345678").data!!)
        val main = (RuntimeEnvironment.getApplication() as FlyBarterApp).injector.mainComponent.create()
        // An active observer is attached so the view model's LiveData delivers its values.
        main.userDataLd.observeForever { }
        main.loadAppConfig()
        // Polls up to 100 times with 50 ms sleeps, about five seconds in all. The looper is idled
        // on each pass so results posted from other threads get delivered.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (main.userDataLd.value != null) break
            Thread.sleep(50)
        }
        assertEquals("ada@example.com", main.userDataLd.value!!.emailAddress)
    }

    @Test
    fun aRejectedTokenSignsTheUserOut() {
        // A token the backend never issued, so the next signed-in call is rejected.
        prefs.saveToken(Token("refresh", "not-a-session"))
        val me = await { repository.me() }
        assertEquals(Status.ERROR, me.status)
        assertEquals("You need to log in to continue", Utils.helpers.parseErrorBody(me.message).message)
        // Exactly one SignOutEvent for the one rejected call.
        assertEquals(1, signOuts.size)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val device = DeviceInfo("Robolectric", "", "device-1", "android", "35", "serial")
        await { repository.register(SignUpBody(null, null, "ada@example.com", null, "NG", "+2348012345678", false, device, null, null)) }
        val wrong = await { repository.validateAccountSignUpv2(RegisterOtpConfirmBody("000000x", "+2348012345678")) }
        assertEquals(Status.ERROR, wrong.status)
        assertEquals("The code you entered is incorrect or has expired", Utils.helpers.parseErrorBody(wrong.message).message)
    }

    @Test
    fun anAnswerThatCannotBeReadIsAnErrorNotALostConnection() {
        val unread = await {
            // The block throws a parse error instead of making a request. makeCall must turn it
            // into an ERROR that carries the exception's message.
            NetworkRepository.makeCall<GenericResponse> {
                throw JsonSyntaxException("Expected BEGIN_OBJECT but was STRING")
            }
        }
        assertEquals(Status.ERROR, unread.status)
        assertEquals("Expected BEGIN_OBJECT but was STRING", unread.message)
    }
}
