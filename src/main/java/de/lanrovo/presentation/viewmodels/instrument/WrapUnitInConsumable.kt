/*
 * Wraps the incoming Unit in a new Consumable, so each Unit value passed in becomes a Consumable.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable

import io.reactivex.rxjava3.functions.Function

internal object WrapUnitInConsumable : Function<Unit, Consumable<Unit>> {
    override fun apply(unit: Unit) =
        Consumable(unit)
}
