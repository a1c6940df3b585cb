/*
 * Builds view values for the order manager screen from savings plans, cash balances and orders.
 * The public warning method adds up the plans due soon, compares that sum with the first cash
 * entry, and hands the shortfall to the private overload, which formats the date and amounts. The
 * order list and the savings plan description do not depend on the warning state.
 */
package de.lanrovo.presentation.viewmodels.orders.manager

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.common.feature.savingsplan.api.SavingsPlan
import de.lanrovo.common.tooling.kotlinextensions.toLocalDate
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.orders.Orders
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.presentation.R
import de.lanrovo.presentation.viewmodels.orders.WarningMessageViewState
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider

import java.time.Clock
import java.time.LocalDate
import java.util.Optional

import java.math.BigDecimal

class OrderManagerMapper(
    openOrderCellViewModelProvider: OpenOrderCellViewModelProvider,
    private val dateFormatter: DateFormatter,
) {
    private val orderMapper = OrderMapper(openOrderCellViewModelProvider)
    /**
     * Shared by both warning amounts, so the cash and the shortfall are always shown with two
     * fixed decimals and the euro suffix.
     */
    private val amountFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2),
        suffix = Suffix.Euro,
    )

    // Warns when the available cash does not cover the savings plans executing within the next 5 days.
    fun createWarningMessage(
        savingsPlans: List<SavingsPlan>,
        cashAmounts: List<Cash>,
        clock: Clock,
    ): WarningMessageViewState {
        // Keeps every plan at or below 5 days, including zero and any lower value.
        val plansCloseToExecution = savingsPlans.filter { it.daysTillExecution(clock) <= 5 }
        // The fold starts at zero, so with no due plans the required amount is 0 and the result is
        // None unless the cash is negative.
        val requiredAmount = plansCloseToExecution.map { it.amount }.fold(BigDecimal.ZERO, BigDecimal::add)
        // Only the first cash entry counts, and first() throws NoSuchElementException when the
        // list is empty.
        val cashAmount = cashAmounts.first().amount
        return when {
            cashAmount >= requiredAmount -> WarningMessageViewState.None
            else -> {
                // Takes the latest due date; plans due on the 3rd and the 5th give the 5th.
                plansCloseToExecution
                    .maxByOrNull { it.nextExecutionDate.date }
                    ?.nextExecutionDate
                    ?.let { createWarningMessage(it, cashAmount, requiredAmount) }
                    ?: WarningMessageViewState.None
            }
        }
    }

    private fun createWarningMessage(
        nextExecutionDate: YearMonthDay,
        cashAmount: BigDecimal,
        plansAmount: BigDecimal,
    ): WarningMessageViewState {
        val nextExecutionLocalDate: LocalDate = nextExecutionDate.toLocalDate()
        val formattedDate = dateFormatter.formatShortDate(nextExecutionLocalDate)
        // With plans totalling 150 and cash of 100, cashNeeded is 50.
        val cashNeeded = plansAmount.subtract(cashAmount)
        val cashNeededFormatted = amountFormatter.format(cashNeeded)
        return WarningMessageViewState.NotEnoughCash(
            nextExecutionDate = nextExecutionLocalDate,
            formattedDate = formattedDate,
            cashAmount = amountFormatter.format(cashAmount),
            cashNeeded = cashNeededFormatted,
        )
    }

    /**
     * Text is returned only when no savings plan exists.
     */
    fun toSavingsPlanDescription(savingsPlan: List<SavingsPlan>): Optional<Text> =
        if (savingsPlan.isEmpty()) {
            Optional.of(Text.string(R.string.order_manager_card_savings_plan_description))
        } else {
            Optional.empty()
        }

    fun mapOrders(orders: Orders): List<OrdersListItem> = orderMapper.map(orders)
}
