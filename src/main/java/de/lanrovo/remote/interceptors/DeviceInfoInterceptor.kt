/*
 * Adds platform, SDK level, app version and device name headers to every outgoing request, reading
 * the device values from DeviceInfoDataSource on each call.
 */
package de.lanrovo.remote.interceptors

import de.lanrovo.coreandroid.domain.deviceinfo.DeviceInfoDataSource
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DeviceInfoInterceptor @Inject constructor(
    @Named("appVersionName") private val appVersion: String,
    private val deviceInfoDataSource: DeviceInfoDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val manufacturer = deviceInfoDataSource.manufacturer
        var model = deviceInfoDataSource.model
        // The manufacturer is prefixed only when the model does not already start with it,
        // case-sensitively: manufacturer Acme with model X1 gives Acme X1, while model Acme X1
        // stays as is.
        if (!model.startsWith(manufacturer)) {
            model = String.format("%s %s", manufacturer, model)
        }

        return chain.proceed(request.newBuilder()
            .header("X-Zeta-Platform", "android")
            .header("X-Zeta-Platform-Version", deviceInfoDataSource.sdkInt.toString())
            .header("X-Zeta-App-Version", appVersion)
            .header("X-Zeta-Device", model).build()
        )
    }

}
