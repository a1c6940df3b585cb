/*
 * Holds one savings plan as a plain value: the instrument, a BigDecimal amount, the interval, the
 * start rule, a paused flag, an optional payment method and a set of execution dates.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.YearMonthDay
import de.lanrovo.remote.models.response.savingsplan.SavingPlan
import java.math.BigDecimal
import java.util.Date

@Keep
data class SavingsPlanApiModel(
    val id: String,
    val createdAt: Date,
    val instrumentId: String,
    val amount: BigDecimal,
    val interval: SavingPlan.IntervalType,
    val startDate: SavingPlan.StartDate,
    val firstExecutionDate: YearMonthDay?,
    val nextExecutionDate: YearMonthDay,
    val previousExecutionDate: YearMonthDay?,
    val lastPaymentExecutionDate: YearMonthDay?,
    val virtualPreviousExecutionDate: YearMonthDay,
    val finalExecutionDate: YearMonthDay?,
    val paused: Boolean,
    val paymentMethodId: String?,
    val paymentMethodCode: String?,
)
