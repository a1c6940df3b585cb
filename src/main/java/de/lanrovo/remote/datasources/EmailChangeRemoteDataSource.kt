/*
 * Forwards email change requests to EmailChangeApi and returns the API's Completable unchanged, so
 * callers see only success or an error.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.user.EmailChangeDataSource
import de.lanrovo.remote.apis.EmailChangeApi
import de.lanrovo.remote.models.request.SendEmailRequest
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class EmailChangeRemoteDataSource @Inject constructor(
    private val emailChangeApi: EmailChangeApi,
) : EmailChangeDataSource {
    override fun changeEmail(email: String): Completable {
        // The address is wrapped in SendEmailRequest and is not checked or altered here.
        return emailChangeApi.changeEmail(SendEmailRequest(email))
    }

    override fun resendVerificationEmail(): Completable {
        // Takes no arguments, so which email is resent depends on the server side.
        return emailChangeApi.resendEmail()
    }

}
