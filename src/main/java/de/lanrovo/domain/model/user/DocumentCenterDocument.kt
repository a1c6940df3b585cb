/*
 * Immutable document descriptor whose five fields, including content type and url, are all
 * non-null strings.
 */
package de.lanrovo.domain.model.user

data class DocumentCenterDocument(
    val id: String,
    val title: String,
    val description: String,
    val contentType: String,
    val url: String
)
