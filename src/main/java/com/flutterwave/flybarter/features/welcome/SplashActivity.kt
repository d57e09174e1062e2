/*
 * Plays the splash animation and, when it ends, picks the next screen from the launching intent
 * and from what SharedPrefsRepository holds. Push notifications with a known type are handled
 * first, and two of them build a back stack with MainActivity beneath the target screen. Other
 * launches go through proceedToNextScreen, which sends users with no stored token or alpha-user
 * details to NewHomeActivity. Everyone else goes either to EnterPinActivity, whose result returns
 * through onActivityResult, or straight to routeLoggedInUser, which chooses by the stored values
 * and, for token holders, by the deeplink from resolveDeeplink. onNewIntent swaps the stored
 * intent so these later reads see the newest launch.
 */
package com.flutterwave.flybarter.features.welcome

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.airbnb.lottie.LottieAnimationView
import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.ViewIds
import com.flutterwave.flybarter.data.events.DeeplinkPath
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.features.events.EventActivity
import com.flutterwave.flybarter.features.home.NewHomeActivity
import com.flutterwave.flybarter.features.main.MainActivity
import com.flutterwave.flybarter.features.requestmoney.acceptrequestmoney.AcceptRequestMoneyActivity
import com.flutterwave.flybarter.features.security.EnterPinActivity
import com.flutterwave.flybarter.features.virtualcards.giftcards.GiftCardReceivedNotificationActivity
import com.flutterwave.flybarter.utilities.IntentUtils
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.flutterwave.flybarter.utilities.push.CARD_TYPE
import com.flutterwave.flybarter.utilities.push.GENERAL_TYPE
import com.flutterwave.flybarter.utilities.push.TRANSFER_TYPE
import com.mixpanel.android.mpmetrics.MixpanelAPI

class SplashActivity : AppCompatActivity() {

    /**
     * Built on first access; the cast throws ClassCastException if the application is not a
     * FlyBarterApp.
     */
    val analyticsManager: EventTracker by lazy {
        val mixpanel =
            MixpanelAPI.getInstance(this, Constant.MIXPANEL_TOKEN)
        EventTracker(mixpanel, application as FlyBarterApp)
    }


    /**
     * Created once on first access and shared by every routing method here.
     */
    val prefsRepository: SharedPrefsRepository by lazy {
        SharedPrefsRepository(this)
    }


    /**
     * Only reached when a token or alpha-user details are stored. With the pin extra set, the user
     * must pass the pin screen first; otherwise routing happens at once.
     */
    private fun navigateAfterSplash() {
        if (intent.getBooleanExtra("require pin loggin in", false)) {
            launchPinScreen()
        } else {
            routeLoggedInUser()
        }
    }

    /**
     * Launch the pin entry screen
     */
    private fun launchPinScreen() {
        val intent = Intent(this, EnterPinActivity::class.java).apply {
            putExtra("require pin loggin in", true)
        }
        // 2000 is the request code that onActivityResult matches, and the same pin extra is passed
        // on to EnterPinActivity.
        startActivityForResult(intent, 2000)
    }

    /**
     * Sends user to their destination based on their login scenario
     */
    private fun routeLoggedInUser() {
        // Which stored values exist picks the branch. Both lead to
        // RaveEventOrBarterDecisionActivity, a token alone leads to deeplink routing, and alpha
        // details alone lead to EventActivity. With neither, no screen is started.
        val aToken = prefsRepository.fetchToken()
        val aAlphaUser = prefsRepository.getAlphaUserDetails()

        if (aToken != null && aAlphaUser != null) {
            val intent = Intent(this, RaveEventOrBarterDecisionActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else if (aToken != null) {
            val flybarterIntent = Intent(this, MainActivity::class.java)
            flybarterIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            val loginResponse = prefsRepository.fetchLoginResponse()
            // When no country is stored this is empty, so buyairtime and paybills links resolve to
            // NOTAVAILABLE.
            val country = loginResponse?.data?.country.orEmpty()
            country?.let {
                val deeplinkPath =
                    resolveDeeplink(it)
                // The resolved path travels as the "deeplink navigate" extra to whichever screen
                // starts. A login link goes to NewHomeActivity, and any other path, DONOTHING
                // included, goes to MainActivity.
                flybarterIntent.putExtra("deeplink navigate", deeplinkPath)
                if (deeplinkPath == DeeplinkPath.LOGIN) {
                    //navigate to HomeAc
                    val intent = Intent(this, NewHomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtra("deeplink navigate", deeplinkPath)
                    }
                    startActivity(intent)
                } else {
                    //navigate to MainAc
                    startActivity(flybarterIntent)
                }
                // Only this branch finishes the splash itself; the other branches start their
                // screen with CLEAR_TASK, which clears this task.
                finish()
            }
        } else if (aAlphaUser != null) {
            val intent = Intent(this, EventActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Resolve deeplink path to navigate
     */
    private fun resolveDeeplink(country: String): DeeplinkPath {
        // Branches are tried from top to bottom and the first match wins, so a link matching both
        // cards and login gives CARDS. Airtime and bills also depend on the country code:
        // buyairtime with "KE" yields NOTAVAILABLE, while paybills with "KE" yields PAYBILLS.
        return when {
            IntentUtils.hasDeepLinkParam(intent, "addmoney") -> {
                DeeplinkPath.ADDMONEY
            }
            IntentUtils.hasDeepLinkParam(intent, "cards") -> {
                DeeplinkPath.CARDS
            }
            IntentUtils.hasDeepLinkParam(intent, "transactions") -> {
                DeeplinkPath.TRANSACTIONS
            }
            IntentUtils.hasDeepLinkParam(intent, "more") -> {
                DeeplinkPath.MORE
            }
            IntentUtils.hasDeepLinkParam(intent, "sendtowhatsapp") -> {
                DeeplinkPath.SENDTOWHATSAPP
            }
            IntentUtils.hasDeepLinkParam(intent, "buyairtime") -> {
                if (listOf("GH", "NG", "UG").contains(country)) {
                    DeeplinkPath.BUYAIRTIME
                } else {
                    DeeplinkPath.NOTAVAILABLE
                }
            }
            IntentUtils.hasDeepLinkParam(intent, "paybills") -> {
                if (listOf("GH", "KE", "NG").contains(country)) {
                    DeeplinkPath.PAYBILLS
                } else {
                    DeeplinkPath.NOTAVAILABLE
                }
            }
            IntentUtils.hasDeepLinkParam(intent, "requestmoney") -> {
                DeeplinkPath.REQUESTMONEY
            }
            IntentUtils.hasDeepLinkParam(intent, "login") -> {
                DeeplinkPath.LOGIN
            }
            //contains request
            IntentUtils.hasDeepLinkParam(intent, "", "request") -> {
                DeeplinkPath.ACCEPTREQUESTMONEY
            }
            else -> DeeplinkPath.DONOTHING
        }
    }

    /**
     * Runs when a launch carries no notification that can be routed directly, including
     * notification cases where no token is stored.
     */
    fun proceedToNextScreen() {
        val aToken = prefsRepository.fetchToken()
        val aAlphaUser = prefsRepository.getAlphaUserDetails()

        if (aToken == null && aAlphaUser == null) {
            //neither a token nor alpha user details are stored
            val intent = Intent(this, NewHomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else {
            navigateAfterSplash()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as a cancelled pin entry or a different request code, closes the
        // splash.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            routeLoggedInUser()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        findViewById<LottieAnimationView>(
            ViewIds.animation_view
        ).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Null means no flag is stored, and nothing is tracked. True is flipped to false
                // before tracking, so the first-open event is sent once.
                prefsRepository.fetchIsFirstTimeUserLaunch()?.let {
                    if (it) {
                        prefsRepository.saveIsFirstTimeUserLaunch(false)
                        analyticsManager.trackFirstAppOpen()
                    }
                }

                val notificationIntent = intent
                if (notificationIntent != null) {
                    // A missing type reads as 0, and any value matching none of the three
                    // constants takes the normal route.
                    when (notificationIntent.getIntExtra("type", 0)) {
                        TRANSFER_TYPE -> {
                            val amount = notificationIntent.getStringExtra("amount")
                            val id = notificationIntent.getStringExtra("id")
                            val name = notificationIntent.getStringExtra("name")
                            val avatar = notificationIntent.getStringExtra("avatar")

                            // Without a token, the notification's details are dropped and the
                            // usual routing runs.
                            val token =
                                prefsRepository.fetchToken()
                            if (token != null) {
                                val mainIntent =
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                mainIntent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                val openNotification = Intent(
                                    this@SplashActivity,
                                    AcceptRequestMoneyActivity::class.java
                                )
                                openNotification.putExtra("amount", amount)
                                openNotification.putExtra("id", id)
                                openNotification.putExtra("name", name)
                                openNotification.putExtra("avatar", avatar)
                                // MainActivity and its declared parents are added first and the
                                // notification screen last, so back from that screen lands in
                                // MainActivity.
                                val taskStack = TaskStackBuilder.create(
                                    applicationContext
                                )
                                taskStack.addNextIntentWithParentStack(
                                    mainIntent
                                )
                                taskStack.addNextIntent(
                                    openNotification
                                )
                                taskStack.startActivities()
                            } else {
                                proceedToNextScreen()
                            }
                        }
                        CARD_TYPE -> {
                            // Card notifications carry the amount under "money", not "amount", and
                            // the same key is passed on to GiftCardReceivedNotificationActivity.
                            val amount = notificationIntent.getStringExtra("money")
                            val designType = notificationIntent.getIntExtra("designType", 0)
                            val name = notificationIntent.getStringExtra("name")

                            val token =
                                prefsRepository.fetchToken()
                            if (token != null) {
                                val mainIntent =
                                    Intent(this@SplashActivity, MainActivity::class.java)
                                mainIntent.flags =
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                val openNotification = Intent(
                                    this@SplashActivity,
                                    GiftCardReceivedNotificationActivity::class.java
                                )
                                openNotification.putExtra("money", amount)
                                openNotification.putExtra("designType", designType)
                                openNotification.putExtra("name", name)

                                val taskStack = TaskStackBuilder.create(
                                    applicationContext
                                )

                                taskStack.addNextIntentWithParentStack(
                                    mainIntent
                                )
                                taskStack.addNextIntent(
                                    openNotification
                                )
                                taskStack.startActivities()
                            } else {
                                proceedToNextScreen()
                            }
                        }
                        // Unlike the other two types, this path does not check for a token. The
                        // navigateToNotification extra asks MainActivity to open notifications.
                        GENERAL_TYPE -> {
                            val mainIntent =
                                Intent(this@SplashActivity, MainActivity::class.java)
                            mainIntent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            mainIntent.putExtra("navigateToNotification", true)
                            val taskStack = TaskStackBuilder.create(
                                applicationContext
                            )

                            taskStack.addNextIntentWithParentStack(
                                mainIntent
                            )
                            taskStack.startActivities()
                        }
                        else -> proceedToNextScreen()
                    }
                } else {
                    proceedToNextScreen()
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

    /**
     * Storing the new intent makes getIntent return it, so routing that reads the intent
     * afterwards uses this launch's extras and deeplink rather than the first launch's.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setIntent(it)
        }
    }
}
