/*
 * Click listener that forwards its stored safeIsin string to the controller's
 * compositionItemClickCallback each time the view is clicked.
 */
package de.lanrovo.app.ui.instrument.controller

import android.view.View
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentCompositionEpoxyModelBuilder
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

private class RenderCompositionBreakdownClickListener(
    private val safeIsin: String,
    private val builder: InstrumentCompositionEpoxyModelBuilder,
    model: InstrumentModel.CompositionBreakdownItemUiModel,
    private val controller: InstrumentController
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The callback is looked up on the controller at click time rather than captured when the
        // listener is built.
        controller.compositionItemClickCallback.invoke(safeIsin)
    }
}
