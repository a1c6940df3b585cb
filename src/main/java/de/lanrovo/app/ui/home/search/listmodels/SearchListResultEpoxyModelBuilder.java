/*
 * Builder contract for one search result row. It sets the id, instrument id, display name, tags
 * text and result type, plus a callback for taps on the row.
 */
package de.lanrovo.app.ui.home.search.listmodels;

import de.lanrovo.domain.model.search.InstrumentSearchResultType;

public interface SearchListResultEpoxyModelBuilder {
  SearchListResultEpoxyModelBuilder id(CharSequence id);

  SearchListResultEpoxyModelBuilder instrumentId(String instrumentId);

  SearchListResultEpoxyModelBuilder onResultClickListener(
      SearchListResultEpoxyModel.OnSearchResultClickListener onResultClickListener);

  SearchListResultEpoxyModelBuilder stockName(String stockName);

  SearchListResultEpoxyModelBuilder tags(String tags);

  SearchListResultEpoxyModelBuilder type(InstrumentSearchResultType type);
}
