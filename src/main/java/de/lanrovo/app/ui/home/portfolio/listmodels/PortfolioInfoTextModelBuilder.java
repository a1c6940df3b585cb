package de.lanrovo.app.ui.home.portfolio.listmodels;

/**
 * A builder interface to build a {@link PortfolioInfoTextModel}.
 */
public interface PortfolioInfoTextModelBuilder {
    /**
     * A view model ID for this model.
     */
    PortfolioInfoTextModelBuilder id(CharSequence id);

    /**
     * Sets the exchange name that the info text model compares by content.
     */
    PortfolioInfoTextModelBuilder exchangeName(String exchangeName);
}
