/*
 * Converts a stock's domain KPI sections into UI section models for a stock history screen. The
 * public entry point is mapToStockHistoryUiModel. It drops empty sections and, for each remaining
 * one, builds a title resource, a header row, formatted data rows wrapped in an ExpandableList,
 * and a show-more button state. INITIAL_SHOWN_ITEMS_COUNT feeds both the ExpandableList cap and
 * the button decision, so the two always agree.
 */
package de.lanrovo.presentation.viewmodels.stockhistory

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.instrument.StockDetailKpis
import de.lanrovo.presentation.R
import de.lanrovo.presentation.models.ExpandableList
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockDetailListRow
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistoryDetailsUiModel
import de.lanrovo.presentation.viewmodels.stockhistory.entities.StockHistorySectionUiModel

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Number of rows shown before expanding. With 6 rows a section gets ShowMore; with 5 or fewer it
 * gets NothingToShowMore.
 */
private const val INITIAL_SHOWN_ITEMS_COUNT = 5

class StockHistoryViewModelMapper @Inject constructor(
    private val compactNumberFormatter: CompactNumberFormatter,
) {


    /**
     * Built once per mapper and reused for every growth cell: two fixed decimals with a percentage
     * suffix.
     */
    private val percentageFormatter = SimpleNumberFormatter(
        decimals = Decimals.Fixed(2),
        suffix = Suffix.Percentage
    )

    fun mapToStockHistoryUiModel(
        stockDetailKpis: StockDetailKpis
    ): List<StockHistorySectionUiModel> {
        // Sections without rows are dropped, so no header-only card appears. The remaining
        // sections keep their original order.
        return stockDetailKpis.sections.filter {
            it.rows.isNotEmpty()
        }.map { section -> mapToStockHistorySectionUiModel(section) }
    }

    private fun mapToStockHistorySectionUiModel(
        section: StockDetailKpis.Section
    ): StockHistorySectionUiModel {
        // The button depends only on the row count being strictly greater than the initial cap.
        return StockHistorySectionUiModel(
            detailsUiModel = StockHistoryDetailsUiModel(
                sectionTitle = section.mapToTitle(),
                titleRow = section.mapToTitleRow(),
                dataRows = section.rows.mapToDataRow()
            ),
            showHistoryButton = loadShowMoreUiModel(section.rows.size > INITIAL_SHOWN_ITEMS_COUNT)
        )
    }

    /**
     * Returns a string resource id. Because `when` is used as an expression it must cover every
     * Section subtype, so a new subtype needs a branch here.
     */
    private fun StockDetailKpis.Section.mapToTitle(): Int {
        return when (this) {
            is StockDetailKpis.Section.Revenue -> R.string.instruments_stocks_metrics_income_subtitle_revenue
            is StockDetailKpis.Section.Ebitda -> R.string.instruments_stocks_metrics_income_subtitle_ebitda
            is StockDetailKpis.Section.Ebit -> R.string.instruments_stocks_metrics_income_subtitle_ebit
        }
    }

    /**
     * The third header column reads YoY growth for Revenue and Ebit but revenue margin for Ebitda.
     */
    private fun StockDetailKpis.Section.mapToTitleRow(): StockDetailListRow {
        return when (this) {
            is StockDetailKpis.Section.Revenue -> StockDetailListRow(
                Text.string(R.string.instruments_stocks_metrics_income_year),
                Text.string(R.string.instruments_stocks_metrics_income_subtitle_revenue),
                Text.string(R.string.instruments_stocks_metrics_income_yoy_growth)
            )

            is StockDetailKpis.Section.Ebitda -> StockDetailListRow(
                Text.string(R.string.instruments_stocks_metrics_income_year),
                Text.string(R.string.instruments_stocks_metrics_income_subtitle_ebitda),
                Text.string(R.string.instruments_stocks_metrics_income_revenue_margin)
            )

            is StockDetailKpis.Section.Ebit -> StockDetailListRow(
                Text.string(R.string.instruments_stocks_metrics_income_year),
                Text.string(R.string.instruments_stocks_metrics_income_subtitle_ebit),
                Text.string(R.string.instruments_stocks_metrics_income_yoy_growth)
            )
        }
    }

    /**
     * Growth is a fraction scaled to percent before formatting. For example, 0.125 becomes 12.5
     * and is then shown with two decimals. The year fills the fiscal-year label's placeholder.
     */
    private fun List<StockDetailKpis.CommonKpiModel>.mapToDataRow(): ExpandableList<StockDetailListRow> {
        val rows = map { commonKpiModel ->
            StockDetailListRow(
                column1 = Text.string(
                    R.string.instruments_stocks_metrics_fy,
                    commonKpiModel.year
                ),
                column2 = Text.string(commonKpiModel.money.formatMoney()),
                column3 = Text.string(
                    percentageFormatter.format(
                        commonKpiModel.growth?.multiply(BigDecimal.valueOf(100))
                    )
                )
            )
        }
        // Every row is kept in full; itemsToShow only sets how many appear at first.
        return ExpandableList(
            itemsToShow = INITIAL_SHOWN_ITEMS_COUNT,
            full = rows
        )
    }

    /**
     * True only when the section has more rows than INITIAL_SHOWN_ITEMS_COUNT.
     */
    private fun loadShowMoreUiModel(hasHistory: Boolean): ShowMoreUiModel {
        return if (hasHistory) {
            ShowMoreUiModel.ShowMore(Text.string(R.string.show_more_button_title))
        } else {
            ShowMoreUiModel.NothingToShowMore
        }
    }

    /**
     * Null money shows an em dash instead of calling the formatter. Otherwise the compact form
     * gets " €" appended.
     */
    private fun BigDecimal?.formatMoney() = if (this != null) {
        compactNumberFormatter.format(this) + " €"
    } else {
        "—"
    }
}
