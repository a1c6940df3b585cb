/*
 * Declares the chainable setters for a portfolio instruments footer row: a string id, an int
 * headline, its view model and a click listener, each returning the builder.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.View;

import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModelContract;

/**
 * A builder interface to generate {@link PortfolioInstrumentsFooterModel_} instances.
 */
public interface PortfolioInstrumentsFooterModelBuilder {
  PortfolioInstrumentsFooterModelBuilder id(CharSequence id);

  PortfolioInstrumentsFooterModelBuilder headline(int headline);

  PortfolioInstrumentsFooterModelBuilder viewModel(InstrumentListFooterViewModelContract viewModel);

  PortfolioInstrumentsFooterModelBuilder entryClickListener(View.OnClickListener listener);

}
