/*
 * Renders a list of composition breakdown rows with Epoxy. Assigning compositionItems stores the
 * list and requests a model build, and buildModels then turns each item into one row model. A row
 * is wired to compositionItemClickCallback when the item carries an ISIN.
 */
package de.lanrovo.app.ui.composition.controller

import android.view.View
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentCompositionEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.CompositionBreakdownItemUiModel

class CompositionController : TREpoxyController() {
    var compositionItems: List<CompositionBreakdownItemUiModel> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Defaults to a no-op. The click listener reads this property when the row is clicked, so
     * replacing the callback needs no model rebuild.
     */
    var compositionItemClickCallback: (isin: String) -> Unit = {}

    override fun buildModels() {
        if (compositionItems.isNotEmpty()) {
            renderComposition(compositionItems)
        }
    }

    private fun renderComposition(items: List<CompositionBreakdownItemUiModel>) {
        // IDs come from the list position: the third item gets "compositionItem2" whatever its
        // content. Items whose isin is null are added without a click listener.
        items.forEachIndexed { index, item ->

            val compositionModel = InstrumentCompositionEpoxyModel_()
                .id("compositionItem$index")
                .name(item.name)
                .percentageValue(item.percentValue)
                .tagValues(item.tags)
                .tradable(item.tradable)

            // click behavior
            item.isin?.let { isin ->
                compositionModel.onClickListener(View.OnClickListener { compositionItemClickCallback.invoke(isin) })
            }

            add(compositionModel)
        }
    }
}
