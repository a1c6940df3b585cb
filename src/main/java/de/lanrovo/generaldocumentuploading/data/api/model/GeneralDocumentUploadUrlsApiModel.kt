package de.lanrovo.generaldocumentuploading.data.api.model

import androidx.annotation.Keep

@Keep
data class GeneralDocumentUploadUrlsApiModel(
    // The id of the document
    val documentId: String,

    // The url that is used to upload the document
    val uploadUrl: String,
)
