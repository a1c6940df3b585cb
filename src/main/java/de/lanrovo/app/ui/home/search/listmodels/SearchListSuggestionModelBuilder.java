/*
 * Declares the chained setters for a search suggestion row: an id key, the suggestion text, name
 * attribute styles, tags, instrument type and click listener. SearchListSuggestionModel_
 * implements each one and returns itself, so a row can be configured in one expression.
 */
package de.lanrovo.app.ui.home.search.listmodels;

import de.lanrovo.presentation.models.AttributeStyle;
import de.lanrovo.presentation.models.InstrumentType;
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

/**
 * A builder interface to generate {@link de.lanrovo.app.ui.home.search.listmodels.SearchListSuggestionModel_} object.
 */
public interface SearchListSuggestionModelBuilder {
  SearchListSuggestionModelBuilder id(CharSequence key);

  SearchListSuggestionModelBuilder suggestion(
      String value);

  SearchListSuggestionModelBuilder nameAttributes(
      List<AttributeStyle> value);

  SearchListSuggestionModelBuilder tags(
      List<SearchModel.Tag> value);

  SearchListSuggestionModelBuilder instrumentType(
      InstrumentType value);

  SearchListSuggestionModelBuilder suggestionClickListener(
      SearchListSuggestionModel.OnSearchSuggestionClickListener listener);
}
