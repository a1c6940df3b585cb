/*
 * Defines the data that the UI shows for one financial instrument, all as types nested inside
 * InstrumentModel. Most are immutable data classes. Sealed classes model the cases where a section
 * can take one of several shapes, such as disclaimers, distributions, format arguments, metric
 * rows and derivative tags. PayoutHistoryArgs and GraphicBreakdownUiModel are Parcelable so they
 * can be put in a Bundle. PayoutHistoryArgs is written by hand, so its read order in
 * createFromParcel must match its write order in writeToParcel.
 */
package de.lanrovo.presentation.viewmodels.instrument.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.models.ExpandableList
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelContract
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import java.math.BigDecimal
import java.util.NoSuchElementException
import kotlinx.android.parcel.Parcelize

/**
 * Has no state or members of its own and acts only as a namespace, so other code refers to the
 * nested types as InstrumentModel.X.
 */
open class InstrumentModel {

    /**
     * Day, month and hour arrive as separate preformatted strings, and description may be null.
     */
    data class Event(val day: String, val title: String, val month: String, val hour: String, val description: String?)

    data class EarningsCallUiModel(val title: String, val time: String, val webcastUrl: String?, val hasStarted: Boolean)

    sealed class DisclaimerUiModel {

        data class TextDisclaimer(val disclaimer: Text) : DisclaimerUiModel()

        /**
         * Pairs a string resource id with three Text values. How those values fill the resource is
         * up to the code that renders it.
         */
        data class LinkDisclaimer(@StringRes val disclaimerResId: Int, val exchangeName: Text, val sapArgument: Text, val sapUrl: Text) : DisclaimerUiModel()
    }

    //Dividends UI: GraphUiModel and ShowMoreUiModel
    data class DividendsUiModel(val graphUiModel: PayoutGraphUiModel, val showMoreUiModel: ShowMoreUiModel)

    /**
     * A distribution is shown either as a fixed accumulating notice, which carries no data, or as
     * a payout graph with a show-more control.
     */
    sealed class DistributionUiModel {

        object AccumulatingInfoUiModel : DistributionUiModel()

        data class GraphUiModel(val graphUiModel: PayoutGraphUiModel, val showMoreUiModel: ShowMoreUiModel) : DistributionUiModel()
    }

    data class FocusUiModel(
        val title: Text,
        val bulletPoints: List<String>,
        val cells: List<Cell>,
        val urlText: UrlText?,
        val paragraphShowMore: Boolean
    ) {

        data class Cell(val label: Text, val value: Text)

        /**
         * A format resource plus its arguments, kept in list order. Each argument is either plain
         * text or a link.
         */
        data class UrlText(@StringRes val urlFormat: Int, val urlFormatArgs: List<FormatArg>) {

            sealed class FormatArg {

                data class TextArg(val text: Text) : FormatArg()

                /**
                 * The type tells a web page apart from a PDF. The tracking event is optional and
                 * defaults to null.
                 */
                data class LinkArg(val text: Text, val url: String, val type: Type, val linkClickTrackingEvent: TrackingEvent? = null) : FormatArg() {

                    enum class Type {
                        WEB_URL, PDF
                    }
                }

            }
        }
    }

    data class PayoutHistoryArgs(
        val title: String,
        val instrumentId: String,
        val type: InstrumentType
    ) : Parcelable {
        /**
         * Writes title, instrumentId and type name in this fixed order. createFromParcel reads
         * them back in the same order, so any reordering or added field must change both methods
         * together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(instrumentId)
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that
         * Android's Parcelable mechanism looks up.
         */
        companion object CREATOR : Parcelable.Creator<PayoutHistoryArgs> {
            /**
             * The !! throws a NullPointerException if a string is missing. InstrumentType.valueOf
             * throws an IllegalArgumentException for a name that no longer exists, for example
             * after an enum constant is renamed.
             */
            override fun createFromParcel(parcel: Parcel): PayoutHistoryArgs {
                return PayoutHistoryArgs(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    InstrumentType.valueOf(parcel.readString()!!)
                )
            }

            /**
             * Returns an array of the requested size filled with nulls.
             */
            override fun newArray(size: Int): Array<PayoutHistoryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Payouts are grouped under a Text heading. Iteration order of the groups depends on the Map
     * implementation the caller passes.
     */
    data class PayoutHistoryUiModel(
        val groupedPayouts: Map<Text, List<PayoutEntryUiModel>>,
        val showYield: Boolean
    )

    data class PayoutEntryUiModel(
        val date: String,
        val perShareText: String,
        val perYieldText: String
    )

    /**
     * displayMode is the mode currently shown, and possibleDisplayModes lists the modes that can
     * be offered.
     */
    data class PayoutGraphUiModel(
        val title: Text,
        val payouts: List<PayoutGraphEntryUiModel>,
        val displayMode: PayoutDisplayMode,
        val possibleDisplayModes: List<PayoutDisplayMode>
    ) {
    }

    /**
     * The per-share percentage is always present, while the yield percentage is nullable.
     */
    data class PayoutGraphEntryUiModel(
        val payoutEntryUiModel: PayoutEntryUiModel,
        val perSharePercentage: Double,
        val perYieldPercentage: Double?
    )

    /**
     * typeId gives each mode a fixed integer that fromId maps back to the constant.
     */
    enum class PayoutDisplayMode(val typeId: Int) {
        SHARE(0),
        YIELD(1);

        companion object {
            /**
             * Does a linear scan over the constants. For example, fromId(1) returns YIELD, while
             * fromId(2) matches nothing and throws NoSuchElementException.
             */
            fun fromId(mode: Int): PayoutDisplayMode {
                for (type in values()) {
                    if (type.typeId == mode) return type
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }

            /**
             * Returns the constants in declaration order, which is [SHARE, YIELD].
             */
            fun all(): List<PayoutDisplayMode> = enumValues<PayoutDisplayMode>().toList()
        }
    }

    data class OpenOrders(
        val orders: List<OrderEntry>,
        val hasMoreOrdersToShow: Boolean
    )

    /**
     * With the defaults, NewsList() has no entries but still has showMoreButton set to true.
     */
    data class NewsList(
            val entries: List<NewsEntry> = emptyList(),
            val showMoreButton: Boolean = true
    )

    data class SimilarStockUiModel(
            val isin: String,
            val name: String,
            val viewModel: SimilarStockPriceViewModelContract,
            val tags: List<String>
    )

    /**
     * The min and max percents are stored apart from the list. Nothing here checks that they match
     * the entries.
     */
    data class PeerPerformanceEntity (
            val maxPercent: Double,
            val minPercent: Double,
            val performances: List<Performance>
    )

    data class Performance (
        val instrumentName: String,
        val performanceValue: PerformanceTagValue,
        val percentValue: Double
    )

    data class UpcomingEventsEntity(
        val events: List<Event>
    )

    /**
     * Every field has a default, so StockInformationUiModel() builds an empty placeholder.
     * Description and use of profit default to null, not to empty strings.
     */
    data class StockInformationUiModel(
        val isin: String = "",
        val wkn: String = "",
        val companyDescription: String? = null,
        val tags: List<SearchModel.Tag> = emptyList(),
        val longName: String = "",
        val companyDescriptionShowMore: Boolean = false,
        val useOfProfit: String? = null
    )

    @Parcelize
    data class GraphicBreakdownUiModel(
        val icon: String?,
        val name: String,
        val percentage: Double,
        val percentageText: String,
        val type: BreakdownType
    ) : Parcelable {
        enum class BreakdownType {
            COUNTRY,
            SECTOR
        }
    }

    data class CommonBreakdownUiModel(val expandableList: ExpandableList<GraphicBreakdownUiModel>)

    data class BreakdownListArgs(
        val title: Text,
        val items: List<GraphicBreakdownUiModel>,
    )

    /**
     * Bid and ask are always required, while strike, knockout, leverage and delta may be null.
     */
    data class DerivativeTradingMetrics(
        val bid: String,
        val ask: String,
        val strike: String?,
        val knockout: String?,
        val leverage: String?,
        val delta: String?,
    )

    data class CompositionBreakdownUiModel(
        val items: List<CompositionBreakdownItemUiModel>,
        val showMore: ShowMoreUiModel,
    )

    /**
     * Implementing InformationSectionUiModel lets code that handles sections read rows from this
     * type and from DerivativeInformationUiModel alike.
     */
    data class CoreDataUiModel(
        val title: Text,
        override val rows: List<InformationCell>,
    ) : InformationSectionUiModel

    data class DerivativeOptionUiModel(
        val category: Text,
        val groupType: DerivativeInfo.ProductGroupType,
        val count: String,
    )

    data class InstrumentAnalysisUiModel(
        val targetPrice: TargetPrice?,
        val analysisPercentages: AnalysisPercentages?,
    ) {
        data class TargetPrice(
            val average: String,
            val highest: String,
            val lowest: String,
        )

        data class AnalysisPercentages(
            val buy: ProgressAndValue,
            val hold: ProgressAndValue,
            val sell: ProgressAndValue,
            val numberOfAnalysts: String,
        ) {
            /**
             * Keeps the numeric progress and its display string side by side.
             */
            data class ProgressAndValue(
                val progress: Double,
                val formattedValue: String,
            )
        }
    }

    data class MetricsUiModel(
        val title: Text,
        val rows: List<MetricRow>,
        val showMoreUiModel: ShowMoreUiModel,
    ) {
        /**
         * A ValueRow shows one metric or two side by side, since the second is nullable. A
         * RangeRow shows a min to max range together with the last price.
         */
        sealed class MetricRow {
            data class ValueRow(
                val firstMetric: Entry,
                val secondMetric: Entry?,
            ) : MetricRow() {
                data class Entry(
                    val title: Text,
                    val value: String,
                )
            }

            /**
             * min, max and lastPrice are kept as BigDecimal for calculation, with separate
             * preformatted strings for display.
             */
            data class RangeRow(
                val label: Text,
                val min: BigDecimal,
                val minFormatted: String,
                val max: BigDecimal,
                val maxFormatted: String,
                val isUpwardsTrend: Boolean,
                val lastPrice: BigDecimal,
            ) : MetricRow()
        }
    }

    data class ButtonBarEntry(
        val isBuyButtonVisible: Boolean,
        val isSellButtonVisible: Boolean,
        val isUpwardsTrend: Boolean,
        val isCreateSavingsPlanVisible: Boolean,
    )

    data class CompositionBreakdownItemUiModel(
        val isin: String?,
        val name: String,
        val percentValue: String,
        val tradable: Boolean,
        val tags: String
    )

    /**
     * Inside DerivativeTag the name Text refers to the nested Text class declared here, not to the
     * imported ui Text used elsewhere in this file.
     */
    sealed class DerivativeTag {
        data class Text(val value: String) : DerivativeTag()
        data class Option(val value: DerivativeInfo.OptionType) : DerivativeTag()
    }

    /**
     * The shared contract for sections made of InformationCell rows.
     */
    interface InformationSectionUiModel {
        val rows: List<InformationCell>
    }

    data class CreateSavingsPlanEntry(val instrumentName: String)

    data class InformationCell(
        val title: Text,
        val value: Text,
        val type: CellType,
    ) {
        /**
         * Tells the renderer whether a cell's value may wrap over several lines or must stay on
         * one line and resize.
         */
        enum class CellType {
            MULTILINE,
            SINGLE_LINE_RESIZE,
        }
    }

    /**
     * All fields have defaults, so NewsEntry() has a createdAt of 0 and empty strings for the
     * rest.
     */
    data class NewsEntry(
        val provider: String = "",
        val createdAt: Long = 0,
        val headline: String = "",
        val url: String = "",
    )

    data class DerivativeInformationUiModel(
        override val rows: List<InformationCell>,
    ) : InformationSectionUiModel
}
