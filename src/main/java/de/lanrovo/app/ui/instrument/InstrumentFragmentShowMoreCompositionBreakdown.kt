/*
 * No-argument callback that asks the view model input to show more of the composition breakdown,
 * keeping no other state.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract

class InstrumentFragmentShowMoreCompositionBreakdown(private val viewModelInput: InstrumentViewModelContract.Input) : Function0<Unit> {
    override fun invoke() {
        viewModelInput.showMoreCompositionBreakdown()
    }

}
