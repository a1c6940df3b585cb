package de.lanrovo.app.ui.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

/**
 * Receives SearchResultsActivityArguments wrapped in a Consumable and lets consume decide whether
 * the handler runs.
 */
class InstrumentFragmentRegisterSubscriptions47(val mainActivity: InstrumentFragment) : Function1<Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>, Unit> {
    override fun invoke(p1: Consumable<InstrumentViewModelContract.SearchResultsActivityArguments>) {
        // The handler gets this wrapper, not the fragment itself.
        p1.consume(SearchResultsHandler(this))
    }

}
