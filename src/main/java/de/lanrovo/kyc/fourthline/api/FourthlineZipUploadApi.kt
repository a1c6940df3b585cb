/*
 * PUTs a request body to a URL given on each call, overriding the base URL.
 */
package de.lanrovo.kyc.fourthline.api

import io.reactivex.rxjava3.core.Completable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface FourthlineZipUploadApi {
    @PUT
    fun uploadZip(@Url url: String, @Body file: RequestBody): Completable
}
