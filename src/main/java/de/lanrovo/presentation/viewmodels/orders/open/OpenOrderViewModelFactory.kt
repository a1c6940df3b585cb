/*
 * Supplies the ViewModelProvider factory for open order cells, building each
 * OpenOrderCellViewModel from the injected quotes repository and instrument use cases.
 */
package de.lanrovo.presentation.viewmodels.orders.open

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.interactor.instrument.GetInstrumentTickerIndicatorUpdate
import de.lanrovo.domain.repository.QuotesRepository
import javax.inject.Inject

class OpenOrderViewModelFactory @Inject constructor(
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val quotesRepository: QuotesRepository,
    private val getInstrumentTickerIndicatorUpdate: GetInstrumentTickerIndicatorUpdate,
    resources: Resources
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when {
            // isAssignableFrom accepts OpenOrderCellViewModel or any supertype of it. Every other
            // class ends in IllegalArgumentException.
            modelClass.isAssignableFrom(OpenOrderCellViewModel::class.java) -> {
                openOrderCellViewModel()
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T

    /**
     * Each call builds a new instance; reuse per key is left to the ViewModelProvider's store.
     */
    private fun openOrderCellViewModel(): OpenOrderCellViewModel =
        OpenOrderCellViewModel(
            quotesRepository,
            getInstrumentNameUseCase,
            getInstrumentTickerIndicatorUpdate,
        )
}
