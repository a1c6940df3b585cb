/*
 * Declares the chained setters for an information-cell model: a Text title and value, a plain
 * string longestEntry, and an id built from one or more keys.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.coreandroid.ui.Text;

/**
 * A builder interface to generate {@link InformationCellEpoxyModel}.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public interface InformationCellEpoxyModelBuilder {

  InformationCellEpoxyModelBuilder title(Text title);

  InformationCellEpoxyModelBuilder value(Text value);

  InformationCellEpoxyModelBuilder longestEntry(String longestEntry);

  InformationCellEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

}
