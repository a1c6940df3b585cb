package de.lanrovo.remote.interceptors

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * InterceptorInterface to set custom header of user agent to all network calls.
 * This interceptor will add the 'User-Agent' header to show sdkInt and app version.
 */
@Singleton
class UserAgentInterceptor @Inject constructor(
    @Named("appVersionName") private val appVersion: String,
    private val deviceInfoDataSource: DeviceInfoDataSource
) : Interceptor {

    /**
     * Replaces any User-Agent already on the request with one carrying the SDK level and the app
     * version. SDK level 33 yields "Android 33".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder()
            .header(HEADER_USER_AGENT, "ExampleBroker/Android ${deviceInfoDataSource.sdkInt}/App Version $appVersion")
            .build())
    }

    companion object {
        private const val HEADER_USER_AGENT = "User-Agent"
    }

}
