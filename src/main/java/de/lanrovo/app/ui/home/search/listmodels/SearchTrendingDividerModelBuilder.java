package de.lanrovo.app.ui.home.search.listmodels;

/**
 * A builder interface to generate {@link de.lanrovo.app.ui.home.search.listmodels.SearchTrendingDividerModel_} object.
 */
public interface SearchTrendingDividerModelBuilder {
  /**
   * Only a string key can be set, because the divider carries no other data.
   */
  SearchTrendingDividerModelBuilder id(CharSequence key);
}
