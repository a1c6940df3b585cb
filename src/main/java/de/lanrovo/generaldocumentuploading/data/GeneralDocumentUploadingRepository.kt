/*
 * Uploads one file in two calls. It first asks the backend for an upload URL, describing the file
 * and the document request it answers, then sends the file's bytes to that URL. The content type
 * is derived once from the extension and used for both the description and the body, so the two
 * always agree.
 */
package de.lanrovo.generaldocumentuploading.data

import de.lanrovo.generaldocumentuploading.data.api.GeneralDocumentUploadingApi
import de.lanrovo.generaldocumentuploading.data.api.model.DocumentUploadUrlsRequestMetaData
import de.lanrovo.generaldocumentuploading.data.api.model.GeneralDocumentUploadUrlsRequest
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.remote.apis.DocumentUploadApi
import io.reactivex.rxjava3.core.Completable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

class GeneralDocumentUploadingRepository @Inject constructor(
    private val api: GeneralDocumentUploadingApi,
    private val documentUploadApi: DocumentUploadApi,
) {

    /**
     * Registers [file] as the document [info] asks for, then uploads it to the URL given for it.
     */
    fun upload(file: File, title: String, info: RequireDocumentInfo): Completable {
        val contentType = contentType(file)
        // flatMapCompletable starts the byte upload only after the URL request succeeds; an error
        // in either call ends the returned Completable with that error.
        return api.getUploadUrls(request(file.name, title, contentType, info))
            .flatMapCompletable { urls ->
                documentUploadApi.uploadCustomerDocument(urls.uploadUrl, file.asRequestBody(contentType.toMediaType()))
            }
    }

    /**
     * request builds the URL-request body from the file name, the purpose's name and metadata
     * chosen by purpose. The when must cover every purpose, so a new purpose will not compile
     * until it gets a metadata branch here.
     */
    companion object {

        /**
         * The decision rests on the extension alone, with case ignored: scan.PDF gives
         * application/pdf, and any other name, such as photo.jpg, gives image/jpeg.
         */
        internal fun contentType(file: File): String =
            if (file.extension.equals("pdf", ignoreCase = true)) "application/pdf" else "image/jpeg"

        /**
         * A document for a personal detail change names the change request it belongs to.
         */
        internal fun request(fileName: String, title: String, contentType: String, info: RequireDocumentInfo) =
            GeneralDocumentUploadUrlsRequest<DocumentUploadUrlsRequestMetaData>(
                fileName = fileName,
                metadata = when (info.requestInfo.documentRequestPurpose) {
                    is DocumentRequestPurpose.PersonalDetailsChange ->
                        DocumentUploadUrlsRequestMetaData.PersonalDetailChangeDocumentUploadUrlsRequestMetaData(
                            title, contentType, info.documentType, info.requestInfo.id,
                        )
                },
                purpose = info.requestInfo.documentRequestPurpose.documentRequestPurposeName,
            )
    }
}
