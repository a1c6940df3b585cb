/*
 * Gson data models for the timeline API: a paged list of events and the detail view of a single
 * event. A TimelineOverview holds TimelineType wrappers, and each wrapper carries a type string
 * plus an optional payload. TimelineDetail is built from a list of sections, and table rows inside
 * those sections hold one of several value kinds. The three marker interfaces have no members, so
 * Gson cannot build them on its own; the concrete class has to be chosen from the JSON, and the
 * type strings are what tell the variants apart.
 */
package de.lanrovo.data.models.response

import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import java.math.BigDecimal

class TimelineResponse {
    /**
     * One page of timeline entries, kept in the order they appear in the JSON, together with the
     * cursors returned with that page.
     */
    data class TimelineOverview(val data: List<TimelineType>, val cursors: CommonResponse.Cursors)

    /**
     * The type string names which TimelineEventType the payload is; data is nullable, so callers
     * must handle entries with no payload.
     */
    data class TimelineType(val type: String, val data: TimelineEventType?)

    /**
     * Marker interface only: both TimelineEvent and TimelineAccountBalance implement it.
     */
    interface TimelineEventType

    data class TimelineEvent(
        val id: String,
        val timestamp: Long,
        val dueDate: Long?,
        val icon: String,
        val title: String,
        val body: String,
        val cashBalance: BigDecimal?,
        val cashChangeAmount: BigDecimal?,
        val action: AttributeAction?,
        val attributes: List<CommonResponse.Attribute>?,
        val month: String,
        val coloredTag: ColoredTag?
    ) : TimelineEventType

    data class TimelineAccountBalance(
        val actionLabel: String,
        val id: String,
        val items: List<TimelineAccountBalanceItem>,
        val timestamp: Long,
        val title: String,
        val totalChange: TimelineTotalChange
    ) : TimelineEventType

    /**
     * One labelled amount in a balance summary.
     */
    data class TimelineAccountBalanceItem(val detail: BigDecimal, val title: String)

    /**
     * Holds the same change twice, once as an absolute amount and once as a relative one, each as
     * a BigDecimal.
     */
    data class TimelineTotalChange(
        val absolute: BigDecimal,
        val relative: BigDecimal,
        val title: String
    )

    data class TimelineDetail(
        val id: String,
        val titleText: String,
        val subtitleText: String,
        val sections: List<TimelineDetailSections>
    )

    /**
     * Marker for every kind of section a detail view can list; TimelineDetail.sections mixes these
     * kinds in one list.
     */
    interface TimelineDetailSections

    data class ActionButtonsEntry(
        val title: String?,
        val data: List<ActionButton>
    ) :
        TimelineDetailSections

    data class ActionButton(
        val title: String,
        val action: AttributeAction,
        val style: ActionButtonStyle
    ) {
        enum class ActionButtonStyle {
            /**
             * Maps the lower-case JSON values to the constants; with Gson's enum handling, a value
             * matching neither reads as null.
             */
            @SerializedName("default")
            Default,

            @SerializedName("destructive")
            Destructive
        }
    }

    data class DocumentsEntry(
        val type: String,
        val title: String,
        val documents: List<DocumentData>
    ) :
        TimelineDetailSections

    /**
     * Serves both as an item of DocumentsEntry.documents and as a section of its own.
     */
    data class DocumentData(
        val title: String,
        val detail: String,
        val action: AttributeAction?
    ) : TimelineDetailSections

    data class TextEntry(
        val type: String,
        val title: String?,
        val text: String,
        val attributes: List<CommonResponse.Attribute>?,
        val style: String?
    ) : TimelineDetailSections

    data class HistoryEntry(
        val type: String,
        val title: String,
        val data: List<TimelineEvent>
    ) : TimelineDetailSections

    data class TableEntry(
        val type: String,
        val title: String,
        val data: List<TableData>
    ) : TimelineDetailSections

    /**
     * The detail is nullable, so a row may have a title and style but no value.
     */
    data class TableData(
        val title: String,
        val detail: TableDataDetail?,
        val style: String
    )

    interface TableDataDetail

    data class TableDataText(
        val type: String,
        val text: String
    ) : TableDataDetail

    data class TableDataDecimal(
        val type: String,
        val value: BigDecimal,
        val fractionDigits: Int
    ) :
        TableDataDetail

    data class TableDataCurrency(
        val type: String,
        @SerializedName("currencyId")
        val currencyName: String,
        val value: BigDecimal,
        val fractionDigits: Int
    ) :
        TableDataDetail

    data class TableDataPercent(
        val type: String,
        val value: BigDecimal,
        val fractionDigits: Int
    ) : TableDataDetail

    data class TableDataExpiry(
        val type: String,
        val expiry: CommonResponse.Expiry
    ) : TableDataDetail

    data class TableDataInterval(
        val type: String,
        val value: SavingPlan.IntervalType
    ) : TableDataDetail

    data class ColoredTag(val color: Color, val text: String) {
        enum class Color {
            /**
             * The JSON sends colours in lower case; these names map them to the upper-case
             * constants.
             */
            @SerializedName("red")
            RED,

            @SerializedName("green")
            GREEN,

            @SerializedName("blue")
            BLUE
        }
    }
}
