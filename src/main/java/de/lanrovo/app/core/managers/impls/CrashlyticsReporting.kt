/*
 * Forwards the app's Timber warnings and errors to Firebase Crashlytics. `init` first tags reports
 * with the install id and a device version string, then plants a tree that records every warning
 * or error as a non-fatal exception and adds a one-line breadcrumb log.
 */
package de.lanrovo.app.core.managers.impls

import android.os.Build
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.lanrovo.app.core.managers.CrashReporting
import de.lanrovo.domain.interactor.preferences.GetInstallIdUseCase
import timber.log.Timber
import javax.inject.Inject

class CrashlyticsReporting @Inject constructor(private val getInstallIdUseCase: GetInstallIdUseCase) : CrashReporting {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun init() {
        crashlytics.setUserId(getInstallIdUseCase())
        crashlytics.setCustomKey(
            "device_version",
            "${System.getProperty("os.version")} (${Build.VERSION.INCREMENTAL})"
        )
        // From here on every Timber call in the process also reaches this tree, so the id and
        // custom key are set before anything can be logged through it.
        Timber.plant(CrashlyticsTree())
    }

    inner class CrashlyticsTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Verbose, debug and info messages return here without touching Crashlytics.
            if (priority == Log.WARN || priority == Log.ERROR) {
                if (t != null) {
                    crashlytics.recordException(t)
                } else {
                    // Without a throwable, the message is wrapped in a `StackTraceRecorder` so the
                    // non-fatal still carries a trace that starts at the caller.
                    crashlytics.recordException(StackTraceRecorder(message))
                }
                val priorityString = when (priority) {
                    Log.VERBOSE -> "V"
                    Log.DEBUG -> "D"
                    Log.INFO -> "I"
                    Log.WARN -> "W"
                    Log.ERROR -> "E"
                    else -> "?"
                }

                // For example, `Timber.w` with tag "Net" and message "timeout" is logged as
                // "W/Net: timeout", and a null tag prints as "null".
                crashlytics.log("$priorityString/$tag: $message")
            }
        }
    }
}
