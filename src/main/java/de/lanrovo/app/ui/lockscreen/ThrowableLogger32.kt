/*
 * Error callback that passes the given Throwable to Timber's error log.
 */
package de.lanrovo.app.ui.lockscreen

import timber.log.Timber

internal object ThrowableLogger32 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
