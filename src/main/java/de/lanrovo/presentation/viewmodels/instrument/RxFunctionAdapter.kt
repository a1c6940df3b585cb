/*
 * Wraps an untyped Kotlin lambda as an RxJava Function that simply calls it.
 */
package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.Function

internal class RxFunctionAdapter(private val function: (Any?) -> Any?): Function<Any?, Any?> {
    override fun apply(o: Any?) = function(o)
}
