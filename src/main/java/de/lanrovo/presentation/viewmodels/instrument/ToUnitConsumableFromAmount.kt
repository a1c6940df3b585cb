/*
 * Discards the amount and returns a new Consumable holding Unit, whatever the amount's value,
 * including zero or negative.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable

import io.reactivex.rxjava3.functions.Function

import java.math.BigDecimal

internal object ToUnitConsumableFromAmount : Function<BigDecimal, Consumable<Unit>> {
    override fun apply(decimal: BigDecimal) =
        Consumable(Unit)
}
