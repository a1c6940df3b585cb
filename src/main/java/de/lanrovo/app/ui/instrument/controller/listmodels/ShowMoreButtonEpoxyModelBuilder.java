/*
 * Chainable setters a controller uses to configure a show-more button row: its id, its title and
 * its click callback.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.coreandroid.ui.Text;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ShowMoreButtonEpoxyModelBuilder {
  ShowMoreButtonEpoxyModelBuilder id(CharSequence id);

  ShowMoreButtonEpoxyModelBuilder title(Text title);

  ShowMoreButtonEpoxyModelBuilder onShowMoreClickedListener(Function0<Unit> listener);
}
