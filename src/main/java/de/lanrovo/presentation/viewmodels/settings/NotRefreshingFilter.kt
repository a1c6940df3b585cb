/*
 * Passes a Boolean only when it is false, that is, when no refresh is running.
 */
package de.lanrovo.presentation.viewmodels.settings

import io.reactivex.rxjava3.functions.Predicate

object NotRefreshingFilter : Predicate<Boolean> {
    override fun test(refreshing: Boolean) = !refreshing
}
