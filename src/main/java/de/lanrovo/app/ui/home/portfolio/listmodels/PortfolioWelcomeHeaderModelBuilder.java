/*
 * Declares the chainable setters for the welcome header model: an id key, the empty state header
 * data, and a callback that takes a String for the learn more action, each returning the builder.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate Epoxy models from
 * {@link de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioWelcomeHeaderModel}.
 */
public interface PortfolioWelcomeHeaderModelBuilder {
  PortfolioWelcomeHeaderModelBuilder id(CharSequence key);

  PortfolioWelcomeHeaderModelBuilder emptyStateHeaderUiModel(
      PortfolioViewModelContract.EmptyStateHeaderUiModel emptyStateHeaderUiModel);

  PortfolioWelcomeHeaderModelBuilder learnMoreClicked(
      Function1<? super String, Unit> learnMoreClicked);
}
