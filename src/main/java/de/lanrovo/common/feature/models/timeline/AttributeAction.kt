/*
 * A closed set of action cases, each carrying just the identifier, URL or savings-plan fields its
 * handler needs. Because the class is sealed, a when over it can cover every case without an else
 * branch.
 */
package de.lanrovo.common.feature.models.timeline

import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import java.math.BigDecimal

sealed class AttributeAction {
    data class InstrumentDetail(val id: String) : AttributeAction()
    data class TimelineDetail(val id: String) : AttributeAction()
    data class AuthenticatedBrowserModal(val url: String) : AttributeAction()
    data class BrowserModal(val url: String) : AttributeAction()
    data class PdfModal(val url: String) : AttributeAction()
    /**
     * This is a plain payload, not an AttributeAction itself; here it appears only as the field of
     * EditSavingsPlan.
     */
    data class SavingsPlan(
        val id: String,
        val instrumentId: String,
        val amount: BigDecimal,
        val currency: String,
        val interval: SavingPlan.IntervalType,
        val startDate: SavingPlan.StartDate
    )
    data class EditSavingsPlan(val savingsPlan: SavingsPlan) : AttributeAction()
    data class DeleteSavingsPlan(val id: String) : AttributeAction()

    data class DeleteOrder(val id: String) : AttributeAction()
    /**
     * Cases without data are singleton objects, so they compare by identity.
     */
    object ResendVerificationEmail : AttributeAction()
    object OrderDetail : AttributeAction()
    object Search : AttributeAction()
    object CashManager : AttributeAction()

    object Unknown : AttributeAction()
}
