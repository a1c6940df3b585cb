/*
 * Passes the payout display mode chosen for distributions straight to the view model input. It
 * acts as a one-argument callback and keeps no state beyond that input.
 */
package de.lanrovo.app.ui.instrument

import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

class InstrumentFragmentDistributionsPayoutDisplayMode(private val viewModelInput: InstrumentViewModelContract.Input) : Function1<InstrumentModel.PayoutDisplayMode, Unit> {
    override fun invoke(displayMode: InstrumentModel.PayoutDisplayMode) {
        viewModelInput.distributionsPayoutDisplayMode(displayMode)
    }

}
