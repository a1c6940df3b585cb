/*
 * Declares the chained setters a caller uses to fill a header-title model: its Text title, and a
 * string id taken from either a single key or several keys.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.coreandroid.ui.Text;

/**
 * A builder interface to generate {@link HeaderTitleEpoxyModel}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public interface HeaderTitleEpoxyModelBuilder {

  HeaderTitleEpoxyModelBuilder title(Text title);

  HeaderTitleEpoxyModelBuilder id(CharSequence id);

  HeaderTitleEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

}
