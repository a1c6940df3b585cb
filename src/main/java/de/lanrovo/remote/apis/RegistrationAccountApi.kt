/*
 * Reads and replaces the registration account of the trading agreement. GET and PATCH share one
 * route, and both emit a RegistrationAccountRemoteModel once, so callers get the same model type
 * from either call.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.RegistrationAccountRequest
import de.lanrovo.remote.models.response.RegistrationAccountRemoteModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface RegistrationAccountApi {

    @PATCH("/api/v1/auth/account/agreement/trading/registrationaccount")
    fun changeRegistrationAccount(
        @Body registrationAccountRequest: RegistrationAccountRequest
    ): Single<RegistrationAccountRemoteModel>

    @GET("/api/v1/auth/account/agreement/trading/registrationaccount")
    fun getRegistrationAccount(): Single<RegistrationAccountRemoteModel>
}
