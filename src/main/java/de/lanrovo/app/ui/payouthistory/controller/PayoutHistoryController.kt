/*
 * Turns a payout history UI model into Epoxy rows: one column header, then for each year group a
 * year header, its payout rows and a divider before the next group. Assigning payoutHistoryUiModel
 * triggers each rebuild, and the column header is the only row reported as sticky.
 */
package de.lanrovo.app.ui.payouthistory.controller

import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.savingsplans.ui.listmodels.DividerEpoxyModel_

class PayoutHistoryController : TREpoxyController() {

    var payoutHistoryUiModel: InstrumentModel.PayoutHistoryUiModel? = null
        set(value) {
            field = value
            // Without this call the list keeps its previous rows; assigning null rebuilds to an
            // empty list.
            requestModelBuild()
        }

    private fun renderPayoutHistory(payoutUiModel: InstrumentModel.PayoutHistoryUiModel) {
        add(
            PayoutHeaderEpoxyModel_().apply {
                id("payoutHeader")
                showYield(payoutUiModel.showYield)
            }
        )

        payoutUiModel.groupedPayouts.entries.forEachIndexed { index, entry ->
            add(
                PayoutYearHeaderEpoxyModel_().apply {
                    id("payoutYearHeader${entry.key}")
                    year(entry.key)
                }
            )

            entry.value.forEach {
                add(
                    PayoutItemEpoxyModel_().apply {
                        id("payoutItem${it.hashCode()}")
                        uiModel(it)
                        showYield(payoutUiModel.showYield)
                    }
                )
            }

            // Dividers go only between groups: with three years, indices 0 and 1 each add one and
            // the last group adds none.
            if (index < payoutUiModel.groupedPayouts.size - 1) {
                add(
                    DividerEpoxyModel_().apply {
                        id(entry.hashCode())
                    }
                )
            }
        }
    }

    override fun buildModels() {
        payoutHistoryUiModel?.let(::renderPayoutHistory)
    }

    /**
     * The check compares the exact generated class, so year headers and item rows never stick.
     */
    override fun isStickyHeader(position: Int): Boolean = adapter.getModelAtPosition(position)::class == PayoutHeaderEpoxyModel_::class
}
