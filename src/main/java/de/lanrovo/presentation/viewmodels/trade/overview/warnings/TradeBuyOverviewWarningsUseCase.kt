/*
 * Merges the latest spread and slippage warnings into one list for the buy overview, emitting a
 * new list whenever either source emits. Values whose isPresent is false are dropped, and each
 * remaining value becomes the matching Warning subtype.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class TradeBuyOverviewWarningsUseCase @Inject constructor(
    private val slippageWarningUseCase: SlippageWarningUseCase,
    private val spreadWarningUseCase: SpreadWarningUseCase
) {

    fun warnings(): Observable<List<Warning>> {
        return Observable.combineLatest(
            spreadWarningUseCase.warning(),
            slippageWarningUseCase.warning()
        ) { spreadWarning, slippageWarning ->
            buildList {
                add(spreadWarning)
                add(slippageWarning)
            }.filter {
                it.isPresent
            }.map {
                it.get()
            }.mapNotNull {
                when (it) {
                    is SpreadWarning -> Warning.Spread(it.percentage)
                    is SlippageWarning -> Warning.Slippage(it.size)
                    else -> null
                }
            }
        }
    }

    sealed class Warning {
        data class Spread(
            val percentage: Float
        ) : Warning()

        data class Slippage(
            val size: Int
        ) : Warning()
    }
}
