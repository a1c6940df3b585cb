/*
 * Declares one access point for the three kinds of portfolio view model contracts: footer, header
 * and a per-instrument entry.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract;

/**
 * interface for provider for viewModels for portfolio positions
 */
public interface PortfolioEntriesViewModelProvider {
    InstrumentListFooterViewModelContract getFooterViewModel();
    HeaderViewModelContract getHeaderViewModel();
    /**
     * Only the instrument entry is chosen by argument: a security id string selects which entry
     * view model is returned.
     */
    InstrumentEntryViewModelContract getInstrumentEntryViewModel(String securityId);
}
