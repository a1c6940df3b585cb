package de.lanrovo.generaldocumentuploading.data.api.model

import androidx.annotation.Keep

/**
 * Request for the upload urls of the given file, specifying the purpose of the document.
 */
@Keep
data class GeneralDocumentUploadUrlsRequest<T : DocumentUploadUrlsRequestMetaData>(
    // The document file name
    val fileName: String,

    // The metadata that is specific for each kind of case
    val metadata: T,

    // Specifies the purpose of the upload
    val purpose: String,
)
