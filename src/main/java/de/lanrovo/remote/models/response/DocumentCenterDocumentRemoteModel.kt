/*
 * Immutable record of one document's id, title, description, content type and URL.
 */
package de.lanrovo.remote.models.response

data class DocumentCenterDocumentRemoteModel(
    val id: String,
    val title: String,
    val description: String,
    val contentType: String,
    val url: String
)
