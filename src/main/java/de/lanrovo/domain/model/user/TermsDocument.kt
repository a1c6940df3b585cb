/*
 * Immutable title-and-URL pair for one document; the url stays an unvalidated String.
 */
package de.lanrovo.domain.model.user

data class TermsDocument(
    val title: String,
    val url: String
)
