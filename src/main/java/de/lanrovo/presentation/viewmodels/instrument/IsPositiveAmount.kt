/*
 * Passes amounts strictly above zero; the comparison uses compareTo, so scale is ignored and 0.00
 * fails.
 */
package de.lanrovo.presentation.viewmodels.instrument

import io.reactivex.rxjava3.functions.Predicate

import java.math.BigDecimal

internal object IsPositiveAmount : Predicate<BigDecimal> {
    override fun test(decimal: BigDecimal): Boolean =
        decimal > BigDecimal.ZERO
}
