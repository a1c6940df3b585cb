/*
 * Gson model of supported documents grouped under string country keys, where each document has a
 * type and an availability that may be null.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep

@Keep
internal data class SupportedDocumentApiModel(
    val countries: Map<String, CountryDocumentsApiModel>
) {

    @Keep
    internal data class CountryDocumentsApiModel(
        val documents: List<DocumentApiModel>
    )

    @Keep
    internal data class DocumentApiModel(
        val availability: DocumentAvailabilityApiModel?,
        val type: DocumentType2
    )
}
