/*
 * Fetches the document center through DocumentsApi and emits it as the data layer's DocumentCenter
 * model, converted by DocumentCenterMapper inside the returned Single.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.DocumentsDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.DocumentsApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DocumentsRemoteDataSource @Inject constructor(
    private val documentsApi: DocumentsApi
) : DocumentsDataSource {
    override fun getDocumentCenter(): Single<HttpResponse.DocumentCenter> =
        documentsApi.getDocumentCenter().map(DocumentCenterMapper)
}
