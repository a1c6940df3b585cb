/*
 * Splits a pair into a title and an optional breakdown model. Only when the model is present does
 * it hand the model to a ShowMoreConsumerOne that emits the show-more arguments; an empty optional
 * emits nothing.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

internal class ShowMoreHandlerOne(val viewModel: InstrumentViewModel) : (Pair<Text, java.util.Optional<InstrumentModel.CommonBreakdownUiModel>>) -> Unit {
    override fun invoke(pair: Pair<Text, java.util.Optional<InstrumentModel.CommonBreakdownUiModel>>) {
        val (title, model) = pair
        model.ifPresent(ShowMoreConsumerOne(this, title))
    }
}
