/*
 * Kept response item pairing a document id with its upload URL.
 */
package de.lanrovo.documentsuploading.data.api.model

import androidx.annotation.Keep

@Keep
internal data class DocumentsUploadUrlsApiModel(
    val id: String,
    val url: String
)
