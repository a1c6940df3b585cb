/*
 * Schedules a local notification for a given wall-clock time through AlarmManager, with
 * PushNotificationPublisher as the broadcast receiver that gets the notification and its id as
 * intent extras. The onboarding reminder stores its timestamp through firstLoginUseCase, builds
 * the notification from string resources, then passes it to scheduleNotification. That method
 * cancels any alarm for the same id before setting a new one. Every PendingIntent uses the
 * notification id as its request code, so the create and cancel paths refer to the same alarm.
 */
package de.lanrovo.app.core.managers.impls

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import de.lanrovo.app.R
import de.lanrovo.app.core.broadcasts.PushNotificationPublisher
import de.lanrovo.app.core.kotlinextensions.createSimpleNotification
import de.lanrovo.app.core.managers.PushNotificationManager
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import java.util.Date
import javax.inject.Inject

class LanroVoPushNotificationManager @Inject constructor(
    private val context: Context,
    private val firstLoginUseCase: FirstLoginUseCase
) : PushNotificationManager {

    override fun scheduleOnboardingReminderNotification(expectedTime: Date) {
        val timestamp = expectedTime.time
        // Only positive epoch millis are scheduled. A Date at or before the epoch, such as
        // Date(0), does nothing, and its timestamp is not stored either.
        if (timestamp > 0) {
            firstLoginUseCase.setOnboardingReminderTimestamp(timestamp)
            val notification = context.createSimpleNotification(
                context.getString(R.string.onboarding_reminder_notification_title),
                context.getString(R.string.onboarding_reminder_notification_body),
                context.getString(R.string.notification_channel)
            )
            scheduleNotification(REQUEST_CODE_ONBOARDING_REMINDER, notification, expectedTime)
        }
    }

    fun scheduleNotification(notificationId: Int, notification: Notification, expectedTime: Date) {
        // Any alarm already set under this id is cleared first, so scheduling again with the same
        // id leaves a single alarm at the new time.
        cancelScheduledNotification(notificationId, notification)
        val pendingIntent = createSchedulePendingIntent(notificationId, notification)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, expectedTime.time, pendingIntent)
    }

    private fun createSchedulePendingIntent(notificationId: Int, notification: Notification): PendingIntent {
        val notificationIntent = Intent(context, PushNotificationPublisher::class.java)
        notificationIntent.putExtra("extra.int.notification_id", notificationId)
        notificationIntent.putExtra("extra.parcelable.notification", notification)
        // The id doubles as the request code, so equal ids produce matching PendingIntents.
        // FLAG_UPDATE_CURRENT swaps in the latest notification extra, and FLAG_IMMUTABLE keeps the
        // sent intent from being altered.
        return PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun cancelScheduledNotification(notificationId: Int, notification: Notification) {
        val pendingIntent = createSchedulePendingIntent(notificationId, notification)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
    }

    companion object {
        /**
         * Used as both the request code and the notification id for the onboarding reminder.
         */
        const val REQUEST_CODE_ONBOARDING_REMINDER = 100
    }
}
