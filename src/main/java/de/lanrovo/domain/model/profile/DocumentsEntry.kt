/*
 * Groups DocumentData items under a type and title as a TimelineDetailSections entry.
 */
package de.lanrovo.domain.model.profile

data class DocumentsEntry(
    val type: String,
    val title: String,
    val documents: List<DocumentData>
) : TimelineDetailSections()
