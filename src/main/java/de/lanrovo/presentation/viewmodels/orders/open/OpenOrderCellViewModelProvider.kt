/*
 * Hands out one OpenOrderCellViewModel per order id from the given ViewModelProvider. It
 * configures that view model with the order and title type on every call, so a reused instance
 * always gets the latest order.
 */
package de.lanrovo.presentation.viewmodels.orders.open

import androidx.lifecycle.ViewModelProvider
import de.lanrovo.domain.model.orders.SingleOrder

class OpenOrderCellViewModelProvider(
    private val viewModelProvider: ViewModelProvider,
) {

    fun get(
        order: SingleOrder,
        titleType: OpenOrderCellContract.TitleType,
    ): OpenOrderCellContract =
        viewModelProvider.get(
            "$ViewModelKey${order.id}",
            OpenOrderCellViewModel::class.java,
        )
            .apply {
                input.configure(order, titleType)
            }

    companion object {
        private const val ViewModelKey = "openOrderEntry"
    }
}
