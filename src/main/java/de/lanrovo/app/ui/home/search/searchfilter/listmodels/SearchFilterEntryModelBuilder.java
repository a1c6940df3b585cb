/*
 * Declares chainable setters for a filter entry list model: selection state, section, filter id,
 * name, icon, count, select listener and a CharSequence id, each returning the builder so calls
 * can be strung together.
 */
package de.lanrovo.app.ui.home.search.searchfilter.listmodels;

/**
 * A builder interface to build {@link de.lanrovo.app.ui.home.search.searchfilter.listmodels.SearchFilterEntryModel_}.
 */
public interface SearchFilterEntryModelBuilder {

  SearchFilterEntryModelBuilder entrySelected(boolean isSelected);

  SearchFilterEntryModelBuilder section(String section);

  SearchFilterEntryModelBuilder filterId(String id);

  SearchFilterEntryModelBuilder name(String name);

  SearchFilterEntryModelBuilder icon(String icon);

  SearchFilterEntryModelBuilder count(int count);

  SearchFilterEntryModelBuilder setOnFilterEntrySelectListener(
      SearchFilterEntryModel.OnFilterEntrySelectListener onFilterEntrySelectListener);

  /**
   * Add a model identifier for this model.
   */
  SearchFilterEntryModelBuilder id(CharSequence key);

}
