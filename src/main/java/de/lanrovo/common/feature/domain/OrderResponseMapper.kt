/*
 * Converts a remote order action response into the domain OrderAction result. mapToOrderAction
 * chooses the outcome from the response status. Only for a failed status does it call
 * mapToErrorType, which turns the optional error object into an ErrorType. When the code is not
 * one of the listed ones, it falls back to a general error that carries a message.
 */
package de.lanrovo.common.feature.domain

import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.OrderAction.ErrorType
import de.lanrovo.common.feature.remote.OrderResponse.OrderActionResponse
import de.lanrovo.common.feature.remote.OrderResponse.OrderActionResponseStatus
import de.lanrovo.common.feature.remote.OrderResponse.OrderError
import de.lanrovo.common.feature.remote.OrderResponse.OrderErrorCode

class OrderResponseMapper {
    /**
     * Received, waiting and confirmation-needed statuses are all reported as NotSupported. The
     * when has no else branch, so any new status must be given a branch here.
     */
    fun mapToOrderAction(response: OrderActionResponse): OrderAction =
        when (response.status) {
            OrderActionResponseStatus.SUCCEEDED -> OrderAction.Success
            // Both the structured error and the response's top-level message are passed, so the
            // message can act as a fallback.
            OrderActionResponseStatus.FAILED -> OrderAction.Failure(errorType = mapToErrorType(response.error, response.message))
            OrderActionResponseStatus.RECEIVED, OrderActionResponseStatus.WAITING,
            OrderActionResponseStatus.CONFIRMATION_NEEDED,
            -> OrderAction.NotSupported
        }

    /**
     * A null error yields General with the fallback message. A listed code maps to the ErrorType
     * of the same name. Any other code yields General with the error's own message, or the
     * fallback if that is null. For example, an unlisted code with a null message and
     * fallbackMessage "Rejected" gives General("Rejected").
     */
    private fun mapToErrorType(
        error: OrderError?,
        fallbackMessage: String?,
    ): ErrorType {
        if (error == null) return ErrorType.General(fallbackMessage)
        // CashMissing is matched by type because it carries requiredAmount, which is copied
        // across. The other codes are compared as single objects.
        return when (val code = error.code) {
            is OrderErrorCode.CashMissing -> ErrorType.CashMissing(requiredAmount = code.requiredAmount)
            OrderErrorCode.CurrentQuoteMissing -> ErrorType.CurrentQuoteMissing
            OrderErrorCode.InvalidSecurityDerivative -> ErrorType.InvalidSecurityDerivative
            OrderErrorCode.InvalidSecurityNonDerivative -> ErrorType.InvalidSecurityNonDerivative
            OrderErrorCode.MaxQuantityExceeded -> ErrorType.MaxQuantityExceeded
            OrderErrorCode.NoRefPriceAvailable -> ErrorType.NoRefPriceAvailable
            OrderErrorCode.NoRouteToMarket -> ErrorType.NoRouteToMarket
            OrderErrorCode.OrderAlreadyDeleted -> ErrorType.OrderAlreadyDeleted
            OrderErrorCode.PortfolioInactive -> ErrorType.PortfolioInactive
            OrderErrorCode.QuoteMissing -> ErrorType.QuoteMissing
            OrderErrorCode.SavingsPlanSharesMissingToday -> ErrorType.SavingsPlanSharesMissingToday
            OrderErrorCode.SharesMissing -> ErrorType.SharesMissing
            OrderErrorCode.ShortPositionNotAllowed -> ErrorType.ShortPositionNotAllowed
            OrderErrorCode.InstrumentSuspended -> ErrorType.InstrumentSuspended
            OrderErrorCode.UnknownInstrument -> ErrorType.UnknownInstrument
            else -> ErrorType.General(error.message ?: fallbackMessage)
        }
    }
}
