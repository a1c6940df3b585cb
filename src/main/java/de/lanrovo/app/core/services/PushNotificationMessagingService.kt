/*
 * Handles Firebase Cloud Messaging callbacks. Each new registration token is passed to the
 * tracking manager, and a message is shown as a system notification only if it carries a
 * notification payload with both a title and a body. Dependencies are field-injected in onCreate,
 * before the Firebase base class sets up. Tapping the notification opens DeepLinkActivity, which
 * receives the message's primaryActionUri as intent data when that key is present. Every
 * notification is posted under the same id, so a newer push replaces one that is still showing.
 */
package de.lanrovo.app.core.services

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createSimpleNotification
import de.lanrovo.app.ui.deeplink.DeepLinkActivity
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.domain.repository.PushNotificationRepository
import javax.inject.Inject
import timber.log.Timber

class PushNotificationMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var customerServiceManager: CustomerServiceManager

    @Inject
    lateinit var pushNotificationRepository: PushNotificationRepository

    @Inject
    lateinit var trackingManager: TrackingManager

    companion object {
        private const val NOTIFICATION_ACTIVITY_REQUEST_CODE = 0
    }

    override fun onCreate() {
        // Injection runs before the base setup so that no later callback reads an uninitialized
        // lateinit field.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        Timber.d("New Push Notification Token: $newToken")

        trackingManager.setPushToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages, and notifications without a title or body, are dropped without
        // showing anything.
        val notification = remoteMessage.notification ?: return
        val title = notification.title ?: return
        val body = notification.body ?: return
        val data = remoteMessage.data

        if (data.containsKey("primaryActionUri")) {
            val primaryActionUri = data["primaryActionUri"]
            val channelId = getString(R.string.notification_channel)
            val androidNotification = this.createSimpleNotification(title, body, channelId)
            val notificationIntent = Intent(this, DeepLinkActivity::class.java).apply {
                // CLEAR_TOP together with SINGLE_TOP reuses a DeepLinkActivity already on top of
                // the task, which gets the intent through onNewIntent instead of a new instance
                // being created.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                this.data = Uri.parse(primaryActionUri)
            }
            // FLAG_IMMUTABLE stops the receiver from altering the wrapped intent. A PendingIntent
            // that matches an existing one (same component and data) is reused as it is.
            androidNotification.contentIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ACTIVITY_REQUEST_CODE,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            // With the fixed id 0, each new push overwrites the previous notification instead of
            // stacking.
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ACTIVITY_REQUEST_CODE, androidNotification)
        } else {
            // This branch matches the one above but sets no intent data, so DeepLinkActivity opens
            // without a URI.
            val channelId = getString(R.string.notification_channel)
            val androidNotification = this.createSimpleNotification(title, body, channelId)
            val notificationIntent = Intent(this, DeepLinkActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            androidNotification.contentIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ACTIVITY_REQUEST_CODE,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

            NotificationManagerCompat.from(this).notify(NOTIFICATION_ACTIVITY_REQUEST_CODE, androidNotification)
        }
    }
}
