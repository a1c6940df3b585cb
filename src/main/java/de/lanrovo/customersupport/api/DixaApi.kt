/*
 * Retrofit multipart POST that sends a support ticket to Dixa, with each named field as its own
 * text part.
 */
package de.lanrovo.customersupport.api

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Network methods for sending request to Dixa API.
 */
interface DixaApi {
    /**
     * The attachments annotation has no part name, so each MultipartBody.Part must already carry
     * its own form-data headers.
     */
    @Multipart
    @POST("/api/v1/support/ticket")
    fun sendTicket(
        @Part("name") name: String,
        @Part("email") email: String,
        @Part("subject") subject: String,
        @Part("message") message: String,
        @Part attachments: List<MultipartBody.Part>,
        @Part("language") language: String,
        @Part("client_platform") clientPlatform: String,
        @Part("platform_version") platformVersion: String,
        @Part("app_version") appVersion: String
    ): Completable
}
