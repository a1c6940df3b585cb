package de.lanrovo.app.core.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import de.lanrovo.coreandroid.tracking.TrackingManager
import javax.inject.Inject

/**
 * Receives the install referrer broadcast of the store and hands the referrer to tracking.
 */
class TrackingReferrerReceiver : BroadcastReceiver() {

    @Inject
    lateinit var trackingManager: TrackingManager

    override fun onReceive(context: Context?, intent: Intent?) {
        AndroidInjection.inject(this, context)
        trackingManager.trackReferrer(intent)
    }
}
