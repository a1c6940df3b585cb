/*
 * Passes amounts for which the isZero extension reports zero, as an RxJava Predicate over
 * BigDecimal.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.kotlinextensions.isZero

import io.reactivex.rxjava3.functions.Predicate

import java.math.BigDecimal

internal object IsZeroAmount : Predicate<BigDecimal> {
    override fun test(decimal: BigDecimal): Boolean =
        decimal.isZero()
}
