/*
 * Declares chainable setters for the instrument header row: an id, the header's view model, a
 * handler for taps on the market closed element and a listener for performance tag changes.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModelContract;

public interface InstrumentHeaderModelBuilder {
  InstrumentHeaderModelBuilder id(CharSequence key);

  InstrumentHeaderModelBuilder viewModel(InstrumentHeaderViewModelContract viewModel);

  InstrumentHeaderModelBuilder marketClosedClickListener(
      InstrumentHeaderModel.MarketClosedClickListener marketClosedClickListener);

  InstrumentHeaderModelBuilder onChangePerformanceListener(PerformanceTagView.PerformanceTagChangeListener listener);
}
