/*
 * Shows the fragment's existing-savings-plan dialog when a payload-free event is consumed.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable

internal class SavingsPlanDialogConsumer(private val fragment: InstrumentFragment) : Function1<Consumable<Unit>, Unit> {
    override fun invoke(it: Consumable<Unit>) {
        it.consume { fragment.showExistingSavingsPlanDialog() }
    }
}
