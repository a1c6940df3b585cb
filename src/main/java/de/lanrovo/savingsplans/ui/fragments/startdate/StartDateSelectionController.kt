/*
 * Renders the start-date options as an Epoxy radio list with dividers between rows. Assigning
 * startDates triggers a rebuild, and tapping a row passes that option's start date type to
 * startDateOnClickListener.
 */
package de.lanrovo.savingsplans.ui.fragments.startdate

import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.savingsplans.presentation.startdate.StartDateViewState
import de.lanrovo.savingsplans.ui.listmodels.DividerEpoxyModel_
import de.lanrovo.savingsplans.ui.listmodels.SavingsPlanRadioItemEpoxyModel_

class StartDateSelectionController : TREpoxyController() {

    var startDateOnClickListener: (SavingPlan.StartDate) -> Unit = {}

    var startDates: List<StartDateViewState> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        startDates.forEachIndexed { ix, startDateViewState ->
            val key = "${startDateViewState.startDateType.type}${startDateViewState.startDateType.value}"
            SavingsPlanRadioItemEpoxyModel_().apply {
                id("savingsPlanRadioItem$key")
                title(startDateViewState.title)
                description(startDateViewState.description)
                selected(startDateViewState.selected)
                itemSelected {
                    startDateOnClickListener(startDateViewState.startDateType)
                }
            }.addTo(this)

            // Dividers go only between rows. With three options, dividers follow indexes 0 and 1,
            // and none follows the last row.
            if (ix < startDates.size - 1) {
                DividerEpoxyModel_().apply {
                    id("divider$key")
                }.addTo(this)
            }
        }
    }

}
