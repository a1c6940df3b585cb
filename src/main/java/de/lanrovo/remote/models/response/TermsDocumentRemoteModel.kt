/*
 * Holds one terms document as a title and a URL string.
 */
package de.lanrovo.remote.models.response

data class TermsDocumentRemoteModel(
    val title: String,
    val url: String
)
