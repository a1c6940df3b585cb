/*
 * Epoxy controller base that builds models asynchronously and also logs each swallowed exception
 * through Timber, on top of the default handling.
 */
package de.lanrovo.coreandroid.ui

import com.airbnb.epoxy.AsyncEpoxyController
import timber.log.Timber

@Suppress("LeakingThis")
abstract class TREpoxyController : AsyncEpoxyController(true) {
    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)

        Timber.e(exception)
    }
}
