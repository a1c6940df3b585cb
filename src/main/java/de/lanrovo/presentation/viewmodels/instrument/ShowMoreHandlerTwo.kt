/*
 * Destructures a pair of title and optional breakdown model. A present model goes to a
 * ShowMoreConsumerTwo bound to this handler's view model, while an empty optional causes no
 * emission.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

internal class ShowMoreHandlerTwo(val viewModel: InstrumentViewModel) : (Pair<Text, java.util.Optional<InstrumentModel.CommonBreakdownUiModel>>) -> Unit {
    override fun invoke(pair: Pair<Text, java.util.Optional<InstrumentModel.CommonBreakdownUiModel>>) {
        val (title, model) = pair
        model.ifPresent(ShowMoreConsumerTwo(this, title))
    }
}
