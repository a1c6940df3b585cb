/*
 * Hands out portfolio view models from a given ViewModelProvider, so their lifetime follows the
 * owner that provider was built for. Entries use the caller's key, while the header and footer use
 * fixed keys, so each store holds at most one header and one footer.
 */
package de.lanrovo.app.ui.home.portfolio

import androidx.lifecycle.ViewModelProvider

import de.lanrovo.presentation.viewmodels.portfolio.HeaderViewModelContract
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModel
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModelContract
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioEntriesViewModelProvider
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioHeaderViewModel
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModel
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract

class PortfolioEntriesViewModelProviderImpl(
    private val viewModelProvider: ViewModelProvider
) : PortfolioEntriesViewModelProvider {
    /**
     * Each distinct key yields its own InstrumentEntryViewModel. Repeating a key returns the
     * existing instance, so keys should be unique per entry.
     */
    override fun getInstrumentEntryViewModel(viewModelKey: String): InstrumentEntryViewModelContract {
        return viewModelProvider.get(viewModelKey, InstrumentEntryViewModel::class.java)
    }

    override fun getHeaderViewModel(): HeaderViewModelContract {
        return viewModelProvider.get("portfolioHeader", PortfolioHeaderViewModel::class.java)
    }

    override fun getFooterViewModel(): InstrumentListFooterViewModelContract {
        return viewModelProvider.get("portfolioFooter", InstrumentListFooterViewModel::class.java)
    }
}
