/*
 * Row kinds of the order manager list: a string-resource title, one order entry, and object-only
 * disclaimer and divider rows.
 */
package de.lanrovo.presentation.viewmodels.orders.manager

import androidx.annotation.StringRes
import de.lanrovo.presentation.viewmodels.orders.OrderEntry

sealed class OrdersListItem {
    data class Title(@StringRes val title: Int) : OrdersListItem()
    data class Order(val item: OrderEntry) : OrdersListItem()
    object Disclaimer : OrdersListItem()
    object Divider : OrdersListItem()
}
