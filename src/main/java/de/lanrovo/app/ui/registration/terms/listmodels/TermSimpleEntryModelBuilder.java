/*
 * Chainable setters for a simple term row: each returns the builder, so the id, the term and a
 * check listener can be set in one expression.
 */
package de.lanrovo.app.ui.registration.terms.listmodels;

import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel;

public interface TermSimpleEntryModelBuilder {
  TermSimpleEntryModelBuilder id(CharSequence charSequence);

  TermSimpleEntryModelBuilder onEntryCheckedListener(
      TermSimpleEntryModel.EntryCheckedListener onEntryCheckedListener);

  TermSimpleEntryModelBuilder term(TermsModel.Term term);
}
