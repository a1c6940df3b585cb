/*
 * Posts a logout request with no body and completes without a value.
 */
package de.lanrovo.remote.apis

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST

interface LogoutApi {

    @POST("/api/v1/auth/logout")
    fun logout(): Completable
}
