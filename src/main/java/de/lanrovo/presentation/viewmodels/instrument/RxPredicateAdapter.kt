/*
 * A lambda-backed RxJava Predicate, where a non-Boolean or null result makes the cast throw.
 */
package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.Predicate

internal class RxPredicateAdapter(private val function: (Any?) -> Any?): Predicate<Any?> {
    override fun test(o: Any?) = function(o) as Boolean
}
