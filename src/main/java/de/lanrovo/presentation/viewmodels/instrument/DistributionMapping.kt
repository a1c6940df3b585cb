/*
 * Maps one set of ETF details to a distribution UI model through the view model's mapper, passing
 * the details' distribution policy and distributions along with the payout display mode fixed at
 * construction.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

import java.util.function.Function

internal class DistributionMapping(
    private val selector: DistributionSelector,
    private val lastSelectedDisplayMode: InstrumentModel.PayoutDisplayMode
) : Function<EtfDetails, InstrumentModel.DistributionUiModel?> {
    override fun apply(details: EtfDetails) =
        selector.viewModel.instrumentViewModelMapper.mapDistributions(
            details.distributionPolicy,
            details.distributions,
            lastSelectedDisplayMode
        )
}
