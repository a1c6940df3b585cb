package de.lanrovo.app.ui.home.search.searchfilter.listmodels;

import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

/**
 * A builder interface to build {@link de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterButtonModel_}.
 */
public interface SearchFilterButtonModelBuilder {

  /**
   * Sets which filter section this button belongs to.
   */
  SearchFilterButtonModelBuilder sectionType(SearchModel.FilterSection.Type sectionType);

  /**
   * The parameter is named showAll, yet it sets the model's showAllEntries flag.
   */
  SearchFilterButtonModelBuilder showAllEntries(boolean showAll);

  /**
   * Sets the callback for the show-more button. The builder is returned so calls can be chained.
   */
  SearchFilterButtonModelBuilder setOnShowMoreButtonClickListener(
      SearchFilterButtonModel.OnShowMoreButtonClickListener onShowMoreButtonClickListener);

  /**
   * Add a model identifier for this model.
   */
  SearchFilterButtonModelBuilder id(CharSequence key);

}
