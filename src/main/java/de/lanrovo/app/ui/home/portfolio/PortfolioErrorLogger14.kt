/*
 * Error handler that writes the throwable to Timber at error level.
 */
package de.lanrovo.app.ui.home.portfolio

import timber.log.Timber

internal object PortfolioErrorLogger14 : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
