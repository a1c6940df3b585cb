package de.lanrovo.remote.interceptors

import de.lanrovo.data.managers.LocaleManager
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Sends the language the app uses in the 'Accept-Language' header of every network call.
 */
@Singleton
class AcceptedLanguagesInterceptor @Inject constructor(
    private val localeManager: LocaleManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder()
            .header(HEADER_ACCEPT_LANGUAGE, localeManager.supportedLanguage)
            .build())
    }

    companion object {
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
    }
}
