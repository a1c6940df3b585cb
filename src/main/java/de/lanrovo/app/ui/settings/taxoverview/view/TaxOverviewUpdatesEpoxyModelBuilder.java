package de.lanrovo.app.ui.settings.taxoverview.view;

/**
 * A builder interface for generating {@link TaxOverviewUpdatesEpoxyModel} instances.
 */
public interface TaxOverviewUpdatesEpoxyModelBuilder {
  /**
   * Setters return the builder so calls can be chained.
   */
  TaxOverviewUpdatesEpoxyModelBuilder id(CharSequence key);

  TaxOverviewUpdatesEpoxyModelBuilder lastUpdatedTime(String lastUpdatedTime);
}
