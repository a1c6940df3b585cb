/*
 * Chainable setters for a term row that lists documents: the id, the term, an entry-checked
 * listener and a document-click listener. Each returns the builder so they can be set in one
 * expression.
 */
package de.lanrovo.app.ui.registration.terms.listmodels;

import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel;

public interface TermWithDocumentsEntryModelBuilder {
  TermWithDocumentsEntryModelBuilder id(CharSequence charSequence);

  TermWithDocumentsEntryModelBuilder onDocumentClickListener(
      TermWithDocumentsEntryModel.DocumentClickListener onDocumentClickListener);

  TermWithDocumentsEntryModelBuilder onEntryCheckedListener(
      TermWithDocumentsEntryModel.EntryCheckedListener onEntryCheckedListener);

  TermWithDocumentsEntryModelBuilder term(TermsModel.Term term);
}
