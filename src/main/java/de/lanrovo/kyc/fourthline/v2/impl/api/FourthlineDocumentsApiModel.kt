/*
 * Holds a list of documents, each with a title, a region, an optional subtitle and an optional
 * availability and type.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep

@Keep
data class FourthlineDocumentsApiModel(
    val documents: List<DocumentApiModel>,
) {
    @Keep
    data class DocumentApiModel(
        val availability: DocumentAvailabilityApiModel?,
        val region: String,
        val subtitle: String?,
        val title: String,
        val type: DocumentType?
    )
}
