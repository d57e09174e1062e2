/*
 * Sets up process-wide services when the app starts, watches the process lifecycle and handles
 * app-wide EventBus events. The appState field carries state between callbacks: it is CREATED
 * after onCreate and after every resume, becomes HOMED on stop, and becomes CANCELLED on an
 * AppCancelledEvent. On each resume, the session checker reads that state to decide whether to
 * restart at SplashActivity for a PIN login. onCreate must install the default EventBus and
 * register this object before the @Subscribe handlers can receive anything.
 */
package com.flutterwave.flybarter

import android.app.Application
import com.google.firebase.FirebaseApp
import android.content.Context
import android.content.Intent
import android.os.ConditionVariable
import android.widget.Toast
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.flutterwave.flybarter.data.enums.ApplicationState
import com.flutterwave.flybarter.data.events.AppCancelledEvent
import com.flutterwave.flybarter.data.events.SignOutEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.di.InjectorProvider
import com.flutterwave.flybarter.injection.AppComponent
import com.flutterwave.flybarter.injection.AppComponentImpl
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.utilities.AppLockChecker
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.picasso.Picasso
import io.intercom.android.sdk.Intercom
import java.util.concurrent.atomic.AtomicBoolean
import lib.contacts.phone.book.Contacts
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class FlyBarterApp : Application(), LifecycleObserver, InjectorProvider {

    /**
     * Built on first access with this application, which lets the Activity and Fragment injector
     * extensions cast the application to InjectorProvider.
     */
    override val injector: AppComponent by lazy { AppComponentImpl.builder().create(this) }
    val sharedPrefsRepository: SharedPrefsRepository by lazy { SharedPrefsRepository( applicationContext) }
    /**
     * The tracker gets the shared Mixpanel instance plus this application, and is used on every
     * foreground and background transition.
     */
    val mixpanelTracker: EventTracker by lazy { EventTracker(MixpanelAPI.getInstance(applicationContext, Constant.MIXPANEL_TOKEN), this) }
    private val preferences: SharedPrefsRepository by lazy { SharedPrefsRepository(applicationContext) }
    private var analytics: GoogleAnalytics? = null
    private var tracker: Tracker? = null
    /**
     * Starts open (true); onSignOutEvent closes it while sign-out runs and opens it again
     * afterwards.
     */
    private val signOutLock = ConditionVariable(true)
    private val flag = AtomicBoolean(false)
    private var appState: ApplicationState = ApplicationState.CREATED
    val session: AppLockChecker by lazy { AppLockChecker(sharedPrefsRepository) }

    private fun requestEmojiFonts() {
        // Use a downloadable font for EmojiCompat
        val fontRequest =
            FontRequest("com.google.android.gms.fonts", "com.google.android.gms",
                    "Noto Color Emoji Compat",
                    R.array.com_google_android_gms_fonts_certs)
        EmojiCompat.init(FontRequestEmojiCompatConfig(this, fontRequest))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so that secondary dex classes are loadable before
        // onCreate runs.
        MultiDex.install(this)

    }

    /**
     * Synchronized so concurrent callers create at most one tracker; while analytics is still null
     * (before onCreate), it returns null and retries creation on the next call.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            tracker = analytics?.newTracker(R.xml.global_tracker)
        }

        return tracker
    }

    fun handleTrimMemory(level: Int) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        // appState still holds the value set by the last stop or cancel event, e.g. HOMED after a
        // plain backgrounding, and the checker decides from it whether a PIN is required.
        if (session.isAuthenticationRequired(appState)) {
            //restart app
            val i = Intent(applicationContext, SplashActivity::class.java)
            // NEW_TASK is required when starting an activity from the application context, and
            // CLEAR_TASK removes the existing activities so the splash screen is the only one.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra("require pin loggin in", true)
            startActivity(i)
        }
        // Reset after the check so that a later resume is judged only by what happens after this
        // point.
        appState = ApplicationState.CREATED
        mixpanelTracker.trackAppOpened()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppCancelled(event: AppCancelledEvent) {
        appState = ApplicationState.CANCELLED
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // A cancel is kept through backgrounding: cancel then stop leaves CANCELLED, while a plain
        // stop gives HOMED.
        if (appState != ApplicationState.CANCELLED) appState = ApplicationState.HOMED
        sharedPrefsRepository.setLastActiveTime()
        mixpanelTracker.trackAppClosed()
    }

    override fun onCreate() {
        super.onCreate()
        App.context = this
        FirebaseApp.initializeApp(this)
        appState = ApplicationState.CREATED

        val config = Picasso.Builder(this).build()
        Picasso.setSingletonInstance(config)


        val eventBusBuilder = org.greenrobot.eventbus.EventBus.builder()
        // The index and the default-bus install must come before the first getDefault call,
        // otherwise getDefault creates a plain default bus.
        eventBusBuilder.addIndex(EventBusIndex())
        eventBusBuilder.installDefaultEventBus()
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        Contacts.initialize(this)
        // Registers the @OnLifecycleEvent methods so they fire for the whole process, not for
        // single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Until this line runs, getTracker returns null.
        analytics = GoogleAnalytics.getInstance(this)

        requestEmojiFonts()

        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignOutEvent(event: SignOutEvent) {
        // Closed for the length of the sign-out handling.
        signOutLock.close()
        val token = sharedPrefsRepository.fetchToken()
        // Logout and navigation happen only when a stored token with a non-empty access token
        // exists; otherwise the handler only closes and reopens the lock.
        if (token != null && token.access_token.isNotEmpty()) {
            sharedPrefsRepository.logOut()
            Intercom.client().logout()
            Toast.makeText(this, "You need to log in to continue", Toast.LENGTH_LONG).show()
            val intent = Intent(applicationContext, NewHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        signOutLock.open()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Balances the register call in onCreate.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

}
