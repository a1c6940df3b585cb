/*
 * Chained setter contract for a search result row model: each method sets one property and returns
 * the builder, so callers can set id, entry and click listener in one expression.
 */
package de.lanrovo.app.ui.derivativesearch.view;

import com.airbnb.epoxy.OnModelClickListener;

import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry;

public interface DerivativeSearchResultEpoxyModelBuilder {
  DerivativeSearchResultEpoxyModelBuilder id(CharSequence charSequence);

  DerivativeSearchResultEpoxyModelBuilder searchResultEntry(
      DerivativeSearchResultEntry searchResultEntry);

  DerivativeSearchResultEpoxyModelBuilder clickListener(
      OnModelClickListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultEpoxyModel.DerivativeSearchResultViewHolder> clickListener);
}
