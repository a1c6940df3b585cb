/*
 * Outcome of an order action: success, or failure carrying the raw domain error type.
 */
package de.lanrovo.coreandroid.orderresult

import de.lanrovo.common.feature.models.OrderAction

sealed class OrderResult {
    object OrderSuccess : OrderResult()
    data class OrderFailure(val error: OrderAction.ErrorType) : OrderResult()
}
