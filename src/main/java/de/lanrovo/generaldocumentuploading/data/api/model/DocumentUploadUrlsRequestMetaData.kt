/*
 * Describes the metadata sent with a request for document upload URLs. Every variant carries a
 * title, a content type and a document type.
 */
package de.lanrovo.generaldocumentuploading.data.api.model

import androidx.annotation.Keep
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType as DocumentType2

@Keep
sealed interface DocumentUploadUrlsRequestMetaData {
    val title: String
    val contentType: String
    val type: DocumentType2

    @Keep
    data class OtherUploadUrlsRequestMetaData(
        override val title: String,
        override val contentType: String,
        override val type: DocumentType2,
    ) : DocumentUploadUrlsRequestMetaData

    /**
     * Only this variant carries changeRequestId, while OtherUploadUrlsRequestMetaData has just the
     * three shared properties.
     */
    @Keep
    data class PersonalDetailChangeDocumentUploadUrlsRequestMetaData(
        override val title: String,
        override val contentType: String,
        override val type: DocumentType2,
        val changeRequestId: String,
    ) : DocumentUploadUrlsRequestMetaData
}
