/*
 * Fetches or creates one view model per instrument and configures it with that id.
 */
package de.lanrovo.presentation.viewmodels.instrument.similarstock

import androidx.lifecycle.ViewModelProvider

class SimilarStockPriceViewModelProvider(private val provider: ViewModelProvider) {

    fun get(instrumentId: String): SimilarStockPriceViewModel {
        // The id in the key gives each instrument its own cached instance. A repeat call re-sends
        // the same id, which distinctUntilChanged drops.
        val key = "similarStockPriceViewModel$instrumentId"
        val similarViewModel = provider.get(key, SimilarStockPriceViewModel::class.java)
        similarViewModel.input.configureWith(instrumentId)
        return similarViewModel
    }
}
