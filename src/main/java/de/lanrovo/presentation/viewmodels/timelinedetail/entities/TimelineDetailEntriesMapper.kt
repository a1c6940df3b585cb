/*
 * Converts the domain's timeline-detail sections into presentation TimelineDetailEntries models,
 * one section per call. toTimelineDetailEntries picks a converter by the section's runtime type,
 * and for text also by its style string. The private converters then map nested lists element by
 * element. Along the way they hand attributes to toAttributeStyle, cash change amounts to the
 * injected price formatter, and table values to per-cell number formatters. Unrecognised section
 * kinds, table detail kinds and table styles become Unknown variants instead of throwing, and
 * action buttons with an Unknown action are dropped.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail.entities

import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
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
import de.lanrovo.domain.model.profile.TimelineDetailSections
import de.lanrovo.domain.model.profile.TimelineEvent
import de.lanrovo.presentation.models.mapToExpiry
import de.lanrovo.presentation.models.toAttributeStyle
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableDataDetailModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableDataStyles
import javax.inject.Inject

class TimelineDetailEntriesMapper @Inject constructor(
    private val priceFormatter: PriceFormatter,
    private val currencyTextFormatter: CurrencyTextFormatter
) {

    /**
     * Dispatch is by runtime type, and any other TimelineDetailSections subtype yields Unknown, so
     * supporting a new section kind means adding a branch here.
     */
    fun toTimelineDetailEntries(sections: TimelineDetailSections): TimelineDetailEntries =
        when (sections) {
            is DocumentsEntry -> toDocumentsModel(sections)
            is TextEntry -> {
                // Only "info" selects the info model; "plain" and every other style string, for
                // example "warning", fall back to the normal text model.
                when (sections.style) {
                    "plain" -> toNormalTextModel(sections)
                    "info" -> toInfoTextModel(sections)
                    else -> toNormalTextModel(sections)
                }
            }
            is HistoryEntry -> toHistoryModel(sections)
            is TableEntry -> toTableModel(sections)
            is ActionButtonsEntry -> toActionButtonList(sections)
            else -> TimelineDetailEntries.Unknown
        }

    /**
     * Each document keeps its title, detail and action unchanged; only the container types change.
     */
    private fun toDocumentsModel(entry: DocumentsEntry) =
        TimelineDetailEntries.DocumentsModel(
            title = entry.title,
            documents = entry.documents.map { toDocumentDataModel(it) }
        )

    private fun toDocumentDataModel(data: DocumentData) =
        TimelineDetailEntries.DocumentDataModel(
            title = data.title,
            detail = data.detail,
            action = data.action
        )

    /**
     * A null attributes list stays null rather than becoming empty, and an empty list stays empty,
     * so consumers can still tell the two apart.
     */
    private fun toNormalTextModel(entry: TextEntry) =
        TimelineDetailEntries.NormalTextModel(
            title = entry.title,
            text = entry.text,
            attributes = entry.attributes?.map { it.toAttributeStyle() }
        )

    /**
     * Uses the same field mapping as the normal text model; only the resulting model type differs,
     * and that is what the style dispatch above chooses.
     */
    private fun toInfoTextModel(entry: TextEntry) =
        TimelineDetailEntries.InfoTextModel(
            title = entry.title,
            text = entry.text,
            attributes = entry.attributes?.map { it.toAttributeStyle() }
        )

    private fun toHistoryModel(entry: HistoryEntry) =
        TimelineDetailEntries.HistoryModel(
            title = entry.title,
            data = entry.data.map { toTimelineEventModel(it) }
        )

    /**
     * Only cashChangeAmount passes through the price formatter, and only when it is present;
     * cashBalance is passed through as given.
     */
    private fun toTimelineEventModel(data: TimelineEvent) =
        TimelineDetailEntries.TimelineEventModel(
            id = data.id,
            timestamp = data.timestamp,
            title = data.title,
            action = data.action,
            attributes = data.attributes?.map { it.toAttributeStyle() },
            body = data.body,
            cashBalance = data.cashBalance,
            cashChangeAmount = data.cashChangeAmount?.let { priceFormatter.invoke(it) },
            icon = data.icon,
            month = data.month
        )

    private fun toTableModel(entry: TableEntry) =
        TimelineDetailEntries.TableModel(
            title = entry.title,
            data = entry.data.map { toTableDataModel(it) }
        )

    /**
     * mapNotNull drops buttons whose action is Unknown, so three buttons with one Unknown action
     * yield a list of two. Input where every action is Unknown yields an empty button list, still
     * wrapped in an ActionButtonList.
     */
    private fun toActionButtonList(entry: ActionButtonsEntry) =
        TimelineDetailEntries.ActionButtonList(
            buttons = entry.data.mapNotNull { toActionButtonModel(it) }
        )

    /**
     * Binding the action to a local lets the when test it once and pass that same value into the
     * model.
     */
    private fun toActionButtonModel(button: ActionButton) =
        when (val buttonAction = button.action) {
            // Items with Unknown actions are filtered out.
            is AttributeAction.Unknown -> null
            else -> TimelineDetailEntries.ActionButton(
                title = button.title,
                action = buttonAction,
                style = button.style
            )
        }

    /**
     * Detail and style are converted independently, so a cell with a known value but an
     * unrecognised style still keeps its formatted value.
     */
    private fun toTableDataModel(data: TableData) =
        TimelineDetailEntries.TableDataModel(
            title = data.title,
            detail = data.detail.toTableDataDetailModel(),
            style = data.style.toTableDataStyles()
        )

    /**
     * Numeric kinds build a fresh SimpleNumberFormatter per cell from that cell's fractionDigits,
     * so two cells in one table may show different precision. Text, interval and unknown kinds
     * need no number formatting.
     */
    private fun TableDataDetail.toTableDataDetailModel(): TableDataDetailModel =
        when (this) {
            is TableDataText -> TableDataDetailModel.TableDataText(
                text = text
            )
            is TableDataDecimal -> TableDataDetailModel.TableDataDecimal(
                value = SimpleNumberFormatter(decimals = Decimals.Fixed(fractionDigits)).format(value)
            )
            is TableDataCurrency -> {
                // The short form of the currency name is handed to the formatter as its custom
                // suffix, next to the value formatted with the cell's fraction digits.
                val formattedCurrency = currencyTextFormatter.formatShort(currencyName)
                val profileFormatter = SimpleNumberFormatter(
                    decimals = Decimals.Fixed(fractionDigits),
                    suffix = Suffix.Custom(formattedCurrency)
                )

                TableDataDetailModel.TableDataCurrency(profileFormatter.format(value))
            }
            is TableDataPercent -> TableDataDetailModel.TableDataPercent(
                value = SimpleNumberFormatter(
                    decimals = Decimals.Fixed(fractionDigits),
                    suffix = Suffix.Percentage
                ).format(value)
            )
            is TableDataExpiry -> TableDataDetailModel.TableDataExpiry(
                expiry = expiry.mapToExpiry()
            )
            is TableDataInterval -> TableDataDetailModel.TableDataInterval(
                interval = interval
            )
            else -> TableDataDetailModel.Unknown
        }

    /**
     * Compares by plain string equality in the order listed, and a string matching none of the
     * five type strings maps to Unknown, so a misspelt style degrades instead of crashing.
     */
    private fun String?.toTableDataStyles(): TableDataStyles =
        when (this) {
            TableDataStyles.Plain.type -> TableDataStyles.Plain
            TableDataStyles.PlainBold.type -> TableDataStyles.PlainBold
            TableDataStyles.Large.type -> TableDataStyles.Large
            TableDataStyles.LargeBold.type -> TableDataStyles.LargeBold
            TableDataStyles.Expiry.type -> TableDataStyles.Expiry
            else -> TableDataStyles.Unknown
        }
}
