/*
 * Declares the Retrofit endpoints of a KYC verification flow under one shared path prefix; each
 * call yields an RxJava Single or Completable that Retrofit fills from the HTTP response.
 */
package de.lanrovo.kyc.fourthline.api

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.net.URI
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface FourthlineApi {
    @POST("/api/v1/registration/kyc/fourthline/start")
    fun start(): Single<FourthlineStartApiModel>

    @GET("/api/v1/registration/kyc/fourthline/uploadurl")
    fun getUploadUrl(): Single<URI>

    /**
     * The header fixes this call's content type to UTF-8 JSON, while how the String body is
     * encoded depends on the converter on the Retrofit builder.
     */
    @Headers("Content-Type: application/json; charset=utf-8")
    @POST("/api/v1/registration/kyc/fourthline/upload/status")
    fun sendUploadStatus(@Body uploadStatus: String): Completable

    @GET("/api/v1/registration/kyc/fourthline/supported/documents")
    fun getSupportedDocuments(): Single<List<SupportedDocumentApiModel>>

    @GET("/api/v1/registration/kyc/fourthline/status")
    fun status(): Single<FourthlineStatusApiModel>
}
