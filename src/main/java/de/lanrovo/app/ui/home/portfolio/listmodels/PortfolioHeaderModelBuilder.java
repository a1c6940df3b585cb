/*
 * Declares chained setters for a portfolio header list model: a CharSequence id, a
 * HeaderViewModelContract, a PerformanceTagChangeListener and a plain View click listener, each
 * returning the builder.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.View;

import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.portfolio.HeaderViewModelContract;

public interface PortfolioHeaderModelBuilder {

    PortfolioHeaderModelBuilder id(CharSequence id);

    PortfolioHeaderModelBuilder viewModel(HeaderViewModelContract viewModel);

    PortfolioHeaderModelBuilder onPerformanceClickListener(PerformanceTagView.PerformanceTagChangeListener onPerformanceClickListener);

    PortfolioHeaderModelBuilder marketClosedClickListener(View.OnClickListener marketClosedClickListener);
}
