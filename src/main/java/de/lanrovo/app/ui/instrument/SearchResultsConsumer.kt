/*
 * Receives a Consumable wrapping the search results screen arguments and consumes it with a
 * SearchResultsHandler built from this object, which exposes the fragment to that handler.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

class SearchResultsConsumer(val fragment: InstrumentFragment) : Function1<Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>, Unit> {
    override fun invoke(consumable: Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>) {
        consumable.consume(SearchResultsHandler(this))
    }

}
