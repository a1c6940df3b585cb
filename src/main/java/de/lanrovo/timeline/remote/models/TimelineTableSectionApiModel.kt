/*
 * Models for a timeline section shown as a table, read from JSON with Gson and kept under
 * shrinking by @Keep. The section holds a list of rows. Each row has a title, a TableItemStyle and
 * one detail, which is one of the TransactionDetailsRowDetailApiModel subtypes. Those subtypes
 * carry numbers, currency amounts, text, icons, a status or an embedded timeline item. Enums
 * marked with SerializedName read lowercase JSON strings instead of their constant names.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * data: List of items to display the details of a transaction.
 */
@Keep
data class TimelineTableSectionApiModel(
    val type: TimelineSectionApiModel.TimelineSectionType,
    val title: String?,
    val action: TimelineActionApiModel?,
    val data: List<TransactionDetailsTableItemApiModel>
): TimelineSectionApiModel() {

    /**
     * One item of a section.
     *
     * - title: The title of the row
     * - style: The style of the line
     * - detail: Displays the detail of one item row
     */
    @Keep
    data class TransactionDetailsTableItemApiModel(
        val title: String,
        val style: TableItemStyle,
        val detail: TransactionDetailsRowDetailApiModel
    ) {
        /**
         * Row style, read from JSON "highlighted" or "plain"; without the SerializedName values
         * Gson would expect "HIGHLIGHTED" or "PLAIN".
         */
        enum class TableItemStyle {
            @SerializedName("highlighted")
            HIGHLIGHTED,
            @SerializedName("plain")
            PLAIN
        }

        /**
         * Sealed, so a Kotlin when over a row detail must cover every subtype declared here. The
         * classes themselves do not pick which subtype a JSON object becomes.
         */
        @Keep
        sealed class TransactionDetailsRowDetailApiModel {
            /**
             * One time value
             */

            @Keep
            data class DecimalDetail(
                val value: Float,
                val fractionDigits: Int,
                val trend: Trend?
            ) : TransactionDetailsRowDetailApiModel()

            /**
             * Holds the amount as BigDecimal, so its decimal digits stay exact, while
             * DecimalDetail and PercentageDetail hold Float values.
             */
            @Keep
            data class CurrencyDetail(
                val currencyId: String,
                val value: BigDecimal,
                val fractionDigits: Int,
                val trend: Trend?
            ) : TransactionDetailsRowDetailApiModel()

            @Keep
            data class PercentageDetail(
                val value: Float,
                val fractionDigits: Int,
                val trend: Trend?
            ) : TransactionDetailsRowDetailApiModel()

            @Keep
            data class TextDetail(
                val text: String,
                val trend: Trend?,
                val action: TimelineActionApiModel?
            ) : TransactionDetailsRowDetailApiModel()

            @Keep
            data class IconWithTextDetail(
                val text: String,
                val icon: String,
            ) : TransactionDetailsRowDetailApiModel()

            /**
             * An icon with an optional action
             */
            @Keep
            data class IconWithTextHighlight(
                val icon: String,
                val action: TimelineActionApiModel?
            ) : TransactionDetailsRowDetailApiModel()

            /**
             * A status text with its functional style
             */
            @Keep
            data class StatusDetail(
                val text: String,
                val functionalStyle: FunctionalStyle,
            ) : TransactionDetailsRowDetailApiModel() {
                /**
                 * Has no SerializedName values, so Gson matches the JSON text against the constant
                 * names exactly, for example "EXECUTED" but not "executed".
                 */
                enum class FunctionalStyle {
                    CREATED,
                    EXECUTED,
                    CANCELED,
                    PENDING
                }
            }

            /**
             * An embedded timeline item
             */
            @Keep
            data class EmbeddedTimelineItem(
                val title: String,
                val subtitle: String?,
                val timestamp: String,
                val amount: String,
                val action: TimelineActionApiModel?,
                val icon: String,
                val status: ExecutionStatus
            ) : TransactionDetailsRowDetailApiModel()
        }

        /**
         * Status of an EmbeddedTimelineItem, with two states read as lowercase strings such as
         * "canceled", unlike the uppercase FunctionalStyle.
         */
        enum class ExecutionStatus {
            @SerializedName("executed")
            EXECUTED,
            @SerializedName("canceled")
            CANCELED
        }

        /**
         * Used by the three numeric details and TextDetail, each as a nullable field, so a row may
         * carry no trend at all.
         */
        enum class Trend {
            @SerializedName("positive")
            POSITIVE,
            @SerializedName("negative")
            NEGATIVE,
            @SerializedName("neutral")
            NEUTRAL
        }
    }
}
