/*
 * Builds SimilarStockPriceViewModel instances for a ViewModelProvider from three injected
 * dependencies. Every create call that passes the class check constructs a fresh instance, which
 * the provider then caches.
 */
package de.lanrovo.presentation.viewmodels.instrument.similarstock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.domain.interactor.instrument.GetInstrumentExchangeIdUseCase
import de.lanrovo.domain.repository.QuotesRepository
import de.lanrovo.presentation.utils.PerformanceTagCalculator
import javax.inject.Inject

class SimilarStockPriceViewModelFactory @Inject constructor(
    private val quotesRepository: QuotesRepository,
    private val getInstrumentExchangeIdUseCase: GetInstrumentExchangeIdUseCase,
    private val performanceTagCalculator: PerformanceTagCalculator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for SimilarStockPriceViewModel or any supertype of it, such as
        // ViewModel, so the cast holds. Any other class throws.
        if (modelClass.isAssignableFrom(SimilarStockPriceViewModel::class.java)) {
            return similarStockPriceViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    private fun similarStockPriceViewModel() = SimilarStockPriceViewModel(quotesRepository, getInstrumentExchangeIdUseCase, performanceTagCalculator)
}
