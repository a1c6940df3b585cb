/*
 * Posts login credentials and emits the returned login tokens once. A non-2xx status reaches the
 * subscriber as an error.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.LoginRequest
import de.lanrovo.remote.models.response.LoginTokensRemoteModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {

    @POST("/api/v1/auth/login")
    fun login(@Body loginRequest: LoginRequest): Single<LoginTokensRemoteModel>
}
