/*
 * Wraps one upload address string for a document.
 */
package de.lanrovo.domain.model.user

data class DocumentUploadUrl(
    val uploadUrl: String
)
