/*
 * Locks the app after it has spent a timeout in the background or with the screen off, and shows
 * an unlock-only lock screen when a registered but logged-out user returns. `init` must run first,
 * since it registers the component, activity-lifecycle and screen-off callbacks. The background
 * signals (`onTrimMemory` with UI hidden, and screen off) set `isInBackground` and restart
 * `disconnectTimer`. The first activity resume afterwards clears the flag and cancels the timer.
 * If the timer fires first, `lockAppUseCase` runs, and the next resume then finds the user logged
 * out and opens `LockScreenActivity`.
 */
package de.lanrovo.app.core.managers.impls

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import de.lanrovo.app.core.LanroVoApplication
import de.lanrovo.app.core.managers.ApplicationLifecycleManager
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.common.feature.domain.auth.IsLoggedInUseCase
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.common.feature.flag.FeatureFlagReducedLockTimeout
import de.lanrovo.coreandroid.base.NonLockableScreen
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.domain.interactor.appstate.LockAppUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class DefaultApplicationLifecycleManager(
    private val application: LanroVoApplication,
    private val isRegisteredUseCase: IsRegisteredUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val lockAppUseCase: LockAppUseCase,
    private val trackingManager: TrackingManager,
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
) : ApplicationLifecycleManager, Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {

    private var receiver: BroadcastReceiver? = null
    /**
     * This starts as true, so the first resume after launch is treated like a return from the
     * background and goes through the lock check.
     */
    private var isInBackground = true
    /**
     * A cancelled `java.util.Timer` cannot schedule again, so `scheduleAppLock` replaces it each
     * time; cancelling a timer that has no pending task, as on a first resume, has no effect.
     */
    private var disconnectTimer: Timer = Timer()

    override fun init() {
        application.registerComponentCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
        registerForScreenStateChanges()
    }

    override fun onTrimMemory(level: Int) {
        // `TRIM_MEMORY_UI_HIDDEN` arrives when all of the app's UI has left the screen; here it is
        // treated the same as the screen turning off.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Timber.i("--- TRIM MEMORY UI HIDDEN")
            isInBackground = true
            scheduleAppLock()
        }
    }

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Tracking is told about every resume, while the lock logic below runs only on the first
        // resume after a background signal.
        trackingManager.onResume()
        // Resumes while switching between activities find the flag already false and skip this
        // block.
        if (isInBackground) {
            isInBackground = false
            // Coming back before the timeout cancels the pending lock, so a short trip to the
            // background leaves the login state untouched.
            disconnectTimer.cancel()
            if (shouldLock(activity)) {
                lockAppForUnlockOnly(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        trackingManager.onPause()
    }

    private fun shouldLock(activity: Activity): Boolean {
        // Screens marked `NonLockableScreen` and users who are not registered never get the lock
        // screen from here, even when logged out.
        return activity !is NonLockableScreen &&
                isRegisteredUseCase() &&
                isLockedOrLoggedOut()
    }

    private fun isLockedOrLoggedOut(): Boolean = !isLoggedInUseCase()

    private fun lockAppForUnlockOnly(activity: Activity) {
        val intent =
            Intent(activity, LockScreenActivity::class.java).apply {
                // The lock screen gets the unlock-only flag and the stored phone number under
                // these extra keys.
                putExtra("extra.boolean.unlock_only", true)
                putExtra("extra.string.phone_number", securePhoneNumberUseCase.read())
            }
        activity.startActivity(intent, null)
    }

    private fun registerForScreenStateChanges() {
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    when (it.action) {
                        // Only screen off is acted on; the return is picked up by the next
                        // `onActivityResumed`.
                        Intent.ACTION_SCREEN_OFF -> {
                            Timber.i("--- SCREEN OFF")
                            isInBackground = true
                            scheduleAppLock()
                        }
                    }
                }
            }
        }
        application.registerReceiver(receiver, filter)
    }

    private fun scheduleAppLock() {
        Timber.i("--- scheduleAppLock")
        // Cancelling first means repeated signals, such as screen off followed by UI hidden,
        // restart a single countdown instead of stacking two locks.
        disconnectTimer.cancel()
        disconnectTimer = Timer()
        // The task runs on the timer's own background thread, so `lockApp` is called off the main
        // thread.
        disconnectTimer.schedule(object : TimerTask() {
            override fun run() {
                lockApp()
            }
        }, timeoutInMillis())
    }

    private fun timeoutInMillis(): Long =
        if (featureFlagProvider.isFeatureEnabled(FeatureFlagReducedLockTimeout.INSTANCE)) {
            5000L
        } else {
            30000L
        }

    private fun lockApp() {
        Timber.i("Locking app")
        lockAppUseCase()
    }
}
