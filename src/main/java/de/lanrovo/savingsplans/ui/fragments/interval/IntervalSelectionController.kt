/*
 * Renders a list of interval view states as a radio list with a divider between items, and reports
 * taps through a callback. Assigning a new list triggers a model rebuild. Each item's click lambda
 * reads the listener property only when tapped, so the current listener is used.
 */
package de.lanrovo.savingsplans.ui.fragments.interval

import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.savingsplans.presentation.interval.IntervalViewState
import de.lanrovo.savingsplans.ui.listmodels.DividerEpoxyModel_
import de.lanrovo.savingsplans.ui.listmodels.SavingsPlanRadioItemEpoxyModel_

class IntervalSelectionController : TREpoxyController() {

    /**
     * Replacing the list schedules a rebuild, so each new value pushed in by the fragment redraws
     * every row.
     */
    var intervals: List<IntervalViewState> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Starts as a no-op until the fragment assigns it. Rows built before the assignment still call
     * the new listener, because they read this property at tap time.
     */
    var intervalOnClickListener: (SavingsPlanModel.Interval) -> Unit = {}

    override fun buildModels() {
        // Item and divider ids combine a prefix with the interval's string form, so ids stay
        // stable across rebuilds as long as no interval appears twice in the list.
        intervals.forEachIndexed { index, intervalViewState ->
            val spanModel = SavingsPlanRadioItemEpoxyModel_()
                .id("savingsPlanRadioItem", intervalViewState.interval.interval.toString())
                .title(intervalViewState.title)
                .description(intervalViewState.description)
                .selected(intervalViewState.selected)
                .itemSelected { intervalOnClickListener.invoke(intervalViewState.interval) }
            add(spanModel)
            // No divider after the last item
            if (index < intervals.size - 1) {
                val dividerModel = DividerEpoxyModel_()
                    .id("divider", intervalViewState.interval.interval.toString())
                add(dividerModel)
            }
        }
    }
}
