/*
 * Chainable setters for a one-line information cell: an id from one or more keys, a title, a value
 * and a longestEntry string.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.coreandroid.ui.Text;

public interface SingleLineInformationCellEpoxyModelBuilder {
  SingleLineInformationCellEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SingleLineInformationCellEpoxyModelBuilder title(Text title);

  SingleLineInformationCellEpoxyModelBuilder longestEntry(String longestEntry);

  SingleLineInformationCellEpoxyModelBuilder value(Text value);
}
