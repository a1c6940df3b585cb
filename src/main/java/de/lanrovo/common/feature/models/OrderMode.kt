/*
 * Enumerates three order modes; ordinal follows declaration order.
 */
package de.lanrovo.common.feature.models

enum class OrderMode {
    MarketOrder,
    LimitOrder,
    StopOrder
}
