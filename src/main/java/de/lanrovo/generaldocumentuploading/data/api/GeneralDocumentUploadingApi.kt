package de.lanrovo.generaldocumentuploading.data.api

import de.lanrovo.generaldocumentuploading.data.api.model.DocumentUploadUrlsRequestMetaData
import de.lanrovo.generaldocumentuploading.data.api.model.GeneralDocumentUploadUrlsApiModel
import de.lanrovo.generaldocumentuploading.data.api.model.GeneralDocumentUploadUrlsRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Registers a document that is about to be uploaded; the answer holds the URL the file is put to.
 */
interface GeneralDocumentUploadingApi {

    @POST("/api/v2/auth/account/documents/upload-urls")
    fun getUploadUrls(
        @Body request: GeneralDocumentUploadUrlsRequest<DocumentUploadUrlsRequestMetaData>,
    ): Single<GeneralDocumentUploadUrlsApiModel>
}
