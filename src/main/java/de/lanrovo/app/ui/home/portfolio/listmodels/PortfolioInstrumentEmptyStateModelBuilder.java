package de.lanrovo.app.ui.home.portfolio.listmodels;

/**
 * A builder interface to build a {@link PortfolioInstrumentEmptyStateModel}.
 */
public interface PortfolioInstrumentEmptyStateModelBuilder {
    /**
     * A view model ID for this model.
     */
    PortfolioInstrumentEmptyStateModelBuilder id(CharSequence id);

    /**
     * Headline, description and icon take int values. The model compares each one by value, so
     * changing any of them makes it unequal.
     */
    PortfolioInstrumentEmptyStateModelBuilder headline(int headline);

    PortfolioInstrumentEmptyStateModelBuilder description(int description);

    PortfolioInstrumentEmptyStateModelBuilder icon(int icon);

    PortfolioInstrumentEmptyStateModelBuilder onEmptyStateClickListener(
            PortfolioInstrumentEmptyStateModel.EmptyStateClickListener onEmptyStateClickListener);
}
