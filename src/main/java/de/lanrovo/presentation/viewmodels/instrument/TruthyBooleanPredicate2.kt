package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.Predicate

/**
 * Filters for true boolean values.
 */
private object TruthyBooleanPredicate2 : Predicate<Boolean> {
    /**
     * Passes only true values; false values never reach downstream.
     */
    override fun test(item: Boolean): Boolean = item
}
