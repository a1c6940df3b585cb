/*
 * Discards the boolean and returns a new Consumable holding Unit for both true and false.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable

import io.reactivex.rxjava3.functions.Function

internal object ToUnitConsumableFromBoolean : Function<Boolean, Consumable<Unit>> {
    override fun apply(b: Boolean) =
        Consumable(Unit)
}
