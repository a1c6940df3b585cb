/*
 * Metadata nested inside DocumentsUploadUrlsRequest, holding only sowDocumentRequestId.
 */
package de.lanrovo.documentsuploading.data.api.model

import androidx.annotation.Keep

@Keep
internal data class DocumentsUploadUrlsRequestMetaData(
    val sowDocumentRequestId: String
)
