/*
 * Predicate that passes only false values by negating the input.
 */
package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.Predicate

internal object IsFalse : Predicate<Boolean> {
    override fun test(b: Boolean): Boolean =
        !b
}
