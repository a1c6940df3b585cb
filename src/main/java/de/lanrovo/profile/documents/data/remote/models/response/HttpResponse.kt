/*
 * Nests response data classes in one holder: a document list with fields matching the remote
 * document models, and terms entries with titled document links. Each nested class carries its own
 * @Keep.
 */
package de.lanrovo.profile.documents.data.remote.models.response

import androidx.annotation.Keep

@Keep
class HttpResponse {

    @Keep
    data class DocumentCenter(
        val documents: List<DocumentCenterDocument>,
    )

    @Keep
    data class DocumentCenterDocument(
        val id: String,
        val title: String,
        val description: String,
        val contentType: String,
        val url: String,
    )

    /**
     * The required flag is a non-null Boolean, and each terms entry has its own list of linked
     * documents.
     */
    @Keep
    data class Terms(
        val id: String,
        val title: String,
        val description: String,
        val required: Boolean,
        val documents: List<TermsDocument>,
    )

    @Keep
    data class TermsDocument(
        val title: String,
        val url: String,
    )
}
