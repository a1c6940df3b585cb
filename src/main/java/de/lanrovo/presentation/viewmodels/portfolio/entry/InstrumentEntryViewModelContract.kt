/*
 * Declares the contract of a view model for one instrument list row. Callers drive it through
 * Input, and the view renders it from the Observable streams in Output, which carry text already
 * formatted as strings plus visibility flags for the chart and the amount. The contract holds no
 * state of its own, and each implementation exposes one Input and one Output.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry

import com.gojuno.koptional.Optional
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.models.PerformanceTagValue
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.PriceChangeIndicator
import de.lanrovo.presentation.models.TRChartData
import io.reactivex.rxjava3.core.Observable

interface InstrumentEntryViewModelContract {

    interface Input {
        fun setupSubscriptions()

        fun configureWith(portfolioEntry: InstrumentListEntryData, performanceTimeType: PerformanceTimeType)

        fun entryClicked()
    }

    interface Output {
        val title: Observable<String>
        /**
         * Optional lets this stream emit a missing subtitle as a value instead of staying silent.
         */
        val subtitle: Observable<Optional<String>>
        val amount: Observable<String>
        val derivativeTags: Observable<Optional<DerivativeTags>>
        val performanceTagText: Observable<PerformanceTagValue>
        val currentPrice: Observable<String>
        val indicatorState: Observable<PriceChangeIndicator>
        val showSavingsPlanIcon: Observable<Boolean>

        val isChartVisible: Observable<Boolean>
        val chartData: Observable<TRChartData>
        val amountIsVisible: Observable<Boolean>
        val showEntryDetails: Observable<String>
    }

    /**
     * Pairs the option type with the underlying's name so that both reach the view in one
     * emission.
     */
    data class DerivativeTags(
        val optionType: DerivativeInfo.OptionType,
        val underlyingName: String,
    )

    val input: Input
    val output: Output
}
