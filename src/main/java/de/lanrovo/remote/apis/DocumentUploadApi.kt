/*
 * PUTs a raw request body to a URL supplied at call time. Retrofit resolves @Url against the base
 * URL, so an absolute URL replaces it.
 */
package de.lanrovo.remote.apis

import io.reactivex.rxjava3.core.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface DocumentUploadApi {

    @PUT
    fun uploadCustomerDocument(
        @Url url: String,
        @Body file: RequestBody,
    ): Completable
}
