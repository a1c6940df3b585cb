/*
 * Declares the contract between the portfolio screen and its view model. `Output` holds the
 * streams the view observes for the chart, header, position and watchlist rows, news, dialogs and
 * the message of the day. `Input` receives the user's events. Nested data classes carry the UI
 * data these streams emit. Two member extension functions convert the domain message of the day
 * into its UI model together with its buttons.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.portfolio.MessageOfTheDayAction
import de.lanrovo.domain.model.portfolio.MessageOfTheDay as DomainMessageOfTheDay
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import io.reactivex.rxjava3.core.Observable
import kotlin.Pair

interface PortfolioViewModelContract {

    interface Output {
        fun chartEntry(): Observable<PortfolioModel.ChartEntry>
        fun headerEntry(): Observable<HeaderViewModelContract>
        fun portfolioList(): Observable<List<Pair<String, InstrumentEntryViewModelContract>>>
        fun watchlistList(): Observable<List<Pair<String, InstrumentEntryViewModelContract>>>
        fun handleActionType(): Observable<AttributeAction>
        fun newsEntryList(): Observable<PortfolioModel.NewsEntryList>
        fun instrumentsListHeaderEntry(): Observable<PerformanceTimeType>
        fun instrumentsListFooterEntry(): Observable<InstrumentListFooterViewModelContract>

        fun showInstrumentPerformanceSelection(): Observable<PerformanceTimeType>
        fun showWatchlistPerformanceSelection(): Observable<PerformanceTimeType>
        /**
         * Wrapping the header in `Optional` lets the stream signal that no empty-state header is
         * shown by emitting `None`, without completing.
         */
        fun showEmptyStateHeader(): Observable<Optional<EmptyStateHeaderUiModel>>
        fun exchangeName(): Observable<String>
        fun showMarketClosedInfoDialog(): Observable<None>
        /**
         * This uses `java.util.Optional`, unlike the koptional type used by
         * `showEmptyStateHeader`, so observers must unwrap each with its own library's API.
         */
        fun showInviteReferral(): Observable<java.util.Optional<ReferralUiModel>>
        fun showTimeline(): Observable<None>
        fun showMessageOfTheDay(): Observable<MessageOfTheDay>
    }

    interface Input {
        fun cardActionClicked(attributeAction: AttributeAction)
        fun selectedChartEntry(index: Int)
        fun nonInvestedCashClicked()
        fun changeHistory(range: ChartRange)
        fun changeHeaderPerformance()
        fun changeInvestmentsProfitValueType(performanceTimeType: PerformanceTimeType)
        fun changeInvestmentsProfitValueType()
        fun changeWatchlistProfitValueType(performanceTimeType: PerformanceTimeType)
        fun changeWatchlistProfitValueType()
        fun instrumentHeaderClicked()
        fun watchlistHeaderClicked()
        fun onMarketClosedClicked()
        fun hideInviteReferral()
        fun setMessageOfTheDayAsSeen(id: String)
    }

    class PortfolioModel {
        data class ChartEntry(
            val data: TRChartData,
        )

        /**
         * All properties are `var`, so changing one after construction also changes `equals` and
         * `hashCode`. The private `companyName` still takes part in `equals`, `hashCode`,
         * `toString` and `copy`.
         */
        data class NewsEntry(
            var title: String?,
            var content: String?,
            var attributes: List<AttributeStyle>?,
            var actionText: String?,
            var actionType: AttributeAction?,
            var createdAt: Long,
            var icon: String?,
            private var companyName: String?,
        )

        /**
         * The default empty list lets `NewsEntryList()` stand for having no news.
         */
        data class NewsEntryList(
            val entries: List<NewsEntry> = emptyList(),
        )
    }

    data class EmptyStateHeaderUiModel(
        val iban: String,
        val url: Text,
    )

    data class MessageOfTheDay(
        val id: String,
        val icon: String?,
        val headline: String,
        val description: String,
        val buttons: List<MessageOfTheDayButton>,
    )

    data class MessageOfTheDayButton(
        val title: String,
        val action: AttributeAction?,
    )

    /**
     * The view sends events through `input` and observes the streams exposed by `output`.
     */
    val input: Input
    val output: Output

    /**
     * As member extensions, these functions can only be called where a
     * `PortfolioViewModelContract` is the dispatch receiver, such as inside an implementation.
     */
    fun MessageOfTheDayAction.toMessageOfTheDayButton(): MessageOfTheDayButton {
        return MessageOfTheDayButton(
            title = actionText,
            action = action,
        )
    }

    /**
     * Domain `title` becomes `headline` and `text` becomes `description`. Each action becomes one
     * button in the same order, so an empty actions list gives a message with no buttons.
     */
    fun DomainMessageOfTheDay.toMessageOfTheDayUiModel(): MessageOfTheDay {
        return MessageOfTheDay(
            id = id,
            icon = icon,
            headline = title,
            description = text,
            buttons = actions.map { it.toMessageOfTheDayButton() }
        )
    }

}
