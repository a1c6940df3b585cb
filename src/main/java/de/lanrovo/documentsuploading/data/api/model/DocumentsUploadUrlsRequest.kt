/*
 * Upload-URL request body. @Keep preserves field names under minification, which reflective JSON
 * mapping relies on.
 */
package de.lanrovo.documentsuploading.data.api.model

import androidx.annotation.Keep

@Keep
internal data class DocumentsUploadUrlsRequest(
    val title: String,
    val filename: String,
    val tags: List<String>,
    val metadata: DocumentsUploadUrlsRequestMetaData,
    val logicalDomainId: String
)
