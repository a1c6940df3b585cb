/*
 * Receives a payout display mode and ignores it, so calling it never changes any state or output.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

private object DistributionDisplayModeCallback : (InstrumentModel.PayoutDisplayMode) -> Unit {

    override fun invoke(mode: InstrumentModel.PayoutDisplayMode) {
        // No-op.
    }
}
