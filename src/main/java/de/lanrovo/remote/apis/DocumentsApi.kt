/*
 * Fetches the whole document center model in one GET, emitted once through a Single.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.response.DocumentCenterRemoteModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface DocumentsApi {

    @GET("/api/v1/documents/all")
    fun getDocumentCenter(): Single<DocumentCenterRemoteModel>

}
