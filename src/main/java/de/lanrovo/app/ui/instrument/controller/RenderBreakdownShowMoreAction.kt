/*
 * Turns the integer title into a Text via Text.string and hands it to the stored show-more
 * callback on every invocation.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

private class RenderBreakdownShowMoreAction(
    type: InstrumentModel.GraphicBreakdownUiModel.BreakdownType,
    private val showMoreCallback: (Text) -> Unit,
    private val title: Int
) : () -> Unit {

    override fun invoke() {
        showMoreCallback(Text.string(title))
    }
}
