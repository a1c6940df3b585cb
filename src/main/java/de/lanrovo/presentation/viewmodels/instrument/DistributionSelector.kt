/*
 * Combines optional ETF details with the current payout display mode and maps any present details
 * through a DistributionMapping built for that mode.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

import io.reactivex.rxjava3.functions.BiFunction

import java.util.Optional

internal class DistributionSelector(val viewModel: InstrumentViewModel) :
    BiFunction<Optional<EtfDetails>, InstrumentModel.PayoutDisplayMode, Optional<InstrumentModel.DistributionUiModel>> {
    /**
     * Java Optional.map yields an empty result in two cases: when no details are present, and when
     * mapDistributions returns null.
     */
    override fun apply(optional: Optional<EtfDetails>, mode: InstrumentModel.PayoutDisplayMode): Optional<InstrumentModel.DistributionUiModel> =
        optional.map(DistributionMapping(this, mode))
}
