/*
 * Turns optional ETF details into an optional composition breakdown model, built by the view
 * model's mapper from the breakdown and total composition count.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CompositionBreakdownUiModel
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Maps optional ETF details to composition/breakdown UI data (optional).
 */
private class CompositionBreakdownOptionalMapper(private val viewModel: InstrumentViewModel) : Function<Optional<EtfDetails>, Optional<CompositionBreakdownUiModel>> {
    /**
     * Optional.map gives an empty result for empty input. It also gives an empty result when the
     * inner mapper returns null, so a null model is never wrapped.
     */
    override fun apply(optional: Optional<EtfDetails>): Optional<CompositionBreakdownUiModel> = optional.map(CompositionBreakdownMapper())

    private inner class CompositionBreakdownMapper : java.util.function.Function<EtfDetails, CompositionBreakdownUiModel?> {
        override fun apply(details: EtfDetails): CompositionBreakdownUiModel? = viewModel.instrumentViewModelMapper.mapToCompositionBreakdownUiModel(details.compositionBreakdown, details.totalCompositionCount)
    }
}
