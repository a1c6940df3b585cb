/*
 * Wraps a list of document records; the list may be empty but not null.
 */
package de.lanrovo.remote.models.response

data class DocumentCenterRemoteModel(
    val documents: List<DocumentCenterDocumentRemoteModel>
)
