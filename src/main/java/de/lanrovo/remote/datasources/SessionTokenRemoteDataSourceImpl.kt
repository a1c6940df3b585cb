/*
 * Fetches session tokens from the injected SessionApi and maps the result into
 * HttpResponse.SessionTokens.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource
import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.apis.SessionApi
import de.lanrovo.remote.mapper.mapToHttpSessionToken
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionTokenRemoteDataSourceImpl @Inject constructor(
    private val sessionApi: SessionApi,
) : SessionTokenRemoteDataSource {
    override fun getSessionToken(): Single<HttpResponse.SessionTokens> =
        sessionApi.getSessionToken()
            .map { it.mapToHttpSessionToken() }
}
