/*
 * Builder contract for the empty-results list row, which only takes an id.
 */
package de.lanrovo.app.ui.home.search.listmodels;

public interface SearchListEmptyModelBuilder {
  SearchListEmptyModelBuilder id(CharSequence id);
}
