package de.lanrovo.app.ui.settings.documentcenter.listmodels;

/**
 * A builder interface for creating {@link DocumentCenterEntryModel_}.
 */
public interface DocumentCenterEntryModelBuilder {
    /**
     * The id is used to tell rows apart when the list is diffed, so it should be stable and unique
     * among the rows shown together.
     */
    DocumentCenterEntryModelBuilder id(CharSequence id);

    /**
     * Sets the headline title for this row
     */
    DocumentCenterEntryModelBuilder headline(String headline);

    /**
     * Sets the content text for this row
     */
    DocumentCenterEntryModelBuilder contentText(String contentText);

    /**
     * Like the other setters, this returns the builder so calls can be chained.
     */
    DocumentCenterEntryModelBuilder contentType(String contentType);

    DocumentCenterEntryModelBuilder url(String url);

    /**
     * Listener that will be called when the item is clicked.
     */
    DocumentCenterEntryModelBuilder onDocumentCenterEntryClickListener(DocumentCenterEntryModel.DocumentCenterEntryClickListener onDocumentCenterEntryClickListener);
}
