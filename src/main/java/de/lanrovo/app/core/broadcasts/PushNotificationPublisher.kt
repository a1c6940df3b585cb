/*
 * Posts a ready-made Notification carried in the broadcast extras under the integer id from the
 * same extras. Injection runs first so the onboarding preference use case is ready. When the id is
 * 100, the stored onboarding reminder timestamp is set to 0 before the notification is posted.
 * Broadcasts without a context or without the notification extra are dropped.
 */
package de.lanrovo.app.core.broadcasts

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import dagger.android.AndroidInjection

import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase

import javax.inject.Inject

/**
 * This [BroadcastReceiver] shows the push notification passed in the intent extras.
 */
class PushNotificationPublisher : BroadcastReceiver() {

    @Inject
    lateinit var firstLoginUseCase: FirstLoginUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        context ?: return

        val notification = getNotification(intent)?:return

        // reset the stored onboarding reminder timestamp once the reminder is shown
        if (getNotificationId(intent) == 100){
            firstLoginUseCase.setOnboardingReminderTimestamp(0)
        }

        NotificationManagerCompat.from(context).notify(getNotificationId(intent), notification)
    }

    /**
     * A missing id becomes 0, so every notification sent without an id shares id 0 and replaces
     * the previous one.
     */
    private fun getNotificationId(intent: Intent?): Int = intent?.getIntExtra("extra.int.notification_id", 0) ?: 0

    private fun getNotification(intent: Intent?): Notification? =
            intent?.getParcelableExtra("extra.parcelable.notification")

}
