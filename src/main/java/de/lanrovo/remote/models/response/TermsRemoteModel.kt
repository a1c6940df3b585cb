/*
 * Describes one terms entry by id, title and description, with a flag for whether it is required
 * and its list of linked documents.
 */
package de.lanrovo.remote.models.response

data class TermsRemoteModel(
    val id: String,
    val title: String,
    val description: String,
    val required: Boolean,
    val documents: List<TermsDocumentRemoteModel>
)
