/*
 * Wraps an exchange id in a Consumable, as a plain Kotlin function rather than an RxJava Function.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.models.InstrumentExchangeId

internal object WrapInConsumable : (InstrumentExchangeId) -> Consumable<InstrumentExchangeId> {
    override fun invoke(id: InstrumentExchangeId) =
        Consumable(id)
}
