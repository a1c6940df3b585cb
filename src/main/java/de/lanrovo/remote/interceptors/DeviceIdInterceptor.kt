/*
 * Adds identification headers to every outgoing OkHttp request: the stored install id always, and
 * a tracking id only when the tracking manager returns one.
 */
package de.lanrovo.remote.interceptors

import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.data.managers.PreferenceManager
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdInterceptor @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val trackingManager: TrackingManager,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header(
                "X-Zeta-Device-ID",
                preferenceManager.installId
            )
        val uniqueTrackingId = trackingManager.getUniqueTrackingIdentifier()
        // Without a tracking identifier the header is omitted entirely rather than sent empty.
        if (uniqueTrackingId != null) {
            builder.header("X-Zeta-Tracking-ID", uniqueTrackingId)
        }
        return chain.proceed(builder.build())
    }
}
