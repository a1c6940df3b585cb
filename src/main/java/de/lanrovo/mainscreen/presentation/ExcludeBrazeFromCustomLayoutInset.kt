/*
 * While composed, sets the wrapper's inset-excluded activity to the given activity, and clears it
 * when leaving composition. The effect is keyed on both arguments, so a new activity or wrapper
 * disposes the old setting and applies the new one.
 */
package de.lanrovo.mainscreen.presentation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import de.lanrovo.coreandroid.tracking.notification.BrazeInAppMessageManagerListenerWrapper

/**
 * While composed, in-app messages leave [activity]'s own (edge-to-edge) layout insets alone.
 */
@Composable
internal fun ExcludeBrazeFromCustomLayoutInset(activity: Activity, wrapper: BrazeInAppMessageManagerListenerWrapper) {
    DisposableEffect(activity, wrapper) {
        wrapper.insetExcludedActivity = activity
        // Clears the setting only if it still points to this activity, so an activity that has
        // since set itself is not undone.
        onDispose { if (wrapper.insetExcludedActivity === activity) wrapper.insetExcludedActivity = null }
    }
}
