/*
 * Enumerates three order expiry kinds; ordinal follows declaration order.
 */
package de.lanrovo.common.feature.models

enum class OrderExpiryType {
    GoodForDay,
    GoodTillCancelled,
    GoodTillDate
}
