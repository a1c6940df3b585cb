package de.lanrovo.coreandroid.tracking.notification

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plain stand-in for the in-app message service's listener (a marketing SDK, not rebuilt): it only
 * keeps the activity whose own layout insets in-app messages must leave alone.
 */
@Singleton
class BrazeInAppMessageManagerListenerWrapper @Inject constructor() {
    var insetExcludedActivity: Activity? = null
}
