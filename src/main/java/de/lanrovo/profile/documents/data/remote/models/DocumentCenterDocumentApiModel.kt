/*
 * Holds one document's id, title, description, content type and url, all as non-null strings.
 */
package de.lanrovo.profile.documents.data.remote.models

import androidx.annotation.Keep

@Keep
data class DocumentCenterDocumentApiModel(
    val id: String,
    val title: String,
    val description: String,
    val contentType: String,
    val url: String,
)
