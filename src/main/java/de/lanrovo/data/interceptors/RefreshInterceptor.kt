/*
 * Attaches the stored refresh token as a Bearer Authorization header to each request passing
 * through the chain.
 */
package de.lanrovo.data.interceptors

import de.lanrovo.common.repository.TokenRepository
import de.lanrovo.data.kotlinextensions.withAuthorizationToken

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

import timber.log.Timber

@Singleton
class RefreshInterceptor @Inject constructor(
    private val tokenRepository: TokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // When no refresh token is stored, an error is logged and the original request proceeds
        // without the header.
        tokenRepository.refreshToken?.let {
            request = request.withAuthorizationToken(it)
        } ?: Timber.e("no refresh token")

        return chain.proceed(request)

    }
}
