/*
 * Requests a session token from the auth endpoint, parsed into one value, with a new request on
 * each subscription.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.response.SessionTokenRemoteModel

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET

interface SessionApi {

    @GET("/api/v1/auth/session")
    fun getSessionToken(): Single<SessionTokenRemoteModel>
}
