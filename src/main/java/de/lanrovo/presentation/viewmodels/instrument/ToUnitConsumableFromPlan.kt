/*
 * Discards the savings plan and returns a new Consumable holding Unit, so none of the plan's
 * contents reach the result.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.tooling.rx.Consumable

import io.reactivex.rxjava3.functions.Function

internal object ToUnitConsumableFromPlan : Function<SavingsPlan, Consumable<Unit>> {
    override fun apply(plan: SavingsPlan) =
        Consumable(Unit)
}
