/*
 * Builds the header map a WebView sends with its requests: the bearer session token, the install
 * id and the tracking id, gathered fresh on each call.
 */
package de.lanrovo.data.repositories

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.data.managers.PreferenceManager
import de.lanrovo.domain.repository.WebViewHeaderRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WebViewHeaderRepositoryImpl @Inject constructor(
    private val sessionTokenRepository: SessionTokenRepository,
    private val preferenceManager: PreferenceManager,
    private val trackingManager: TrackingManager
) : WebViewHeaderRepository {

    override fun getWebViewAuthorizationHeaders(): Map<String, String> {
        // blockingGet stalls the calling thread until the token source yields a value.
        val sessionToken = sessionTokenRepository.sessionTokenObservable.blockingGet()
        val installId = preferenceManager.installId
        // A null tracking identifier becomes an empty header value instead of being left out.
        val trackingId = trackingManager.getUniqueTrackingIdentifier().orEmpty()
        return mapOf(
            "Authorization" to "Bearer $sessionToken",
            "X-Zeta-Device-ID" to installId,
            "X-Zeta-Tracking-ID" to trackingId
        )
    }
}
