/*
 * Passes every Throwable it receives to Timber at error level.
 */
package de.lanrovo.app.ui.home.portfolio

import timber.log.Timber

object PortfolioErrorLogger30 : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    Timber.e(it)
  }
}
