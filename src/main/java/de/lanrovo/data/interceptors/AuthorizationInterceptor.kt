/*
 * Adds a Bearer Authorization header with the current session token to each request passing
 * through the OkHttp chain. If reading the token throws, the request is sent unchanged instead of
 * failing.
 */
package de.lanrovo.data.interceptors

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.data.kotlinextensions.withAuthorizationToken

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

/**
 * Injects an Authorization header with a session token
 */
@Singleton
class AuthorizationInterceptor @Inject constructor(
    private val sessionTokenRepository: SessionTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        try {
            // blockingGet holds the OkHttp thread until the token arrives.
            val sessionToken = sessionTokenRepository.getSessionTokenObservable().blockingGet()
            request = request.withAuthorizationToken(sessionToken)
        } catch (e: Exception) {
            Timber.e(e, "Fetching session token failed")
        }

        return chain.proceed(request)
    }

}
