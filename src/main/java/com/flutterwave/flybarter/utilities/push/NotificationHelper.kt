/*
 * Turns a data message from Firebase Cloud Messaging into a system notification; building a
 * NotificationHelper does the work, since init passes the message to handleMessage. handleMessage
 * copies the data map into a Properties table and picks a path by its "type" value: transfer, card
 * or a simple fallback. Each path makes sure the "Barter" channel exists on Android 8 and later,
 * builds a notification whose body is expandable big text, attaches an intent that opens
 * SplashActivity with a type code and payload extras, and posts it under a random ID. The transfer
 * and card paths also post NewNotifEvent on the default EventBus.
 */
package com.flutterwave.flybarter.utilities.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.flutterwave.flybarter.R
import com.flutterwave.flybarter.data.events.NewNotifEvent
import com.flutterwave.flybarter.data.repository.local.SharedPrefsRepository
import com.flutterwave.flybarter.data.repository.remote.NetworkRepository
import com.flutterwave.flybarter.features.welcome.SplashActivity
import com.flutterwave.flybarter.utilities.analytics.EventTracker
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import java.util.Properties
import java.util.Random

/**
 * Nothing needs calling after construction; the push service creates an instance and keeps no
 * reference to it.
 */
class NotificationHelper(val context: Context, private val remoteMessage: RemoteMessage?, private val eventLogger: EventTracker) {

    /**
     * Reassigned by each show method. Reading it before any notification was built, such as after
     * a null or empty message, throws UninitializedPropertyAccessException.
     */
    lateinit var resultIntent: Intent

    private val netWorkRepo: NetworkRepository by lazy {
        NetworkRepository(SharedPrefsRepository(context))
    }

    /**
     * handleMessage stays public, so the same instance can also be given further messages later.
     */
    init {
        handleMessage(remoteMessage)
    }

    private fun showSimpleNotification(body: String?) {
        val mNotificationManager = this.context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 on. Creating one whose ID already exists updates its
        // name and description but keeps the importance the user chose, so this can run on every
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID,
                    "Barter", importance)
            notificationChannel.description = "Notifications"
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        val mBuilder = NotificationCompat.Builder(this.context, CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle("Barter")
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val bigForSimple = NotificationCompat.BigTextStyle()
        bigForSimple.bigText(body)
        mBuilder.setStyle(bigForSimple)

        mBuilder.setAutoCancel(true).setColor(Color.parseColor("#f5a623"))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID)
        }

        // The simple path carries only the type code, with no payload extras.
        resultIntent = Intent(context, SplashActivity::class.java)
        resultIntent.putExtra("type", GENERAL_TYPE)

        val stackBuilder = TaskStackBuilder.create(this.context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)
        // Every simple notification uses request code 0, so they share one PendingIntent.
        // FLAG_UPDATE_CURRENT replaces its extras, which changes nothing here, because the type
        // extra is always GENERAL_TYPE.
        val resultPendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        mBuilder.setContentIntent(resultPendingIntent)
        // A number from 0 to 100000; if two notifications draw the same one, the later replaces
        // the earlier on screen.
        val notificationId = Random().nextInt(100000 + 1) + 0
        mNotificationManager.notify(notificationId, mBuilder.build())
    }

    /**
     * Shows nothing unless all four values are present; designType comes from the payload's
     * CardDesignType string.
     */
    private fun showCardNotification(designType: Int?, name: String?, money: String?, body: String?) {

        if (designType == null || name == null || money == null || body == null) {
            return
        }

        val mNotificationManager = this.context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID,
                    "Barter", importance)
            notificationChannel.description = "Notifications"
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        resultIntent = Intent(context, SplashActivity::class.java)
        resultIntent.putExtra("name", name)
        resultIntent.putExtra("designType", designType)
        resultIntent.putExtra("money", money)
        resultIntent.putExtra("type", CARD_TYPE)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code follows the notification ID, so FLAG_UPDATE_CURRENT does not swap an
        // earlier notification's extras for these.
        val notificationId = Random().nextInt(100000 + 1) + 0
        val pendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val stackBuilder = TaskStackBuilder.create(this.context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)

        val mBuilder = NotificationCompat.Builder(this.context, CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle("Barter")
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)


        val bigstyle = NotificationCompat.BigTextStyle()

        bigstyle.bigText(body)

        mBuilder.setStyle(bigstyle)

        mBuilder.setAutoCancel(true).setColor(Color.parseColor("#f5a623"))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID)
        }

        mBuilder.setContentIntent(pendingIntent)
        mNotificationManager.notify(notificationId, mBuilder.build())
        // Posted only after the notification is shown; the early return above skips it.
        EventBus.getDefault().post(NewNotifEvent())
    }

    /**
     * Only id and body are required; money, avatar and name may be null and then go into the
     * intent as null extras.
     */
    private fun showTransferNotification(id: String?, money: String?, myAvatar: String?,
                                         name: String?, body: String?, reason: String?) {

        if (id == null || body == null) {
            return
        }

        val mNotificationManager = this.context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(CHANNEL_ID, "Barter", importance)
            notificationChannel.description = "Notifications"
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        resultIntent = Intent(context, SplashActivity::class.java)
        resultIntent.putExtra("amount", money)
        resultIntent.putExtra("id", id)
        resultIntent.putExtra("name", name)
        resultIntent.putExtra("avatar", myAvatar)
        resultIntent.putExtra("type", TRANSFER_TYPE)
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val notificationId = Random().nextInt(100000 + 1) + 0
        val pendingIntent = PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val stackBuilder = TaskStackBuilder.create(this.context)
        stackBuilder.addNextIntentWithParentStack(resultIntent)

        val mBuilder = NotificationCompat.Builder(this.context, CHANNEL_ID)
        mBuilder.setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle("Barter")
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val bigStyle = NotificationCompat.BigTextStyle()

        bigStyle.bigText(body)

        mBuilder.setStyle(bigStyle)

        mBuilder.setAutoCancel(true)

        // Reported, with money possibly null, once for each transfer notification that passes the
        // check above, before the notification is posted.
        eventLogger.trackRequestMoneyReceived(money)

        mBuilder.setColor(Color.parseColor("#f5a623"))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID)
        }

        mBuilder.setContentIntent(pendingIntent)
        mNotificationManager.notify(notificationId, mBuilder.build())
        EventBus.getDefault().post(NewNotifEvent())
    }

    /**
     * Returns without notifying when the message is null or its data map is empty.
     */
    fun handleMessage(message: RemoteMessage?) {
        if (message == null) {
            return
        }

        val fromLog = "From: ${message.from}"

        val remoteMessageData = message.data
        if (remoteMessageData.isEmpty()) {
            return
        }


        val payloadLog = "Message data payload: ${message.data}"

        val remoteMessageData2 = message.data
        if (remoteMessageData2.isEmpty()) {
            return
        }

        // Lookups on the table return Any?, hence the casts to String? below; a missing key yields
        // null.
        val payLoad = Properties()
        payLoad.putAll(remoteMessageData2)

        // A missing type reads as the string "null" and falls to the simple path. For "35", a
        // CardDesignType that is not an integer makes toInt throw NumberFormatException out of
        // this method, while a missing one leaves designType null and showCardNotification
        // returns.
        when (payLoad["type"].toString()) {
            "1" -> showTransferNotification(
                    payLoad["id"] as String?,
                    payLoad["money"] as String?,
                    payLoad["avatar"] as String?,
                    payLoad["name"] as String?,
                    payLoad["body"] as String?,
                    payLoad["reason"] as String?)
            "35" -> showCardNotification(
                    (payLoad["CardDesignType"] as String?)?.toInt(),
                    payLoad["name"] as String?,
                    payLoad["money"] as String?,
                    payLoad["body"] as String?)
            else -> showSimpleNotification(payLoad["body"] as String?)
        }
    }
}
