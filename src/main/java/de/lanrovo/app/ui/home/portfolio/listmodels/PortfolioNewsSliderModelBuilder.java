/*
 * Declares the chainable setters for the news slider row: a string id and a listener called with
 * the model, its holder and the position after each bind.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import com.airbnb.epoxy.OnModelBoundListener;

/**
 * A builder interface to generate {@link PortfolioNewsSliderModel_} instances.
 */
public interface PortfolioNewsSliderModelBuilder {
  PortfolioNewsSliderModelBuilder id(CharSequence id);

  PortfolioNewsSliderModelBuilder onBind(OnModelBoundListener<PortfolioNewsSliderModel_, PortfolioNewsSliderModel.NewsSliderEntryViewHolder> listener);

}
