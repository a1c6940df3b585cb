/*
 * Holds the terms presentation types: each Term carries its documents as title-and-url pairs, plus
 * a TermType marker that tells a simple term apart from one with documents.
 */
package de.lanrovo.presentation.viewmodels.terms.entities

class TermsModel {
    sealed class TermType {
        object TermSimple : TermType()
        object TermWithDocuments : TermType()
    }

    data class TermDocument(val title: String, val url: String)

    data class Term(
        val id: String,
        val title: String,
        val description: String,
        val required: Boolean,
        val documents: List<TermDocument>,
        val type: TermType
    )
}
