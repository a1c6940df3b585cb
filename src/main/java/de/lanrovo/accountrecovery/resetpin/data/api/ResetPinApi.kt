/*
 * Retrofit calls for the document step of the email PIN reset: the GET fetches the security
 * question for a process and the POST sends the customer's answer. Both use the same path with the
 * process id and pass the reset token as a query parameter.
 */
package de.lanrovo.accountrecovery.resetpin.data.api

import de.lanrovo.accountrecovery.resetpin.data.api.model.ResetPinDocumentApiModel
import de.lanrovo.accountrecovery.resetpin.data.api.model.VerifyDocumentRequestApiModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The security question of a PIN reset by email: the number of one of the customer's documents.
 */
interface ResetPinApi {

    @GET("/api/v2/auth/account/reset/pin/{processId}/document")
    fun getSecurityQuestion(@Path("processId") processId: String, @Query("token") token: String): Single<ResetPinDocumentApiModel>

    /**
     * Returns a Completable, so only success or failure is used and no response body is read.
     */
    @POST("/api/v2/auth/account/reset/pin/{processId}/document")
    fun verifyDocument(
        @Path("processId") processId: String,
        @Query("token") token: String,
        @Body request: VerifyDocumentRequestApiModel,
    ): Completable
}
