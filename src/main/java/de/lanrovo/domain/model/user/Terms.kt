/*
 * Immutable terms entry carrying an id, a required flag and its linked documents.
 */
package de.lanrovo.domain.model.user

data class Terms(
    val id: String,
    val title: String,
    val description: String,
    val required: Boolean,
    val documents: List<TermsDocument>
)
