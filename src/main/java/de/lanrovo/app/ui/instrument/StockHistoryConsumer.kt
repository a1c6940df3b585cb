/*
 * Opens the stock history screen for the instrument named in a consumed stock-history event.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

internal class StockHistoryConsumer(private val fragment: InstrumentFragment) :
    Function1<Consumable<InstrumentViewModelContract.StockHistoryActivityArguments>, Unit> {
    override fun invoke(it: Consumable<InstrumentViewModelContract.StockHistoryActivityArguments>) {
        it.consume {
            // Only instrumentId is read from the arguments.
            fragment.startStockHistoryActivity(instrumentId = it.instrumentId)
        }
    }
}
