/*
 * Reschedules the onboarding reminder after a reboot. On a boot-completed broadcast it reads the
 * stored reminder timestamp, wraps it in a Date and passes it to the push notification manager.
 * Injection runs before the action check, and any other action is ignored.
 */
package de.lanrovo.app.core.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.android.AndroidInjection

import de.lanrovo.app.core.managers.PushNotificationManager
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase

import java.util.Date

import javax.inject.Inject

/**
 * This [BroadcastReceiver] is used to reschedule the onboarding reminder notification after device reboot.
 */
class PushNotificationRebootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var firstLoginUseCase: FirstLoginUseCase

    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        if (intent?.action != Intent.ACTION_BOOT_COMPLETED) return

        // Date reads the stored value as epoch milliseconds. A timestamp reset to 0 is still
        // passed on, so the manager decides what happens in that case.
        with(firstLoginUseCase.getOnboardingReminderTimestamp()) {
            Date(this).also { pushNotificationManager.scheduleOnboardingReminderNotification(it) }
        }
    }
}
