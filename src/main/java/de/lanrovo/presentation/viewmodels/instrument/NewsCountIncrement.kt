/*
 * An accumulator that adds three per Unit event, so a count of 0 becomes 3, then 6.
 */
package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.BiFunction

internal object NewsCountIncrement : BiFunction<Int, Unit, Int> {
    override fun apply(count: Int, unit: Unit): Int = count + 3
}
