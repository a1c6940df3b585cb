/*
 * Translates domain order-action error types into UI error models, with one when branch per type.
 * Most types map one-to-one to a same-named UI object. A cash shortfall carries its required
 * amount as a preformatted string. Several quote and instrument availability errors collapse into
 * a single shared UI case.
 */
package de.lanrovo.coreandroid.orderresult

import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix

class OrderActionErrorTypeMapper {

    /**
     * Built once per mapper and reused for each CashMissing mapping, with fixed two decimals and
     * the euro suffix.
     */
    private val twoDecimalsFormatterInEuro = SimpleNumberFormatter(decimals = Decimals.Fixed(2), suffix = Suffix.Euro)

    /**
     * The when is the function's result and has no else branch, so it must cover every ErrorType,
     * and a new type fails compilation until it is mapped here.
     */
    fun mapToOrderErrorUiModel(errorType: OrderAction.ErrorType) = when (errorType) {
        is OrderAction.ErrorType.General -> OrderErrorUiModel.General(errorType.message)
        OrderAction.ErrorType.InvalidSecurityDerivative -> OrderErrorUiModel.InvalidSecurityDerivative
        OrderAction.ErrorType.OrderAlreadyDeleted -> OrderErrorUiModel.OrderAlreadyDeleted
        OrderAction.ErrorType.PortfolioInactive -> OrderErrorUiModel.PortfolioInactive
        is OrderAction.ErrorType.CashMissing -> OrderErrorUiModel.CashMissing(twoDecimalsFormatterInEuro.format(errorType.requiredAmount))
        OrderAction.ErrorType.InstrumentSuspended -> OrderErrorUiModel.InstrumentSuspended
        OrderAction.ErrorType.ShortPositionNotAllowed -> OrderErrorUiModel.ShortPositionNotAllowed
        // These five distinct causes all reach the UI as the same not-available-to-trade case, so
        // the UI cannot tell them apart.
        OrderAction.ErrorType.InvalidSecurityNonDerivative,
        OrderAction.ErrorType.CurrentQuoteMissing,
        OrderAction.ErrorType.NoRefPriceAvailable,
        OrderAction.ErrorType.UnknownInstrument,
        OrderAction.ErrorType.QuoteMissing -> OrderErrorUiModel.SecurityNotAvailableToTrade
        OrderAction.ErrorType.NoRouteToMarket -> OrderErrorUiModel.NoRouteToMarket
        OrderAction.ErrorType.SharesMissing -> OrderErrorUiModel.SharesMissing
        OrderAction.ErrorType.MaxQuantityExceeded -> OrderErrorUiModel.MaxQuantityExceeded
        OrderAction.ErrorType.SavingsPlanSharesMissingToday -> OrderErrorUiModel.SavingsPlanSharesMissingToday
    }
}
