/*
 * Logs each subscription error it receives through Timber at error level.
 */
package de.lanrovo.app.ui.lockscreen

import timber.log.Timber

internal object SubscriptionErrorLogger16 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
