/*
 * Passes payout-history arguments from a Consumable straight to the fragment, which starts the
 * payout history activity.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

internal class PayoutHistoryConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<InstrumentModel.PayoutHistoryArgs>, Unit> {
    override fun invoke(it: Consumable<InstrumentModel.PayoutHistoryArgs>) {
        // The inner it shadows the outer parameter and is the unwrapped arguments.
        it.consume { fragment.startPayoutHistoryActivity(it) }
    }
}
