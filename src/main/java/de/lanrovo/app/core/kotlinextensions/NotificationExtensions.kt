package de.lanrovo.app.core.kotlinextensions

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import de.lanrovo.app.R

/**
 * Creates simple Notification
 */
fun Context.createSimpleNotification(
    title: String,
    body: String,
    notificationChannel: String
): Notification {
    // On API 26+ the channel ID must belong to an already created channel, or the notification is
    // not shown.
    return NotificationCompat.Builder(this, notificationChannel)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .build()
}

/**
 * create visible [NotificationChannel] for recent Androids, ignores older versions
 * (default [NotificationManager.IMPORTANCE_DEFAULT])
 */
@TargetApi(Build.VERSION_CODES.O)
fun Context.createNotificationChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        val channelId = getString(R.string.notification_channel)
        val name = getString(R.string.notification_channel_name)
        val descriptionText = getString(R.string.notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Calling this again with the same ID leaves importance, vibration and lights at their
        // first values.
        NotificationChannel(channelId, name, importance).apply {
            description = descriptionText
            enableVibration(true)
            enableLights(true)
            // Context.getColor needs API 23, which always holds inside this API 26 branch.
            lightColor = getColor(R.color.black)
            // Public visibility shows the full content on the lock screen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }.also {
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                getSystemService(NotificationManager::class.java)
            // If the manager is null, the channel is not registered and no error is raised.
            notificationManager?.createNotificationChannel(it)
        }
    }
}
