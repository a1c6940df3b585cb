/*
 * Submits a new email address with PATCH and requests the email again with POST. Both calls
 * complete without a response body.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.SendEmailRequest
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.POST

interface EmailChangeApi {

    @PATCH("/api/v1/auth/account/email")
    fun changeEmail(
        @Body sendEmailRequest: SendEmailRequest
    ): Completable

    @POST("/api/v1/auth/account/email/resend")
    fun resendEmail(): Completable

}
