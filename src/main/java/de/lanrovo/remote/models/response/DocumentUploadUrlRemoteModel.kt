/*
 * Wraps a single non-null upload URL string, compared and copied by value.
 */
package de.lanrovo.remote.models.response

data class DocumentUploadUrlRemoteModel(
    val uploadUrl: String
)
