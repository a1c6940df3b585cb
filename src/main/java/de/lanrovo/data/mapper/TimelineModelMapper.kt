/*
 * Translates timeline responses into domain profile models through two public entry points: the
 * overview, a list of typed timeline items with cursors, and the detail, a list of sections.
 * Polymorphic response types are dispatched with when; any kind without a branch maps to null, and
 * the callers use mapNotNull, so unrecognised items, sections and table rows are dropped instead
 * of failing the whole mapping. One event converter serves both overview items and history
 * sections, and enum values are copied one-to-one by exhaustive when blocks.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.models.timeline.ColoredTag
import de.lanrovo.data.models.response.TimelineResponse
import de.lanrovo.domain.model.profile.ActionButton
import de.lanrovo.domain.model.profile.ActionButtonsEntry
import de.lanrovo.domain.model.profile.DocumentData
import de.lanrovo.domain.model.profile.DocumentsEntry
import de.lanrovo.domain.model.profile.HistoryEntry
import de.lanrovo.domain.model.profile.TableData
import de.lanrovo.domain.model.profile.TableDataCurrency
import de.lanrovo.domain.model.profile.TableDataDecimal
import de.lanrovo.domain.model.profile.TableDataDetail
import de.lanrovo.domain.model.profile.TableDataExpiry
import de.lanrovo.domain.model.profile.TableDataInterval
import de.lanrovo.domain.model.profile.TableDataPercent
import de.lanrovo.domain.model.profile.TableDataText
import de.lanrovo.domain.model.profile.TableEntry
import de.lanrovo.domain.model.profile.TextEntry
import de.lanrovo.domain.model.profile.TimelineAccountBalance
import de.lanrovo.domain.model.profile.TimelineAccountBalanceItem
import de.lanrovo.domain.model.profile.TimelineDetail
import de.lanrovo.domain.model.profile.TimelineDetailSections
import de.lanrovo.domain.model.profile.TimelineEvent
import de.lanrovo.domain.model.profile.TimelineEventType
import de.lanrovo.domain.model.profile.TimelineOverview
import de.lanrovo.domain.model.profile.TimelineTotalChange

/**
 * Order of the remaining items is kept; for example a response holding an event, an unknown item
 * and a balance yields a two-element list of event and balance.
 */
fun TimelineResponse.TimelineOverview.mapToTimelineOverview() = TimelineOverview(
    data = data.mapNotNull { type -> type.mapToTimelineEventType() },
    cursors = cursors.mapToCursor()
)

/**
 * Dispatches on the wrapped data rather than on the wrapper itself; returning null for other kinds
 * is what lets the caller filter them out.
 */
private fun TimelineResponse.TimelineType.mapToTimelineEventType(): TimelineEventType? = when (val type = data) {
    is TimelineResponse.TimelineEvent -> type.mapToTimelineEvent()
    is TimelineResponse.TimelineAccountBalance -> type.mapToTimelineAccountBalance()
    else -> null
}

/**
 * Public because history sections reuse it for their nested events; the nullable attributes and
 * coloredTag are only converted when present and otherwise stay null.
 */
fun TimelineResponse.TimelineEvent.mapToTimelineEvent() = TimelineEvent(
    id = id,
    timestamp = timestamp,
    dueDate = dueDate,
    icon = icon,
    title = title,
    body = body,
    cashBalance = cashBalance,
    cashChangeAmount = cashChangeAmount,
    action = action,
    attributes = attributes?.mapToAttributesStyleList(),
    month = month,
    coloredTag = coloredTag?.mapToColoredTag()
)

/**
 * All balance items are kept, unlike the filtered lists elsewhere, and totalChange is converted
 * without a null check.
 */
private fun TimelineResponse.TimelineAccountBalance.mapToTimelineAccountBalance() = TimelineAccountBalance(
    actionLabel = actionLabel,
    id = id,
    items = items.map { item -> item.mapToTimelineAccountBalanceItem() },
    timestamp = timestamp,
    title = title,
    totalChange = totalChange.mapToTimelineTotalChange()
)

private fun TimelineResponse.TimelineAccountBalanceItem.mapToTimelineAccountBalanceItem() = TimelineAccountBalanceItem(
    detail = detail,
    title = title
)

private fun TimelineResponse.TimelineTotalChange.mapToTimelineTotalChange() = TimelineTotalChange(
    absolute = absolute,
    relative = relative,
    title = title
)

fun TimelineResponse.TimelineDetail.mapToTimelineDetail() = TimelineDetail(
    id = id,
    titleText = titleText,
    subtitleText = subtitleText,
    sections = sections.mapNotNull { it.mapToTimelineDetailSections() }
)

/**
 * Smart casts after each is check call the matching converter; returning the shared
 * TimelineDetailSections supertype lets one list hold all five kinds.
 */
private fun TimelineResponse.TimelineDetailSections.mapToTimelineDetailSections(): TimelineDetailSections? = when (this) {
    is TimelineResponse.DocumentsEntry -> mapToDocumentsEntry()
    is TimelineResponse.TextEntry -> mapToTextEntry()
    is TimelineResponse.HistoryEntry -> mapToHistoryEntry()
    is TimelineResponse.TableEntry -> mapToTableEntry()
    is TimelineResponse.ActionButtonsEntry -> mapToActionButtonsEntry()
    else -> null
}

private fun TimelineResponse.DocumentsEntry.mapToDocumentsEntry() = DocumentsEntry(
    type = type,
    title = title,
    documents = documents.map { data -> data.mapToDocumentData() }
)

private fun TimelineResponse.DocumentData.mapToDocumentData() = DocumentData(
    title = title,
    detail = detail,
    action = action
)

private fun TimelineResponse.TextEntry.mapToTextEntry() = TextEntry(
    type = type,
    title = title,
    text = text,
    attributes = attributes?.mapToAttributesStyleList(),
    style = style
)

/**
 * Nested events go through the same converter as overview events, so a change there affects both
 * places.
 */
private fun TimelineResponse.HistoryEntry.mapToHistoryEntry() = HistoryEntry(
    type = type,
    title = title,
    data = data.map { it.mapToTimelineEvent() }
)

/**
 * Rows whose detail cannot be mapped are dropped, so a table may end up shorter than the response,
 * or empty.
 */
private fun TimelineResponse.TableEntry.mapToTableEntry() = TableEntry(
    type = type,
    title = title,
    data = data.mapNotNull { it.mapToTableData() }
)

/**
 * Yields null when detail is absent or of an unrecognised kind; only otherwise is a TableData
 * built, so a domain row never carries a missing detail.
 */
private fun TimelineResponse.TableData.mapToTableData() = detail?.mapToTableDataDetail()?.let { tableDataDetail ->
    TableData(
        title = title,
        detail = tableDataDetail,
        style = style
    )
}

/**
 * Six known value kinds; anything else returns null, which drops the whole row in mapToTableData.
 */
private fun TimelineResponse.TableDataDetail.mapToTableDataDetail(): TableDataDetail? = when (this) {
    is TimelineResponse.TableDataText -> mapToTableDataText()
    is TimelineResponse.TableDataDecimal -> mapToTableDataDecimal()
    is TimelineResponse.TableDataCurrency -> mapToTableDataCurrency()
    is TimelineResponse.TableDataPercent -> mapToTableDataPercent()
    is TimelineResponse.TableDataExpiry -> mapToTableDataExpiry()
    is TimelineResponse.TableDataInterval -> mapToTableDataInterval()
    else -> null
}

private fun TimelineResponse.TableDataText.mapToTableDataText() = TableDataText(
    type = type,
    text = text
)

private fun TimelineResponse.TableDataDecimal.mapToTableDataDecimal() = TableDataDecimal(
    type = type,
    value = value,
    fractionDigits = fractionDigits
)

private fun TimelineResponse.TableDataCurrency.mapToTableDataCurrency() = TableDataCurrency(
    type = type,
    currencyName = currencyName,
    value = value,
    fractionDigits = fractionDigits
)

private fun TimelineResponse.TableDataPercent.mapToTableDataPercent() = TableDataPercent(
    type = type,
    value = value,
    fractionDigits = fractionDigits
)

/**
 * The expiry value goes through mapToExpiry, unlike the other details, which copy their fields
 * directly.
 */
private fun TimelineResponse.TableDataExpiry.mapToTableDataExpiry() = TableDataExpiry(
    type = type,
    expiry = expiry.mapToExpiry()
)

/**
 * The response field value is carried over under the name interval.
 */
private fun TimelineResponse.TableDataInterval.mapToTableDataInterval() = TableDataInterval(
    type = type,
    interval = value
)

private fun TimelineResponse.ActionButtonsEntry.mapToActionButtonsEntry() = ActionButtonsEntry(
    data = data.map { button -> button.mapToActionButton() }
)

private fun TimelineResponse.ActionButton.mapToActionButton() = ActionButton(
    title = title,
    action = action,
    style = style.mapToButtonStyle()
)

/**
 * With no else branch, the compiler requires one branch per response constant, so a new style must
 * be mapped here before the code builds.
 */
private fun TimelineResponse.ActionButton.ActionButtonStyle.mapToButtonStyle(): ActionButton.ActionButtonStyle = when (this) {
    TimelineResponse.ActionButton.ActionButtonStyle.Default -> ActionButton.ActionButtonStyle.Default
    TimelineResponse.ActionButton.ActionButtonStyle.Destructive -> ActionButton.ActionButtonStyle.Destructive
}

private fun TimelineResponse.ColoredTag.mapToColoredTag() = ColoredTag(
    color = color.mapToColor(),
    text = text
)

/**
 * Same exhaustive one-to-one copy as the button style: each response color maps to the domain
 * color of the same name.
 */
private fun TimelineResponse.ColoredTag.Color.mapToColor(): ColoredTag.Color = when (this) {
    TimelineResponse.ColoredTag.Color.RED -> ColoredTag.Color.RED
    TimelineResponse.ColoredTag.Color.GREEN -> ColoredTag.Color.GREEN
    TimelineResponse.ColoredTag.Color.BLUE -> ColoredTag.Color.BLUE
}
