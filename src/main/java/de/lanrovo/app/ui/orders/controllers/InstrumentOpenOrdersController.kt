/*
 * Builds one Epoxy cell per open order entry and rebuilds the models whenever the list is
 * replaced. Each cell gets the order's entry contract and the shared timeline-detail click
 * listener.
 */
package de.lanrovo.app.ui.orders.controllers

import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.orders.OrderEntry

class InstrumentOpenOrdersController : TREpoxyController() {

    var openOrders: List<OrderEntry>? = null
        set(value) {
            field = value
            // Only assigning a new list, including null, schedules buildModels. Changing the
            // current list in place does not trigger a rebuild.
            requestModelBuild()
        }

    /**
     * This is read during buildModels, so a new listener reaches the cells only after the next
     * model build.
     */
    var onOpenTimelineDetailClickListener: OpenOrderCellEntryEpoxyModel.OpenTimelineDetailClickListener? =
        null

    override fun buildModels() {
        // A null list adds no models.
        openOrders?.forEach {
            add(OpenOrderCellEntryEpoxyModel_().apply {
                // The id comes from orderId, so orderId 42 gives "orderManagerEntry42".
                id("orderManagerEntry${it.orderId}")
                viewModel(it.entryContract)
                onOpenTimelineDetailClickListener(this@InstrumentOpenOrdersController.onOpenTimelineDetailClickListener)
            })
        }
    }

}
