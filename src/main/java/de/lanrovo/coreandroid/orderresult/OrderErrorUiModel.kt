/*
 * UI-side error cases produced by OrderActionErrorTypeMapper; most are objects without data.
 */
package de.lanrovo.coreandroid.orderresult

sealed class OrderErrorUiModel {
    /**
     * The message is nullable and passes through unchanged from the domain General error.
     */
    data class General(val message: String?) : OrderErrorUiModel()
    object SharesMissing : OrderErrorUiModel()
    object SecurityNotAvailableToTrade : OrderErrorUiModel()
    object OrderAlreadyDeleted : OrderErrorUiModel()
    object InvalidSecurityDerivative : OrderErrorUiModel()
    object SavingsPlanSharesMissingToday : OrderErrorUiModel()
    object MaxQuantityExceeded : OrderErrorUiModel()
    object PortfolioInactive : OrderErrorUiModel()
    object ShortPositionNotAllowed : OrderErrorUiModel()
    object InstrumentSuspended : OrderErrorUiModel()
    object NoRouteToMarket : OrderErrorUiModel()
    /**
     * Already formatted text with two decimals and the euro suffix, not a number.
     */
    data class CashMissing(val requiredAmount: String) : OrderErrorUiModel()
}
