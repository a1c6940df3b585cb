package de.lanrovo.app.core.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.android.AndroidInjection

import de.lanrovo.coreandroid.tracking.TrackingManager

import javax.inject.Inject

/**
 * This [BroadcastReceiver] hands the install referrer that the store broadcasts after installation to tracking.
 */
class TrackingReferrerReceiver : BroadcastReceiver() {

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        trackingManager.trackReferrer(intent)
    }
}
