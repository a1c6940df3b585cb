/*
 * Models the outcome of an order action as a sealed hierarchy: success, not supported, or a
 * failure carrying exactly one error type, so a when over it can be exhaustive without an else
 * branch.
 */
package de.lanrovo.common.feature.models

import java.math.BigDecimal

sealed class OrderAction {
    object Success : OrderAction()

    object NotSupported : OrderAction()
    data class Failure(val errorType:ErrorType) : OrderAction()

    sealed class ErrorType {
        /**
         * The message may be null, so anything that shows it needs a fallback text.
         */
        data class General(val message: String?): ErrorType()
        object SharesMissing: ErrorType()
        object InvalidSecurityDerivative: ErrorType()
        object SavingsPlanSharesMissingToday: ErrorType()
        object InvalidSecurityNonDerivative: ErrorType()
        object CurrentQuoteMissing: ErrorType()
        object NoRefPriceAvailable: ErrorType()
        object UnknownInstrument: ErrorType()
        object QuoteMissing: ErrorType()
        object OrderAlreadyDeleted: ErrorType()
        object MaxQuantityExceeded: ErrorType()
        object PortfolioInactive: ErrorType()
        object InstrumentSuspended: ErrorType()
        object ShortPositionNotAllowed: ErrorType()
        object NoRouteToMarket: ErrorType()
        /**
         * Only this case and General carry data; every other error is a singleton object.
         */
        data class CashMissing(val requiredAmount: BigDecimal): ErrorType()
    }
}
