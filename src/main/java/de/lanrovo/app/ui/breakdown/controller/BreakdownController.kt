/*
 * Turns a list of graphic breakdown UI models into Epoxy graph rows. Assigning breakdownItems
 * triggers a model build, and buildModels then adds one row per item, in list order.
 */
package de.lanrovo.app.ui.breakdown.controller

import de.lanrovo.app.ui.instrument.controller.listmodels.BreakdownGraphEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

class BreakdownController : TREpoxyController() {

    var breakdownItems: List<InstrumentModel.GraphicBreakdownUiModel> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        if (breakdownItems.isNotEmpty()) {
            renderBreakdown(breakdownItems)
        }
    }

    private fun renderBreakdown(
        items: List<InstrumentModel.GraphicBreakdownUiModel>
    ) {
        // Each id comes from the item's list position, so an item keeps its id only while its
        // index stays the same.
        items.forEachIndexed { index, it ->
            BreakdownGraphEpoxyModel_()
                .id("breakdownGraph$index")
                .uiModel(it)
                .addTo(this)
        }
    }
}
