/*
 * Lists the fluent calls for the position performance row: its id, a view model typed by
 * InstrumentPositionPerformanceViewModelContract, and a
 * PerformanceTagView.PerformanceTagChangeListener. Each call returns the builder, so calls can be
 * chained.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract;

public interface InstrumentPositionPerformanceEpoxyModelBuilder {
  InstrumentPositionPerformanceEpoxyModelBuilder id(CharSequence id);

  InstrumentPositionPerformanceEpoxyModelBuilder viewModel(
      InstrumentPositionPerformanceViewModelContract viewModel);

  InstrumentPositionPerformanceEpoxyModelBuilder onChangePerformanceListener(
      PerformanceTagView.PerformanceTagChangeListener onChangePerformanceListener);
}
