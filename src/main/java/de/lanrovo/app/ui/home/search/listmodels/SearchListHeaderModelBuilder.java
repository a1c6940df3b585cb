/*
 * Builder contract for a search section header. It sets the id, the title, the show-more button
 * data and its click callback, and whether a new tag appears.
 */
package de.lanrovo.app.ui.home.search.listmodels;

import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface SearchListHeaderModelBuilder {
  SearchListHeaderModelBuilder id(CharSequence id);

  /**
   * Takes a no-argument Kotlin function that returns Unit and runs when the show-more button is
   * tapped.
   */
  SearchListHeaderModelBuilder onShowMoreButtonClickListener(
      Function0<Unit> onShowMoreButtonClickListener);

  SearchListHeaderModelBuilder sectionTitle(Text sectionTitle);

  SearchListHeaderModelBuilder showMoreButton(ShowMoreUiModel showMoreButton);

  SearchListHeaderModelBuilder showNewTag(boolean showNewTag);
}
