/*
 * Entry point for Firebase Cloud Messaging. Each incoming message goes to one handler, checked in
 * order: Intercom first, then Mixpanel when the data has an "mp_message" key, and otherwise a new
 * NotificationHelper, which shows the app's own notification during construction. A message that
 * passes the Intercom check never reaches the later branches. New tokens are registered with both
 * Mixpanel and Intercom.
 */
package com.flutterwave.flybarter.utilities.push

import com.flutterwave.flybarter.FlyBarterApp
import com.flutterwave.flybarter.utilities.analytics.Constant
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService
import io.intercom.android.sdk.push.IntercomPushClient

class PushProvidersHandler : FirebaseMessagingService() {

    // Intercom
    private val intercomPushClient = IntercomPushClient()

    // mixpanel
    val eventLogger: EventTracker by lazy {
        // Built on the first app notification, not when the service starts.
        val mixpanel = MixpanelAPI.getInstance(applicationContext, Constant.MIXPANEL_TOKEN)
        // Fails with ClassCastException if the application object is not a FlyBarterApp.
        val app = application as FlyBarterApp
        EventTracker(mixpanel, app)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val remoteMessageData = remoteMessage.data

        when {
            intercomPushClient.isIntercomPush(remoteMessageData) -> intercomPushClient.handlePush(application, remoteMessageData)
            remoteMessage.data.containsKey("mp_message") -> MixpanelFCMMessagingService.showPushNotification(
                    applicationContext,
                    remoteMessage.toIntent()
            )
            else -> NotificationHelper(applicationContext, remoteMessage, eventLogger)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        MixpanelFCMMessagingService.addToken(token)
        intercomPushClient.sendTokenToIntercom(application, token)
    }
}
