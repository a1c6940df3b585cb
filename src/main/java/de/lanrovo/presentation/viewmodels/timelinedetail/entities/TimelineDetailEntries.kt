/*
 * Defines every entry shape a timeline detail screen can hold as one sealed hierarchy, so a `when`
 * over TimelineDetailEntries can be checked as exhaustive. Container entries (documents, history,
 * table, button list) hold lists of item types that are themselves TimelineDetailEntries subtypes,
 * so items could also appear on their own. Table rows pair a sealed detail value with a sealed
 * style, and each of those hierarchies has its own Unknown fallback.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail.entities

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.domain.model.profile.ActionButton.ActionButtonStyle
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.Expiry
import java.math.BigDecimal

sealed class TimelineDetailEntries {

    /**
     * Carries no data.
     */
    object Unknown : TimelineDetailEntries()

    data class DocumentsModel(
        val title: String,
        val documents: List<DocumentDataModel>
    ) : TimelineDetailEntries()

    /**
     * The action is nullable, so a document row may have no action attached.
     */
    data class DocumentDataModel(
        val title: String,
        val detail: String,
        val action: AttributeAction?
    ) : TimelineDetailEntries()

    data class NormalTextModel(
        val title: String?,
        val text: String,
        val attributes: List<AttributeStyle>?
    ) : TimelineDetailEntries()

    data class InfoTextModel(
        val title: String?,
        val text: String,
        val attributes: List<AttributeStyle>?
    ) : TimelineDetailEntries()

    data class HistoryModel(
        val title: String,
        val data: List<TimelineEventModel>
    ) : TimelineDetailEntries()

    /**
     * action, cashBalance and month are private. They still count in equals, hashCode, copy and
     * toString, but code outside the class cannot read them.
     */
    data class TimelineEventModel(
        val id: String,
        val timestamp: Long,
        val title: String,
        private val action: AttributeAction?,
        val attributes: List<AttributeStyle>?,
        val body: String,
        private val cashBalance: BigDecimal?,
        val cashChangeAmount: String?,
        val icon: String?,
        private val month: String
    ) : TimelineDetailEntries()

    data class TableModel(
        val title: String,
        val data: List<TableDataModel>
    ) : TimelineDetailEntries()

    data class TableDataModel(
        val title: String,
        val detail: TableDataDetailModel,
        val style: TableDataStyles
    ) : TimelineDetailEntries()

    /**
     * Not a TimelineDetailEntries subtype, so it only appears inside a TableDataModel. Decimal,
     * currency and percent values are kept as String rather than numbers.
     */
    sealed class TableDataDetailModel {
        data class TableDataText(val text: String) : TableDataDetailModel()
        data class TableDataDecimal(val value: String) : TableDataDetailModel()
        data class TableDataCurrency(val value: String) : TableDataDetailModel()
        data class TableDataPercent(val value: String) : TableDataDetailModel()
        // Expiry here resolves to the imported model type, not the TableDataStyles.Expiry object,
        // which is only in scope inside TableDataStyles.
        data class TableDataExpiry(val expiry: Expiry) : TableDataDetailModel()
        data class TableDataInterval(val interval: SavingPlan.IntervalType) :
            TableDataDetailModel()

        object Unknown : TableDataDetailModel()
    }

    /**
     * Each style object carries a distinct string key in type, for example PlainBold holds
     * "plainBold".
     */
    sealed class TableDataStyles(val type: String) {
        object Plain : TableDataStyles("plain")
        object PlainBold : TableDataStyles("plainBold")
        object Large : TableDataStyles("large")
        object LargeBold : TableDataStyles("largeBold")
        object Expiry : TableDataStyles("expiry")
        object Unknown : TableDataStyles("unknown")
    }

    data class ActionButtonList(
        val buttons: List<ActionButton>
    ) : TimelineDetailEntries()

    /**
     * Unlike DocumentDataModel, the action here is required.
     */
    data class ActionButton(
        val title: String,
        val action: AttributeAction,
        val style: ActionButtonStyle
    ) : TimelineDetailEntries()
}
