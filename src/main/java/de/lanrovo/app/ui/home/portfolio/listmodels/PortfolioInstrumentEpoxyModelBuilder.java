/*
 * Declares the chained calls that callers use to configure the portfolio instrument row before it
 * is added to Epoxy.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract;

/**
 * A builder interface to build a {@link PortfolioInstrumentEpoxyModel}.
 */
public interface PortfolioInstrumentEpoxyModelBuilder {
    /**
     * A view model ID for this model.
     */
    PortfolioInstrumentEpoxyModelBuilder id(CharSequence key,
            CharSequence... otherKeyValue);

    /**
     * Each setter returns the builder itself, so the id, view model and both listeners can be set
     * in one expression.
     */
    PortfolioInstrumentEpoxyModelBuilder viewModel(InstrumentEntryViewModelContract viewModel);

    PortfolioInstrumentEpoxyModelBuilder onPerformanceTagChangeListener(
            PerformanceTagView.PerformanceTagChangeListener onPerformanceTagChangeListener);

    /**
     * Takes the EntryClickListener type nested in PortfolioInstrumentEpoxyModel.
     */
    PortfolioInstrumentEpoxyModelBuilder onEntryClickListener(
            PortfolioInstrumentEpoxyModel.EntryClickListener onEntryClickListener);
}
