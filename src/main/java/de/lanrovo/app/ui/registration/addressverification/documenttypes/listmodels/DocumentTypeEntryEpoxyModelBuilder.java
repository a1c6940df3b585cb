/*
 * Chainable setters for one document-type list row; each call sets a single property (click
 * listener, ids or UI model) and returns the builder, so calls can be strung together in any
 * order.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.listmodels;

import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel;

public interface DocumentTypeEntryEpoxyModelBuilder {
    DocumentTypeEntryEpoxyModelBuilder entryClickListener(DocumentTypeEntryEpoxyModel.OnDocumentTypeClickedListener onDocumentTypeClickedListener);

    DocumentTypeEntryEpoxyModelBuilder id(Number... ids);

    DocumentTypeEntryEpoxyModelBuilder uiModel(DocumentTypeEntryUiModel documentTypeEntryUiModel);
}
