/*
 * Builds breakdown list arguments from a title and the full expandable list of a breakdown model.
 * It then wraps them in a Consumable and pushes them to the view model's breakdownShowMoreOutput
 * through the owning handler.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

import java.util.function.Consumer

internal class ShowMoreConsumerOne(private val handler: ShowMoreHandlerOne, private val title: Text) : Consumer<InstrumentModel.CommonBreakdownUiModel> {
    override fun accept(it: InstrumentModel.CommonBreakdownUiModel) =
        InstrumentModel.BreakdownListArgs(title, it.expandableList.full)
            .let(::Consumable)
            .let(handler.viewModel.breakdownShowMoreOutput::onNext)
}
