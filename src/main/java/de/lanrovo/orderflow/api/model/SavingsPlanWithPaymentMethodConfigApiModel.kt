/*
 * Holds the inputs for creating or editing a savings plan together with payment method choices,
 * and can be used wherever a CreateEditSavingsPlanConfigApiModel is expected.
 */
package de.lanrovo.orderflow.api.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.savingsplan.SavingPlan

/**
 * The four payment-related fields are nullable, so a config can leave any of them unset.
 */
@Keep
internal data class SavingsPlanWithPaymentMethodConfigApiModel(
    val instrumentId: String,
    val amount: Int,
    val interval: SavingPlan.IntervalType,
    val startDate: SavingPlan.StartDate,
    val paymentMethodCode: String?,
    val paymentMethodId: String?,
    val removePaymentMethod: Boolean?,
    val tosDirectDebitAccepted: Boolean?,
    val directDebitPaymentWarningConfirmed: Boolean?,
) : CreateEditSavingsPlanConfigApiModel
